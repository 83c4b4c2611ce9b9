// Stand-in for the host: a Minecraft screen, which holds buttons and draws them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(final Component title) {
        this.title = title;
    }

    /** Called by the Gui when it opens the screen. */
    public final void init(final Minecraft minecraft, final int width, final int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void init() {}

    protected Button addRenderableWidget(final Button button) {
        buttons.add(button);
        return button;
    }

    protected void rebuildWidgets() {
        buttons.clear();
        init();
    }

    /** Host: the buttons in the order they were added. */
    public List<Button> buttons() {
        return List.copyOf(buttons);
    }

    /**
     * Draws only the buttons, each as a grey fill with its label; Minecraft's screens also draw a
     * background.
     */
    public void extractRenderState(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY, final float delta) {
        for (final Button button : buttons) {
            graphics.fill(button.getX(), button.getY(), button.getX() + button.getWidth(), button.getY() + button.getHeight(), 0xFF555555);
            graphics.centeredText(font, button.getMessage(), button.getX() + button.getWidth() / 2, button.getY() + 6, 0xFFFFFFFF);
        }
    }

    public boolean isPauseScreen() {
        return true;
    }
}
