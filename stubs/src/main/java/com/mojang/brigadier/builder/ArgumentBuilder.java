// Stand-in for Brigadier: fluent builder for a command node and its children.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> argument) { children.add(argument); return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
    public abstract CommandNode<S> build();

    protected Command<S> getCommand() { return command; }

    /** Builds the queued children into node and returns it. */
    protected <N extends CommandNode<S>> N withChildren(N node) {
        children.forEach(child -> node.addChild(child.build()));
        return node;
    }
}
