/*
 * Holds the client's display options as shared static fields and persists them to a properties
 * file under the working directory's config folder. load first restores the built-in defaults and
 * then overlays whatever valid keys the file holds, so a missing file, a missing key or an
 * unparsable value each fall back to the default. After parsing, scale and opacity are forced onto
 * the fixed sets the settings screen cycles through, and colour channels are clamped to 0..255.
 * save writes every field back, and reset restores the defaults and writes them at once.
 */
package com.galmeto.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class IsThisSettings {
    public enum HudPosition {
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT
    }

    /**
     * Relative path, so the file lands in "config" under whatever directory the process was
     * started from.
     */
    private static final Path CONFIG_FILE = Path.of("config", "isthis-client.properties");

    /**
     * Mutable globals read and written directly by the settings screen; their initial values must
     * stay equal to those in resetValues so a fresh start and a reset agree.
     */
    public static boolean hudEnabled = true;
    public static boolean blockInfo = true;
    public static boolean toolInfo = true;
    public static boolean modName = true;
    public static boolean mobInfo = true;
    public static boolean healthNumbers = true;
    public static boolean healthBar = true;
    public static HudPosition hudPosition = HudPosition.TOP_CENTER;
    public static float hudScale = 1.0F;
    public static int hudOpacity = 80;
    public static int hudRed = 16;
    public static int hudGreen = 16;
    public static int hudBlue = 16;

    private IsThisSettings() {
    }

    public static void load() {
        // Resetting first means keys absent from the file keep defaults rather than values left
        // over from an earlier load.
        resetValues();
        if (!Files.isRegularFile(CONFIG_FILE)) {
            return;
        }

        Properties properties = new Properties();
        // If reading fails, the IOException is caught below and the defaults set above remain in
        // effect.
        try (InputStream in = Files.newInputStream(CONFIG_FILE)) {
            properties.load(in);
            // Any present value other than a case-insensitive "true" parses as false, for example
            // "yes" becomes false; only a missing key keeps the fallback.
            hudEnabled = bool(properties, "hudEnabled", hudEnabled);
            blockInfo = bool(properties, "blockInfo", blockInfo);
            toolInfo = bool(properties, "toolInfo", toolInfo);
            modName = bool(properties, "modName", modName);
            mobInfo = bool(properties, "mobInfo", mobInfo);
            healthNumbers = bool(properties, "healthNumbers", healthNumbers);
            healthBar = bool(properties, "healthBar", healthBar);

            try {
                // Names must match the enum constants exactly, such as "TOP_LEFT"; a wrong name or
                // wrong case leaves the default position.
                hudPosition = HudPosition.valueOf(properties.getProperty("hudPosition", hudPosition.name()));
            } catch (IllegalArgumentException ignored) {
            }

            try {
                hudScale = Float.parseFloat(properties.getProperty("hudScale", Float.toString(hudScale)));
            } catch (NumberFormatException ignored) {
            }

            try {
                hudOpacity = Integer.parseInt(properties.getProperty("hudOpacity", Integer.toString(hudOpacity)));
            } catch (NumberFormatException ignored) {
            }

            try {
                hudRed = Integer.parseInt(properties.getProperty("hudRed", Integer.toString(hudRed)));
            } catch (NumberFormatException ignored) {
            }

            try {
                hudGreen = Integer.parseInt(properties.getProperty("hudGreen", Integer.toString(hudGreen)));
            } catch (NumberFormatException ignored) {
            }

            try {
                hudBlue = Integer.parseInt(properties.getProperty("hudBlue", Integer.toString(hudBlue)));
            } catch (NumberFormatException ignored) {
            }

            // Exact float comparison works here because the stored text came from Float.toString
            // and parses back to the identical float; a value such as 0.7 is replaced by 1.0.
            if (hudScale != 0.5F
                    && hudScale != 0.6F
                    && hudScale != 0.75F
                    && hudScale != 1.0F
                    && hudScale != 1.25F
                    && hudScale != 1.5F) {
                hudScale = 1.0F;
            }

            // Only the four steps the screen offers are accepted, so 50 becomes 80.
            if (hudOpacity != 40 && hudOpacity != 60 && hudOpacity != 80 && hudOpacity != 100) {
                hudOpacity = 80;
            }

            // Colours are clamped rather than reset, so 300 becomes 255 and -5 becomes 0.
            hudRed = clampColor(hudRed);
            hudGreen = clampColor(hudGreen);
            hudBlue = clampColor(hudBlue);
        } catch (IOException ignored) {
        }
    }

    /**
     * Every field is written on each call, so the file always contains the complete set of keys.
     */
    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("hudEnabled", Boolean.toString(hudEnabled));
        properties.setProperty("blockInfo", Boolean.toString(blockInfo));
        properties.setProperty("toolInfo", Boolean.toString(toolInfo));
        properties.setProperty("modName", Boolean.toString(modName));
        properties.setProperty("mobInfo", Boolean.toString(mobInfo));
        properties.setProperty("healthNumbers", Boolean.toString(healthNumbers));
        properties.setProperty("healthBar", Boolean.toString(healthBar));
        properties.setProperty("hudPosition", hudPosition.name());
        properties.setProperty("hudScale", Float.toString(hudScale));
        properties.setProperty("hudOpacity", Integer.toString(hudOpacity));
        properties.setProperty("hudRed", Integer.toString(hudRed));
        properties.setProperty("hudGreen", Integer.toString(hudGreen));
        properties.setProperty("hudBlue", Integer.toString(hudBlue));

        try {
            // Creates the config folder on first save; any I/O failure leaves the file unchanged
            // while the in-memory values stay as set.
            Files.createDirectories(CONFIG_FILE.getParent());
            try (OutputStream out = Files.newOutputStream(CONFIG_FILE)) {
                properties.store(out, "Is This? client settings");
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Writes immediately so the defaults survive a restart even if nothing else is changed.
     */
    public static void reset() {
        resetValues();
        save();
    }

    private static void resetValues() {
        hudEnabled = true;
        blockInfo = true;
        toolInfo = true;
        modName = true;
        mobInfo = true;
        healthNumbers = true;
        healthBar = true;
        hudPosition = HudPosition.TOP_CENTER;
        hudScale = 1.0F;
        hudOpacity = 80;
        hudRed = 16;
        hudGreen = 16;
        hudBlue = 16;
    }

    private static int clampColor(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static boolean bool(Properties properties, String key, boolean fallback) {
        // Distinguishes a missing key from one that is present, which Boolean.parseBoolean alone
        // cannot do.
        String value = properties.getProperty(key);
        return value == null ? fallback : Boolean.parseBoolean(value);
    }
}
