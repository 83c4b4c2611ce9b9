/*
 * Registers a server command, isthis recipe with x, y and z, that looks up a crafting recipe for
 * the tool a block calls for. It does this only for a non-air block within 10 blocks of the
 * calling player, and prints the ingredient counts in chat. toolTarget picks the tool: the
 * player's held item if it can harvest the block, otherwise a choice made from the block's tags.
 * The tool item's registry path is matched against recipe id paths, and the first matching
 * recipe's ingredient slots are tallied. The constructor hooks command registration, and on the
 * client it also starts IsThisClient, whose recipe key sends this same command.
 */
package com.galmeto;

import com.galmeto.client.IsThisClient;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(IsThis.MOD_ID)
public final class IsThis {
    public static final String MOD_ID = "isthis";

    public IsThis() {
        // The client setup runs only on the client distribution, so client-only game classes are
        // never touched on a dedicated server.
        RegisterCommandsEvent.BUS.addListener(IsThis::registerCommands);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            IsThisClient.init();
        }
    }

    private static void registerCommands(final RegisterCommandsEvent event) {
        // The tree accepts x, y and z as unbounded integers, and only the full form with all three
        // values has an executes handler.
        event.getDispatcher().register(
            Commands.literal("isthis")
                .then(Commands.literal("recipe")
                    .then(Commands.argument("x", IntegerArgumentType.integer())
                        .then(Commands.argument("y", IntegerArgumentType.integer())
                            .then(Commands.argument("z", IntegerArgumentType.integer())
                                .executes(ctx -> {
                                    final int x = IntegerArgumentType.getInteger(ctx, "x");
                                    final int y = IntegerArgumentType.getInteger(ctx, "y");
                                    final int z = IntegerArgumentType.getInteger(ctx, "z");
                                    // getPlayerOrException throws a command error for non-player
                                    // sources such as the console, so the command fails there.
                                    return showRecipe(ctx.getSource().getPlayerOrException(), new BlockPos(x, y, z));
                                }))))));
    }

    private static int showRecipe(final ServerPlayer player, final BlockPos pos) {
        final BlockPos playerPos = player.blockPosition();
        // The differences are widened to long before squaring so the products don't wrap as int
        // would; a dx of 50000 alone squares to 2500000000, which is past the int maximum.
        final long dx = (long) pos.getX() - playerPos.getX();
        final long dy = (long) pos.getY() - playerPos.getY();
        final long dz = (long) pos.getZ() - playerPos.getZ();
        // Only blocks within 10 blocks of the player
        if (dx * dx + dy * dy + dz * dz > 100L) {
            player.sendSystemMessage(Component.literal("Is This?: That block is too far away."));
            return 0;
        }

        final BlockState state = player.level().getBlockState(pos);
        if (state.isAir()) {
            player.sendSystemMessage(Component.literal("Is This?: No block found at the targeted position."));
            return 0;
        }

        final ToolTarget tool = toolTarget(state, player.getMainHandItem());
        // AIR is toolTarget's marker for no tool; this still counts as success and returns 1.
        if (tool.item == Items.AIR) {
            player.sendSystemMessage(Component.literal("Is This?: This block does not need a tool."));
            return 1;
        }

        // Only paths are compared and namespaces are ignored, so "wooden_pickaxe" matches a recipe
        // path of "wooden_pickaxe" or one like "tools/wooden_pickaxe". The first match in the
        // recipe manager's iteration order wins.
        final String targetPath = BuiltInRegistries.ITEM.getKey(tool.item).getPath();
        Recipe<?> found = null;
        for (final RecipeHolder<?> holder : player.level().getServer().getRecipeManager().getRecipes()) {
            final String recipePath = holder.id().identifier().getPath();
            if (recipePath.equals(targetPath) || recipePath.endsWith("/" + targetPath)) {
                found = holder.value();
                break;
            }
        }

        final ItemStack target = new ItemStack(tool.item);
        if (found == null) {
            player.sendSystemMessage(Component.literal("Is This?: No crafting recipe found for " + target.getHoverName().getString() + "."));
            return 1;
        }

        // LinkedHashMap keeps items in first-seen order, and each ingredient slot adds 1 for the
        // first item it accepts. Three slots sharing the same first item therefore print as "3x"
        // of it, and slots with no items add nothing.
        final Map<Item, Integer> counts = new LinkedHashMap<>();
        for (final Ingredient ingredient : found.placementInfo().ingredients()) {
            ingredient.items().findFirst().ifPresent(item -> counts.merge(item.value(), 1, Integer::sum));
        }

        player.sendSystemMessage(Component.literal("Is This? - " + target.getHoverName().getString()));
        if (counts.isEmpty()) {
            player.sendSystemMessage(Component.literal("Recipe ingredients could not be displayed."));
            return 1;
        }

        player.sendSystemMessage(Component.literal("Requires:"));
        counts.forEach((item, count) ->
            player.sendSystemMessage(Component.literal(count + "x " + new ItemStack(item).getHoverName().getString())));
        return 1;
    }

    /**
     * Pickaxe tiers are tested from diamond down, so a block carrying several need-tags gets the
     * highest tier. Axe, shovel and hoe blocks map to the wooden tool. An untagged block that
     * still requires a tool gets an iron pickaxe, and anything else gets AIR, meaning no tool.
     */
    private static ToolTarget toolTarget(final BlockState state, final ItemStack held) {
        final boolean required = state.requiresCorrectToolForDrops();
        if (!held.isEmpty() && held.getItem().isCorrectToolForDrops(held, state)) {
            return new ToolTarget(held.getItem());
        }

        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            if (state.is(BlockTags.NEEDS_DIAMOND_TOOL)) return new ToolTarget(Items.DIAMOND_PICKAXE);
            if (state.is(BlockTags.NEEDS_IRON_TOOL)) return new ToolTarget(Items.IRON_PICKAXE);
            if (state.is(BlockTags.NEEDS_STONE_TOOL)) return new ToolTarget(Items.STONE_PICKAXE);
            return new ToolTarget(Items.WOODEN_PICKAXE);
        }
        if (state.is(BlockTags.MINEABLE_WITH_AXE)) return new ToolTarget(Items.WOODEN_AXE);
        if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)) return new ToolTarget(Items.WOODEN_SHOVEL);
        if (state.is(BlockTags.MINEABLE_WITH_HOE)) return new ToolTarget(Items.WOODEN_HOE);
        return required ? new ToolTarget(Items.IRON_PICKAXE) : new ToolTarget(Items.AIR);
    }

    private record ToolTarget(Item item) {}
}
