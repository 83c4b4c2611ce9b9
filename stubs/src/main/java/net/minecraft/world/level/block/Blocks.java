// Stand-in for the host: the Minecraft blocks the host knows, with their vanilla tags.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;

public final class Blocks {
    public static final Block AIR = register("air", false);
    public static final Block STONE = register("stone", true, BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block IRON_ORE = register("iron_ore", true, BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.NEEDS_STONE_TOOL);
    public static final Block DIAMOND_ORE = register("diamond_ore", true, BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.NEEDS_IRON_TOOL);
    public static final Block OBSIDIAN = register("obsidian", true, BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.NEEDS_DIAMOND_TOOL);
    public static final Block OAK_LOG = register("oak_log", false, BlockTags.MINEABLE_WITH_AXE);
    public static final Block DIRT = register("dirt", false, BlockTags.MINEABLE_WITH_SHOVEL);
    public static final Block HAY_BLOCK = register("hay_block", false, BlockTags.MINEABLE_WITH_HOE);
    public static final Block COBWEB = register("cobweb", true);
    public static final Block GLASS = register("glass", false);

    private Blocks() {}

    @SafeVarargs
    private static Block register(final String path, final boolean requiresCorrectTool, final TagKey<Block>... tags) {
        // Minecraft fills block tags from data packs at load time; here each block's tags are
        // fixed when it is registered and never change.
        return BuiltInRegistries.BLOCK.register(Identifier.parse(path), new Block(requiresCorrectTool, Set.of(tags)));
    }
}
