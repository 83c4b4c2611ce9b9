// Stand-in for the host: a Minecraft recipe ingredient, the items one slot accepts.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public record Ingredient(List<Item> accepted) {
    public Stream<Holder<Item>> items() {
        return accepted.stream().map(Holder::new);
    }
}
