/*
 * Checks the settings screen through clicks on its buttons. The settings key opens it on top of
 * any open screen, and Done goes back one screen. Each press changes the setting, the button label
 * and the config file at once. Several settings step through fixed cycles that wrap around.
 */
package com.galmeto.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmeto.Game;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IsThisSettingsScreenTest {
    /**
     * This path is relative to the working directory, and the screen writes the file after every
     * change.
     */
    private static final Path CONFIG = Path.of("config", "isthis-client.properties");

    @BeforeEach
    void reset() {
        Game.reset();
    }

    private static Screen screen() {
        return Minecraft.getInstance().gui.screen();
    }

    /** The label the button shows after each of the presses. */
    private static List<String> press(final String label, final int times) {
        // Each click finds the first button whose label starts with the text. The label is read
        // after the press, so the list holds the new values, and a missing button fails the test.
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            Game.run("click " + label);
            labels.add(screen().buttons().stream().map(button -> button.getMessage().getString())
                .filter(message -> message.startsWith(label)).findFirst().orElseThrow());
        }
        return labels;
    }

    @Test
    void settingsKeyOpensTheScreenAndDoneReturnsToThePreviousOne() {
        final List<String> frame = Game.run("key key.isthis.settings", "frame");
        final Screen first = assertInstanceOf(IsThisSettingsScreen.class, screen());
        // The 90-wide label "HUD Scale: 100%" drawn at 295 is centred on 340, and labels sit 6
        // below their button's top, so that button starts at y 66.
        assertTrue(frame.containsAll(List.of("text 189 14 #FFFFFFFF Is This? Settings", "text 295 72 #FFFFFFFF HUD Scale: 100%")));
        // Pressing the key again while the screen is open stacks a new screen over it.
        Game.run("key key.isthis.settings");
        assertNotSame(first, screen());
        Game.run("click Done");
        assertSame(first, screen());
        Game.run("click Done");
        assertNull(screen());
    }

    @Test
    void buttonChangesSettingLabelAndFileAtOnceAndResetRestoresThem() throws IOException {
        Game.run("key key.isthis.settings");
        assertEquals(List.of("HUD Scale: 125%"), press("HUD Scale", 1));
        assertEquals(1.25F, IsThisSettings.hudScale);
        assertTrue(Files.readAllLines(CONFIG).contains("hudScale=1.25"));
        assertEquals(List.of("Mob Info: OFF"), press("Mob Info", 1));
        assertTrue(Files.readAllLines(CONFIG).contains("mobInfo=false"));

        Game.run("click Reset to Defaults");
        assertTrue(Game.run("frame").containsAll(List.of("text 295 72 #FFFFFFFF HUD Scale: 100%", "text 104 144 #FFFFFFFF Mob Info: ON")));
        assertEquals(1.0F, IsThisSettings.hudScale);
        assertTrue(Files.readAllLines(CONFIG).containsAll(List.of("hudScale=1.0", "mobInfo=true")));
    }

    @Test
    void scaleOpacityAndColourCyclesWrap() {
        Game.run("key key.isthis.settings");
        assertEquals(List.of("HUD Scale: 125%", "HUD Scale: 150%", "HUD Scale: 50%", "HUD Scale: 60%", "HUD Scale: 75%", "HUD Scale: 100%"),
            press("HUD Scale", 6));
        // Opacity starts at 80 and wraps from 100 to 40.
        assertEquals(List.of("HUD Opacity: 100%", "HUD Opacity: 40%", "HUD Opacity: 60%", "HUD Opacity: 80%"), press("HUD Opacity", 4));
        // Red starts at 16 and steps by 32, so presses six to nine give 208 and 240, then wrap to
        // 0 and 32.
        assertEquals(List.of("Background Red: 208", "Background Red: 240", "Background Red: 0", "Background Red: 32"),
            press("Background Red", 9).subList(5, 9));
        assertEquals(List.of("HUD Position: Top Right", "HUD Position: Top Left", "HUD Position: Top Center"), press("HUD Position", 3));
    }
}
