// Stand-in for Brigadier: registers command trees, parses, executes and completes input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null);

    public CommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        // Returns the node stored under the name, which after a merge is the older one; Brigadier
        // returns the freshly built node.
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /** Matches space-separated words down the tree, literals before arguments, as far as it can. */
    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        List<CommandNode<S>> nodes = new ArrayList<>();
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        CommandSyntaxException error = null;
        int pos = 0, lastStart = -1, lastEnd = -1;
        while (pos < command.length()) {
            reader.setCursor(pos);
            CommandNode<S> next = node.getChild(reader.readUnquotedString()) instanceof LiteralCommandNode<S> l ? l : null;
            error = null;
            // Takes the first argument child that parses, in insertion order; Brigadier tries
            // every child and keeps the best parse.
            for (Iterator<CommandNode<S>> it = node.getChildren().iterator(); next == null && it.hasNext(); ) {
                if (!(it.next() instanceof ArgumentCommandNode<S, ?> argument)) continue;
                reader.setCursor(pos);
                try {
                    Object value = argument.getType().parse(reader);
                    // Trailing text after an argument value just skips that argument here with no
                    // error kept; Brigadier records an expected-whitespace error.
                    if (reader.canRead() && reader.peek() != ' ') continue;
                    arguments.put(argument.getName(), value);
                    next = argument;
                } catch (CommandSyntaxException e) {
                    error = error == null ? e : error;
                }
            }
            if (next == null) break;
            nodes.add(node = next);
            lastStart = pos;
            lastEnd = reader.getCursor();
            pos = Math.min(lastEnd + 1, command.length());
        }
        return new ParseResults<>(command, source, nodes, arguments, pos, lastStart, lastEnd, error);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.isComplete()) {
            return parse.nodes().getLast().getCommand().run(new CommandContext<>(parse.source(), parse.input(), parse.arguments()));
        }
        if (parse.error() != null) throw parse.error();
        String message = parse.nodes().isEmpty() ? "Unknown command"
                : parse.lastEnd() == parse.input().length() ? "Unknown or incomplete command" : "Incorrect argument for command";
        throw new CommandSyntaxException(message, parse.input(), parse.cursor());
    }

    /** Completes the word after the last parsed node, or that node's own word if the input ends on it. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        List<CommandNode<S>> nodes = parse.nodes();
        boolean onLast = parse.lastEnd() == parse.input().length();
        int parent = nodes.size() - (onLast ? 2 : 1);
        CommandContext<S> context = new CommandContext<>(parse.source(), parse.input(), parse.arguments());
        List<Suggestion> all = new ArrayList<>();
        for (CommandNode<S> child : (parent < 0 ? root : nodes.get(parent)).getChildren()) {
            SuggestionsBuilder builder = new SuggestionsBuilder(parse.input(), onLast ? parse.lastStart() : parse.cursor());
            if (child instanceof ArgumentCommandNode<S, ?> argument) {
                all.addAll(argument.getType().listSuggestions(context, builder).join().getList());
            } else if (child.getName().toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) {
                all.addAll(builder.suggest(child.getName()).build().getList());
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(all));
    }
}
