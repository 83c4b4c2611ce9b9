// Stand-in for the host: a Minecraft recipe's placement info, one ingredient per filled slot.
package net.minecraft.world.item.crafting;

import java.util.List;

public record PlacementInfo(List<Ingredient> ingredients) {}
