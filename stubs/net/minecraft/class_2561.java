// Stand-in for Minecraft's Text (intermediary class_2561): a string with a style and appended siblings.
package net.minecraft;

import java.util.*;

public class class_2561 {
    final String text;
    class_2583 style = class_2583.EMPTY;
    final List<class_2561> siblings = new ArrayList<>();

    class_2561(String text) {
        this.text = text;
    }

    public static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    public class_5250 method_27661() {
        class_5250 copy = new class_5250(text);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** How the host shows it: {#RRGGBB} before each part that has a colour. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(style.color == null ? "" : String.format("{#%06X}", style.color)).append(text);
        siblings.forEach(out::append);
        return out.toString();
    }
}
