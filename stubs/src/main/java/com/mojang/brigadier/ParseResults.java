// Stand-in for Brigadier: the outcome of parsing an input.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.List;
import java.util.Map;

/**
 * nodes: matched nodes from the top; cursor: where the unparsed rest begins; lastStart/lastEnd:
 * the last node's span (-1 if none); error: why the next word failed, if an argument rejected it.
 */
public record ParseResults<S>(String input, S source, List<CommandNode<S>> nodes, Map<String, Object> arguments,
        int cursor, int lastStart, int lastEnd, CommandSyntaxException error) {
    /** True when the whole input parsed onto a node that has a command. */
    public boolean isComplete() {
        return lastEnd == input.length() && nodes.get(nodes.size() - 1).getCommand() != null;
    }
}
