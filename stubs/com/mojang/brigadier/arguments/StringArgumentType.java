// Stand-in for Brigadier's StringArgumentType: a string argument, one word or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    /** An unquoted word: only 0-9 A-Z a-z _ - . + */
    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public int read(String rest) {
        int n = 0;
        while (n < rest.length() && (greedy || rest.substring(n, n + 1).matches("[0-9A-Za-z_.+-]"))) n++;
        return n;
    }
}
