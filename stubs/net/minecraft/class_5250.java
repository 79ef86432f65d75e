// Stand-in for Minecraft's MutableText (intermediary class_5250): a text that takes siblings and styles.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 extends class_2561 {
    class_5250(String text) {
        super(text);
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }
}
