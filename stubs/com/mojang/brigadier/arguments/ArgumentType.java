// Stand-in for Brigadier's ArgumentType: how much of a command line one argument takes.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /** How many characters at the start of rest this argument reads; 0 where it reads none. */
    int read(String rest);
}
