// Stand-in for the host: a Minecraft item, a tool where it has a mineable tag and a tier.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item {
    /** Null for an item that is no tool. */
    private final TagKey<Block> mineable;
    /** Wood 0, stone 1, iron 2, diamond 3, netherite 4. */
    private final int tier;

    public Item() {
        this(null, 0);
    }

    public Item(final TagKey<Block> mineable, final int tier) {
        this.mineable = mineable;
        this.tier = tier;
    }

    /** Correct where the block is in this tool's mineable tag and its needs-tier tag is not above the tool's tier. */
    public boolean isCorrectToolForDrops(final ItemStack stack, final BlockState state) {
        if (mineable == null || !state.is(mineable)) return false;
        final int needed = state.is(BlockTags.NEEDS_DIAMOND_TOOL) ? 3
            : state.is(BlockTags.NEEDS_IRON_TOOL) ? 2
            : state.is(BlockTags.NEEDS_STONE_TOOL) ? 1 : 0;
        return needed <= tier;
    }
}
