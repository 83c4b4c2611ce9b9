// Stand-in for the host: Brigadier's dispatcher, which holds the command tree and runs typed commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public final class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(final ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Walks the tree word by word and runs the command of the node the input ends on. */
    public int execute(final String input, final S source) throws CommandSyntaxException {
        final Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (final String word : input.trim().split(" +")) {
            node = node.child(word, arguments);
        }
        if (node.command() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command().run(new CommandContext<>(source, arguments));
    }
}
