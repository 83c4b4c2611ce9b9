// Stand-in for the host: a Minecraft player, with a position, a main hand and a chat log.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayer {
    private final Level level;
    private final List<String> chat = new ArrayList<>();
    private BlockPos position;
    private ItemStack mainHand = ItemStack.EMPTY;

    public ServerPlayer(final Level level, final BlockPos position) {
        this.level = level;
        this.position = position;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public void setPosition(final BlockPos position) {
        this.position = position;
    }

    public Level level() {
        return level;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void setMainHandItem(final ItemStack stack) {
        mainHand = stack;
    }

    public void sendSystemMessage(final Component message) {
        chat.add(message.getString());
    }

    /** Every chat line so far, oldest first. */
    public List<String> chat() {
        return chat;
    }
}
