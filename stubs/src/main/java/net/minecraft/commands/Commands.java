// Stand-in for the host: Minecraft's command node factories.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public final class Commands {
    private Commands() {}

    public static ArgumentBuilder<CommandSourceStack> literal(final String name) {
        // Minecraft returns a LiteralArgumentBuilder; this stub returns a plain builder with a
        // null type.
        return new ArgumentBuilder<>(name, null);
    }

    public static ArgumentBuilder<CommandSourceStack> argument(final String name, final ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
