/*
 * Checks that settings persist between starts: a child JVM run in a temporary folder saves them,
 * and a second start there loads them. It also checks what load keeps from values that are off
 * their cycles or out of range.
 */
package com.galmeto.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmeto.Game;
import com.galmeto.IsThis;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.joml.Matrix3x2fStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IsThisSettingsTest {
    /**
     * This runs after each test, since load changes the shared static settings and the working
     * directory's config file.
     */
    @AfterEach
    void reset() {
        Game.reset();
    }

    /** Starts the program in the folder, types the actions and gives back what it printed. */
    private static List<String> start(final Path folder, final String... actions) throws IOException, InterruptedException, URISyntaxException {
        final String classPath = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI())
            + File.pathSeparator + Path.of(Matrix3x2fStack.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Each start is a fresh JVM, since the game loads once per JVM; the working folder decides
        // where config is written.
        final Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", classPath, Main.class.getName(), IsThis.class.getName()).directory(folder.toFile()).start();
        process.getOutputStream().write((String.join("\n", actions) + "\n").getBytes(StandardCharsets.UTF_8));
        // Closing standard input ends the child's read loop, so it exits.
        process.getOutputStream().close();
        // The first line is the banner that Main prints after loading.
        final List<String> out = List.of(new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n"));
        assertEquals(0, process.waitFor());
        return out;
    }

    @Test
    void settingsSavedByOneStartAreLoadedByTheNext(@TempDir final Path folder) throws Exception {
        start(folder, "key key.isthis.settings", "click HUD Position", "click Background Red");
        final List<String> frame = start(folder, "set 1 64 0 glass", "look 1 64 0", "frame");
        // Index 1 skips the banner. One press moved the panel to Top Right (472 is 480 minus 8)
        // and raised red from 16 to 48, shown as 0x30.
        assertEquals("fill 298 8 472 62 #CC301010", frame.get(1));
    }

    @Test
    void loadKeepsDefaultsForValuesOffTheirCyclesAndClampsColours() throws IOException {
        Files.writeString(Path.of("config", "isthis-client.properties"), String.join("\n",
            "hudPosition=MIDDLE", "hudScale=0.7", "hudOpacity=50", "hudRed=300", "hudGreen=-5", "hudBlue=x",
            "hudEnabled=yes", "blockInfo=TRUE", "toolInfo=false"));
        IsThisSettings.load();
        // Unknown MIDDLE, scale 0.7 and opacity 50 keep their defaults; 300 and -5 clamp to 255
        // and 0, while the unparsable x keeps 16.
        assertEquals(IsThisSettings.HudPosition.TOP_CENTER, IsThisSettings.hudPosition);
        assertEquals(1.0F, IsThisSettings.hudScale);
        assertEquals(80, IsThisSettings.hudOpacity);
        assertEquals(List.of(255, 0, 16), List.of(IsThisSettings.hudRed, IsThisSettings.hudGreen, IsThisSettings.hudBlue));
        // "yes" reads as false and "TRUE" as true, as with Boolean.parseBoolean; mobInfo, which is
        // not written, stays true.
        assertFalse(IsThisSettings.hudEnabled);
        assertTrue(IsThisSettings.blockInfo);
        assertFalse(IsThisSettings.toolInfo);
        assertTrue(IsThisSettings.mobInfo);
    }
}
