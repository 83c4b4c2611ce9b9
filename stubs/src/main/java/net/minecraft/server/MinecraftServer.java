// Stand-in for the host: the Minecraft server, its command dispatcher and recipes.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final RecipeManager recipeManager = new RecipeManager();

    public CommandDispatcher<CommandSourceStack> getCommandDispatcher() {
        return dispatcher;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }
}
