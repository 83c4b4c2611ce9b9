// Stand-in for the host: Brigadier's node builder, one class for literal and argument nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ArgumentBuilder<S> {
    private final String name;
    /** Null for a literal node. */
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(final String name, final ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(final ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(final Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> command() {
        return command;
    }

    /** The child that takes the word: a literal of that name first, else the first argument that parses it. */
    public ArgumentBuilder<S> child(final String word, final Map<String, Object> arguments) throws CommandSyntaxException {
        for (final ArgumentBuilder<S> child : children) {
            if (child.type == null && child.name.equals(word)) return child;
        }
        CommandSyntaxException failure = new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
        for (final ArgumentBuilder<S> child : children) {
            if (child.type == null) continue;
            try {
                arguments.put(child.name, child.type.parse(word));
                return child;
            } catch (final CommandSyntaxException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
