// Stand-in for the host: a Minecraft block, with its tags and whether it needs the correct tool.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;

public class Block {
    private final boolean requiresCorrectTool;
    private final Set<TagKey<Block>> tags;

    public Block(final boolean requiresCorrectTool, final Set<TagKey<Block>> tags) {
        this.requiresCorrectTool = requiresCorrectTool;
        this.tags = tags;
    }

    public Component getName() {
        return Component.literal(BuiltInRegistries.BLOCK.getKey(this).toDisplayName());
    }

    public boolean requiresCorrectToolForDrops() {
        return requiresCorrectTool;
    }

    public boolean is(final TagKey<Block> tag) {
        return tags.contains(tag);
    }
}
