// Stand-in for the host: Minecraft's GUI, its HUD layers in order and the open screen.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

public class Gui {
    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker);
    }

    private final Minecraft minecraft;
    private final int width;
    private final int height;
    private final Map<Identifier, Layer> layers = new LinkedHashMap<>();
    private Screen screen;

    public Gui(final Minecraft minecraft, final int width, final int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
    }

    /** Adds a HUD layer, drawn after those added before it. */
    public void add(final Identifier id, final Layer layer) {
        layers.put(id, layer);
    }

    /** Opens a screen at the GUI size; null closes the open one. */
    public void setScreen(final Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(minecraft, width, height);
    }

    public Screen screen() {
        return screen;
    }

    /** Host: one frame, the HUD layers and then the open screen. */
    public GuiGraphicsExtractor render() {
        final GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(width);
        final DeltaTracker deltaTracker = new DeltaTracker();
        for (final Layer layer : layers.values()) layer.render(graphics, deltaTracker);
        if (screen != null) screen.extractRenderState(graphics, 0, 0, 0.0F);
        return graphics;
    }
}
