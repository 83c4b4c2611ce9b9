// Stand-in for the host: the client's connection, which runs chat commands on the integrated server.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final ServerPlayer player;

    public ClientPacketListener(final ServerPlayer player) {
        this.player = player;
    }

    /** Runs the command as the player; a syntax error's message goes to the chat. */
    public void sendCommand(final String command) {
        try {
            player.level().getServer().getCommandDispatcher().execute(command, new CommandSourceStack(player));
        } catch (final CommandSyntaxException e) {
            player.sendSystemMessage(Component.literal(e.getMessage()));
        }
    }
}
