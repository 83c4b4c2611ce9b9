// Stand-in for the host: Minecraft's font, 6 pixels per character.
package net.minecraft.client.gui;

public class Font {
    public int width(final String text) {
        return 6 * text.length();
    }
}
