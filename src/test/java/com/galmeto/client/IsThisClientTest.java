/*
 * Checks the mod's HUD by comparing each drawing call of one frame, given with on-screen
 * coordinates and an ARGB colour, and checks the key that sends the recipe command. The default
 * panel spans 153 to 327, centred on the 480-wide GUI, and text takes 6 pixels per character.
 */
package com.galmeto.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmeto.Game;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IsThisClientTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void blockHudDrawsNameSourceToolRowAndHint() {
        // "Diamond Ore" is 66 wide, so centred on 240 it starts at 207; the empty hand from the
        // reset gives the red cross.
        assertEquals(List.of(
            "fill 153 8 327 94 #CC101010",
            "outline 153 8 327 94 #B0777777",
            "text 207 14 #FFFFFFFF Diamond Ore",
            "text 183 26 #FFAAAAAA Minecraft • Vanilla",
            "item 163 43 179 59 minecraft:iron_pickaxe",
            "text 185 45 #FFFFFFFF Iron Pickaxe req...",
            "text 308 45 #FFFF5555 ✕",
            "text 180 64 #FFBBBBBB [Y] Show Tool Recipe"), Game.run("set 1 64 0 diamond_ore", "look 1 64 0", "frame"));
    }

    @Test
    void mobHudDrawsNameSourceHealthNumbersAndBar() {
        // The bar runs from 165 to 315, 150 wide; 19.5 of 20 fills 146.25 of it, drawn to 311.
        assertEquals(List.of(
            "fill 153 8 327 71 #CC101010",
            "outline 153 8 327 71 #B0777777",
            "text 222 14 #FFFFFFFF Zombie",
            "text 183 26 #FFAAAAAA Minecraft • Vanilla",
            "text 192 38 #FFFFFFFF 19.5 / 20 Health",
            "fill 165 51 315 60 #FF3A1010",
            "fill 165 51 311 60 #FFCC3333",
            "outline 165 51 315 60 #FFDDDDDD"), Game.run("look mob zombie 19.5 20", "frame"));
    }

    @Test
    void recipeKeySendsTheCommandForTheLookedAtBlock() {
        // After the reset nothing is aimed at, so the key sends no command until the look.
        assertEquals(List.of(), Game.run("set 1 64 0 oak_log", "key key.isthis.recipe"));
        assertEquals(List.of("chat Is This? - Wooden Axe", "chat Requires:", "chat 3x Oak Planks", "chat 2x Stick"),
            Game.run("look 1 64 0", "key key.isthis.recipe"));
    }

    @Test
    void noToolAndRecommendedToolLayouts() {
        assertEquals(List.of(
            "fill 153 8 327 62 #CC101010",
            "outline 153 8 327 62 #B0777777",
            "text 225 14 #FFFFFFFF Glass",
            "text 183 26 #FFAAAAAA Minecraft • Vanilla",
            "text 192 40 #FF88FF88 No tool required"), Game.run("set 1 64 0 glass", "look 1 64 0", "frame"));
        // The aim at 1 64 0 remains from the glass run; dirt adds a shovel row and a hint, so the
        // panel ends at 94 instead of 62.
        assertEquals(List.of(
            "fill 153 8 327 94 #CC101010",
            "outline 153 8 327 94 #B0777777",
            "text 228 14 #FFFFFFFF Dirt",
            "text 183 26 #FFAAAAAA Minecraft • Vanilla",
            "text 192 40 #FF88FF88 No tool required",
            "item 163 55 179 71 minecraft:wooden_shovel",
            "text 185 57 #FFFFFFFF Shovel recommended",
            "text 308 57 #FFFF5555 ✕",
            "text 180 76 #FFBBBBBB [Y] Show Tool Recipe"), Game.run("set 1 64 0 dirt", "frame"));
    }

    @Test
    void moddedSourceIsNamedByItsModOrItsPrettifiedNamespace() {
        Game.run("look 1 64 0");
        // Blocks of an unknown namespace become plain blocks; isthis is named by its display name,
        // while my-cool__mod shows as My Cool Mod.
        assertTrue(Game.run("set 1 64 0 isthis:marker", "frame").contains("text 189 26 #FF77CCFF Is This? • Modded"));
        assertTrue(Game.run("set 1 64 0 my-cool__mod:marker", "frame").contains("text 180 26 #FF77CCFF My Cool Mod • Modded"));
    }

    @Test
    void hudScaleAndPositionMoveThePanel() {
        Game.run("set 1 64 0 glass", "look 1 64 0");
        IsThisSettings.hudPosition = IsThisSettings.HudPosition.TOP_LEFT;
        // Top Left keeps the 174 by 54 panel but puts it at the 8-pixel margin.
        assertEquals("fill 8 8 182 62 #CC101010", Game.run("frame").get(0));
        IsThisSettings.hudPosition = IsThisSettings.HudPosition.TOP_RIGHT;
        IsThisSettings.hudScale = 1.5F;
        // At scale 1.5 the panel is 261 by 81 and the 8-pixel margin becomes 12, so the panel ends
        // at 468 and starts at 207.
        assertEquals("fill 207 12 468 93 #CC101010", Game.run("frame").get(0));
    }
}
