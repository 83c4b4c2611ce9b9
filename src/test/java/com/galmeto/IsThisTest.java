/*
 * Drives the /isthis recipe command through the shared game from Game and compares the chat lines
 * it prints: the tool chosen for a block, that tool's ingredients with counts, and each refusal
 * message.
 */
package com.galmeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IsThisTest {
    /**
     * Game.reset leaves blocks set by earlier tests in the shared world, so each test sets every
     * block it reads.
     */
    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void recipeCommandListsTheToolRecipeWithCounts() {
        assertEquals(List.of("chat Is This? - Iron Pickaxe", "chat Requires:", "chat 3x Iron Ingot", "chat 2x Stick"),
            Game.run("set 1 64 0 diamond_ore", "/isthis recipe 1 64 0"));
    }

    @Test
    void recipeCommandRefusesFarAirToollessAndRecipelessBlocksAndNonPlayers() {
        // From 0 64 0 the two stones are offset 6,8,0 (length 10) and 6,8,1 (about 10.05); only
        // the first is close enough.
        Game.run("set 6 72 0 stone", "set 6 72 1 stone", "set 2 64 0 glass", "set 1 64 0 diamond_ore");
        assertEquals("chat Is This? - Wooden Pickaxe", Game.run("/isthis recipe 6 72 0").get(0));
        assertEquals(List.of("chat Is This?: That block is too far away."), Game.run("/isthis recipe 6 72 1"));
        assertEquals(List.of("chat Is This?: No block found at the targeted position."), Game.run("/isthis recipe 0 70 0"));
        assertEquals(List.of("chat Is This?: This block does not need a tool."), Game.run("/isthis recipe 2 64 0"));
        // The held netherite pickaxe is the tool named, and its only recipe in the game is a
        // smithing one.
        assertEquals(List.of("chat Is This?: No crafting recipe found for Netherite Pickaxe."),
            Game.run("hold netherite_pickaxe", "/isthis recipe 1 64 0"));
        // A source holding no player makes the command throw instead of printing.
        assertThrows(CommandSyntaxException.class, () -> Minecraft.getInstance().level.getServer().getCommandDispatcher()
            .execute("isthis recipe 1 64 0", new CommandSourceStack(null)));
    }

    @Test
    void heldCorrectToolWinsOverTheTierOrder() {
        // An empty hand or a too-weak wooden pickaxe gives the stone pickaxe; a held diamond
        // pickaxe can mine iron ore and is named instead.
        Game.run("set 1 64 0 iron_ore", "look 1 64 0");
        assertEquals("chat Is This? - Stone Pickaxe", Game.run("/isthis recipe 1 64 0").get(0));
        assertEquals("chat Is This? - Stone Pickaxe", Game.run("hold wooden_pickaxe", "/isthis recipe 1 64 0").get(0));
        assertEquals("chat Is This? - Diamond Pickaxe", Game.run("hold diamond_pickaxe", "/isthis recipe 1 64 0").get(0));
        final List<String> frame = Game.run("frame");
        assertTrue(frame.containsAll(List.of("item 163 43 179 59 minecraft:diamond_pickaxe", "text 308 45 #FF55FF55 ✓")),
            String.join("\n", frame));
    }
}
