// Stand-in for Brigadier's CommandDispatcher: keeps the command tree, runs a typed line and lists suggestions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    private record Step<S>(ArgumentBuilder<S, ?> node, int end) {}

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<Step<S>> path = parse(input, arguments);
        Step<S> last = path.get(path.size() - 1);
        if (last.end < input.length() || last.node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input.substring(0, last.end) + "<--[HERE]");
        }
        return last.node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /**
     * Takes the raw line and returns a plain list, unlike Brigadier, which takes ParseResults and
     * returns a CompletableFuture of Suggestions.
     */
    public List<String> getCompletionSuggestions(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        List<Step<S>> path = parse(input, arguments);
        // A node that reaches the end of the line is still being typed: its parent suggests.
        boolean typing = path.size() > 1 && path.get(path.size() - 1).end == input.length();
        Step<S> parent = path.get(path.size() - (typing ? 2 : 1));
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : parent.node.getArguments()) {
            SuggestionsBuilder builder = new SuggestionsBuilder(input, parent == path.get(0) ? 0 : parent.end + 1);
            result.addAll(child.listSuggestions(new CommandContext<>(source, arguments), builder).join().getList());
        }
        return result;
    }

    /** Matches the line node by node; each node's text ends at a space or the line's end. */
    private List<Step<S>> parse(String input, Map<String, Object> arguments) {
        List<Step<S>> path = new ArrayList<>(List.of(new Step<>(root, 0)));
        for (Step<S> last = path.get(0), next = null; ; last = next, next = null) {
            int start = last == path.get(0) ? 0 : last.end + 1;
            if (start > 0 && (start >= input.length() || input.charAt(last.end) != ' ')) return path;
            String rest = input.substring(start);
            for (ArgumentBuilder<S, ?> child : last.node.getArguments()) {
                int length = child.read(rest);
                // The first matching child in registration order wins, whereas Brigadier tries
                // every matching child and keeps the best parse.
                if (next == null && length > 0 && (length == rest.length() || rest.charAt(length) == ' ')) {
                    next = new Step<>(child, start + length);
                }
            }
            if (next == null) return path;
            if (next.node instanceof RequiredArgumentBuilder<?, ?> argument) {
                arguments.put(argument.getName(), input.substring(start, next.end));
            }
            path.add(next);
        }
    }
}
