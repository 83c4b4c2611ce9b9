// Stand-in for the host: the Minecraft items the mod and the host's recipes name, with vanilla tool tiers.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;

public final class Items {
    public static final Item AIR = register("air", new Item());
    public static final Item OAK_PLANKS = register("oak_planks", new Item());
    public static final Item COBBLESTONE = register("cobblestone", new Item());
    public static final Item IRON_INGOT = register("iron_ingot", new Item());
    public static final Item DIAMOND = register("diamond", new Item());
    public static final Item STICK = register("stick", new Item());
    /**
     * Minecraft decides drops through each tool material's incorrect-for-drops tag, not a tier
     * number; this stub ranks tiers 0 to 4 and compares them with the block's needs tag.
     */
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", new Item(BlockTags.MINEABLE_WITH_PICKAXE, 0));
    public static final Item STONE_PICKAXE = register("stone_pickaxe", new Item(BlockTags.MINEABLE_WITH_PICKAXE, 1));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(BlockTags.MINEABLE_WITH_PICKAXE, 2));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(BlockTags.MINEABLE_WITH_PICKAXE, 3));
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", new Item(BlockTags.MINEABLE_WITH_PICKAXE, 4));
    public static final Item WOODEN_AXE = register("wooden_axe", new Item(BlockTags.MINEABLE_WITH_AXE, 0));
    public static final Item WOODEN_SHOVEL = register("wooden_shovel", new Item(BlockTags.MINEABLE_WITH_SHOVEL, 0));
    public static final Item WOODEN_HOE = register("wooden_hoe", new Item(BlockTags.MINEABLE_WITH_HOE, 0));

    private Items() {}

    private static Item register(final String path, final Item item) {
        return BuiltInRegistries.ITEM.register(Identifier.parse(path), item);
    }
}
