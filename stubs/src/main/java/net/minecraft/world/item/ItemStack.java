// Stand-in for the host: a Minecraft item stack of one item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;

    public ItemStack(final Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        // Minecraft also treats a zero-count stack as empty; this stub has no count.
        return item == Items.AIR;
    }

    public Item getItem() {
        return item;
    }

    public ItemStack copy() {
        return new ItemStack(item);
    }

    public Component getHoverName() {
        return Component.literal(BuiltInRegistries.ITEM.getKey(item).toDisplayName());
    }
}
