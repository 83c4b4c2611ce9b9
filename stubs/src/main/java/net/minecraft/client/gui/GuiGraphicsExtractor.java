// Stand-in for the host: Minecraft's drawing calls, each written as one line with its on-screen coordinates.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final int guiWidth;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<String> lines = new ArrayList<>();

    public GuiGraphicsExtractor(final int guiWidth) {
        this.guiWidth = guiWidth;
    }

    /**
     * The width is fixed at construction, where Minecraft's GUI width follows the window and the
     * GUI scale.
     */
    public int guiWidth() {
        return guiWidth;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(final int left, final int top, final int right, final int bottom, final int color) {
        lines.add("fill " + place(left, top) + " " + place(right, bottom) + " " + color(color));
    }

    public void outline(final int x, final int y, final int width, final int height, final int color) {
        lines.add("outline " + place(x, y) + " " + place(x + width, y + height) + " " + color(color));
    }

    public void centeredText(final Font font, final String text, final int x, final int y, final int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void centeredText(final Font font, final Component text, final int x, final int y, final int color) {
        centeredText(font, text.getString(), x, y, color);
    }

    /**
     * The shadow flag is ignored and not recorded, while Minecraft draws a shadow when it is true.
     */
    public void text(final Font font, final String text, final int x, final int y, final int color, final boolean shadow) {
        lines.add("text " + place(x, y) + " " + color(color) + " " + text);
    }

    /** A blank 16 by 16 placeholder named by the item's id. */
    public void item(final ItemStack stack, final int x, final int y) {
        lines.add("item " + place(x, y) + " " + place(x + 16, y + 16) + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    /** Host: every line drawn so far. */
    public List<String> lines() {
        return lines;
    }

    private String place(final int x, final int y) {
        final Vector2f onScreen = pose.transformPosition(x, y, new Vector2f());
        return Math.round(onScreen.x) + " " + Math.round(onScreen.y);
    }

    private static String color(final int argb) {
        return String.format("#%08X", argb);
    }
}
