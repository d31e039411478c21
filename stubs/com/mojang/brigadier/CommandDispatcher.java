// Stand-in for Brigadier's CommandDispatcher: the command tree, run and completed word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Runs a command typed without its slash, as the source; a node the source may not use is as if absent. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        for (String word : input.split(" ", -1)) {
            node = next(node, word, source, arguments);
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The completions of the last word of the input. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        String[] words = input.split(" ", -1);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        SuggestionsBuilder builder = new SuggestionsBuilder(input, input.length() - words[words.length - 1].length());
        try {
            for (int i = 0; i < words.length - 1; i++) {
                node = next(node, words[i], source, arguments);
            }
            CommandContext<S> context = new CommandContext<>(source, arguments);
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                // Matching here is case-sensitive, while Brigadier compares literal names in lower
                // case.
                if (child.getType() == null && child.getName().startsWith(builder.getRemaining())) {
                    builder.suggest(child.getName());
                } else if (child.getCustomSuggestions() != null) {
                    child.getCustomSuggestions().getSuggestions(context, builder);
                }
            }
        } catch (CommandSyntaxException ignored) {
            // Nothing to complete after a word that does not parse.
        }
        return builder.buildFuture();
    }

    private CommandNode<S> next(CommandNode<S> node, String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (word.isEmpty()) throw new CommandSyntaxException("Unknown or incomplete command");
        for (CommandNode<S> child : node.getChildren()) {
            if (child.getType() == null && child.getName().equals(word) && child.canUse(source)) return child;
        }
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
        for (CommandNode<S> child : node.getChildren()) {
            if (child.getType() == null || !child.canUse(source)) continue;
            try {
                StringReader reader = new StringReader(word);
                Object value = child.getType().parse(reader);
                if (reader.canRead()) throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                arguments.put(child.getName(), value);
                return child;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }
}
