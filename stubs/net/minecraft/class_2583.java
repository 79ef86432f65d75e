// Stand-in for Minecraft's Style (intermediary class_2583): here only the colour of a text.
package net.minecraft;

public final class class_2583 {
    static final class_2583 EMPTY = new class_2583(null);

    final Integer color;

    private class_2583(Integer color) {
        this.color = color;
    }

    /** This style with that RGB colour. */
    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb);
    }

    /** This style with that formatting's colour. */
    public class_2583 method_10977(class_124 formatting) {
        return method_36139(formatting.method_532());
    }
}
