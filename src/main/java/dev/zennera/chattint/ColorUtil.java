/*
 * Turns typed color text into an RGB int and offers tab completions for the same inputs.
 * parseColor accepts #RRGGBB or a name matched against class_124 constants. suggestColors lists
 * matching names plus three fixed hex samples.
 */
package dev.zennera.chattint;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_124;

public final class ColorUtil {
    private ColorUtil() {}

    public static Optional<Integer> parseColor(String s) {
        if (s == null || s.isEmpty()) return Optional.empty();
        s = s.trim().toLowerCase(Locale.ROOT);
        // Only "#" followed by exactly six characters is read as hex. For example, "#3399FF"
        // becomes "#3399ff", which parses to 0x3399ff = 3381759. A bad hex digit returns empty
        // without trying the names.
        if (s.startsWith("#") && s.length() == 7) {
            try {
                return Optional.of(Integer.parseInt(s.substring(1), 16));
            } catch (NumberFormatException ignored) { return Optional.empty(); }
        }
        for (class_124 f : class_124.values()) {
            // A name counts only for constants where method_543() is true and method_532() is
            // non-null, and it is matched ignoring case.
            if (f.method_543() && f.method_537().equalsIgnoreCase(s) && f.method_532() != null) {
                return Optional.of(f.method_532());
            }
        }
        return Optional.empty();
    }

    public static CompletableFuture<Suggestions>
    suggestColors(SuggestionsBuilder b) {
        // Filtering is a prefix match on the lowercased remaining input. Typing "#3" matches only
        // "#3399ff" among the hex samples.
        String typed = b.getRemainingLowerCase();
        for (class_124 f : class_124.values()) {
            if (f.method_543() && f.method_537().startsWith(typed)) b.suggest(f.method_537());
        }
        for (String hex : new String[] {"#ff0000", "#00ff00", "#3399ff"}) {
            if (hex.startsWith(typed)) b.suggest(hex);
        }
        return b.buildFuture();
    }
}
