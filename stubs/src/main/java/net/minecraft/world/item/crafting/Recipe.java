// Stand-in for the host: a Minecraft recipe.
package net.minecraft.world.item.crafting;

public record Recipe<T>(PlacementInfo placementInfo) {}
