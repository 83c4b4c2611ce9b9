// Stand-in for the host: the Minecraft server's recipes, in the order they were added.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public Collection<RecipeHolder<?>> getRecipes() {
        return recipes;
    }

    /** Adds a recipe with one single-item ingredient per filled slot. */
    public void add(final String id, final Item... slots) {
        final List<Ingredient> ingredients = new ArrayList<>();
        for (final Item item : slots) ingredients.add(new Ingredient(List.of(item)));
        recipes.add(new RecipeHolder<>(new ResourceKey<>(Identifier.parse(id)), new Recipe<>(new PlacementInfo(ingredients))));
    }
}
