/*
 * Builds an options screen whose buttons edit the shared settings fields in place and save the
 * file after every click, alongside a live preview box drawn at the bottom. The left column holds
 * on/off toggles and the right column cycles through position, scale, opacity, the three
 * background colour channels and the preview subject. Every frame the preview is redrawn from the
 * current field values under the chosen scale, with either sample block text or sample mob text
 * and a health bar. Reset restores defaults and rebuilds the widgets so their labels match; Done
 * returns to the screen that opened this one.
 */
package com.galmeto.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class IsThisSettingsScreen extends Screen {
    @FunctionalInterface
    private interface BoolGetter {
        boolean get();
    }

    @FunctionalInterface
    private interface BoolSetter {
        void set(boolean value);
    }

    /**
     * The screen shown again when Done is pressed.
     */
    private final Screen previous;
    /**
     * Purely local to this screen and never saved; it survives rebuildWidgets because init does
     * not touch it.
     */
    private boolean mobPreview;

    public IsThisSettingsScreen(Screen previous) {
        super(Component.literal("Is This? Settings"));
        this.previous = previous;
        this.mobPreview = false;
    }

    @Override
    protected void init() {
        int buttonWidth = 180;
        // Two 180-wide columns with a 20-pixel gap between them, centred on the screen: the left
        // spans center-190 to center-10, the right center+10 to center+190.
        int left = this.width / 2 - 190;
        int right = this.width / 2 + 10;
        int y = 42;
        int gap = 24;

        addToggle(left, y, buttonWidth, "HUD", () -> IsThisSettings.hudEnabled, value -> IsThisSettings.hudEnabled = value);
        // The compound assignment moves each row 24 pixels down, giving seven rows at y 42, 66,
        // ... 186.
        addToggle(left, y += gap, buttonWidth, "Block Info", () -> IsThisSettings.blockInfo, value -> IsThisSettings.blockInfo = value);
        addToggle(left, y += gap, buttonWidth, "Tool Info", () -> IsThisSettings.toolInfo, value -> IsThisSettings.toolInfo = value);
        addToggle(left, y += gap, buttonWidth, "Mod Name", () -> IsThisSettings.modName, value -> IsThisSettings.modName = value);
        addToggle(left, y += gap, buttonWidth, "Mob Info", () -> IsThisSettings.mobInfo, value -> IsThisSettings.mobInfo = value);
        addToggle(
                left,
                y += gap,
                buttonWidth,
                "Health Numbers",
                () -> IsThisSettings.healthNumbers,
                value -> IsThisSettings.healthNumbers = value
        );
        addToggle(left, y += gap, buttonWidth, "Health Bar", () -> IsThisSettings.healthBar, value -> IsThisSettings.healthBar = value);

        int ry = 42;
        addRenderableWidget(Button.builder(positionText(), button -> {
            // Cycles Top Left, Top Center, Top Right, then back to Top Left.
            IsThisSettings.hudPosition = switch (IsThisSettings.hudPosition) {
                case TOP_LEFT -> IsThisSettings.HudPosition.TOP_CENTER;
                case TOP_CENTER -> IsThisSettings.HudPosition.TOP_RIGHT;
                case TOP_RIGHT -> IsThisSettings.HudPosition.TOP_LEFT;
            };
            saveAndLabel(button, positionText());
        }).pos(right, ry).size(buttonWidth, 20).build());

        addRenderableWidget(Button.builder(scaleText(), button -> {
            IsThisSettings.hudScale = nextScale(IsThisSettings.hudScale);
            saveAndLabel(button, scaleText());
        }).pos(right, ry += gap).size(buttonWidth, 20).build());

        addRenderableWidget(Button.builder(opacityText(), button -> {
            // Steps 40, 60, 80, 100 and then wraps to 40, matching the values load accepts.
            IsThisSettings.hudOpacity += 20;
            if (IsThisSettings.hudOpacity > 100) {
                IsThisSettings.hudOpacity = 40;
            }
            saveAndLabel(button, opacityText());
        }).pos(right, ry += gap).size(buttonWidth, 20).build());

        addRenderableWidget(Button.builder(colorText("Red", IsThisSettings.hudRed), button -> {
            IsThisSettings.hudRed = nextColor(IsThisSettings.hudRed);
            saveAndLabel(button, colorText("Red", IsThisSettings.hudRed));
        }).pos(right, ry += gap).size(buttonWidth, 20).build());

        addRenderableWidget(Button.builder(colorText("Green", IsThisSettings.hudGreen), button -> {
            IsThisSettings.hudGreen = nextColor(IsThisSettings.hudGreen);
            saveAndLabel(button, colorText("Green", IsThisSettings.hudGreen));
        }).pos(right, ry += gap).size(buttonWidth, 20).build());

        addRenderableWidget(Button.builder(colorText("Blue", IsThisSettings.hudBlue), button -> {
            IsThisSettings.hudBlue = nextColor(IsThisSettings.hudBlue);
            saveAndLabel(button, colorText("Blue", IsThisSettings.hudBlue));
        }).pos(right, ry += gap).size(buttonWidth, 20).build());

        addRenderableWidget(Button.builder(previewText(), button -> {
            // Only switches which sample the preview draws; nothing is saved.
            this.mobPreview = !this.mobPreview;
            button.setMessage(previewText());
        }).pos(right, ry += gap).size(buttonWidth, 20).build());

        // Both columns end at 186, so the footer sits at 218 unless the screen is too short, in
        // which case it is pinned 28 pixels above the bottom edge.
        int footerY = Math.min(this.height - 28, Math.max(y, ry) + 32);
        addRenderableWidget(Button.builder(Component.literal("Reset to Defaults"), button -> {
            IsThisSettings.reset();
            // Rebuilding re-runs init so every label is created again from the freshly reset
            // values.
            rebuildWidgets();
        }).pos(this.width / 2 - 154, footerY).size(150, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.minecraft.gui.setScreen(this.previous))
                .pos(this.width / 2 + 4, footerY)
                .size(150, 20)
                .build());
    }

    private void saveAndLabel(Button button, Component message) {
        IsThisSettings.save();
        button.setMessage(message);
    }

    private void addToggle(int x, int y, int width, String label, BoolGetter getter, BoolSetter setter) {
        // The getter is read again on each click rather than captured once, so the toggle always
        // flips the current field value.
        addRenderableWidget(Button.builder(toggleText(label, getter.get()), button -> {
            boolean value = !getter.get();
            setter.set(value);
            IsThisSettings.save();
            button.setMessage(toggleText(label, value));
        }).pos(x, y).size(width, 20).build());
    }

    private static Component toggleText(String label, boolean enabled) {
        return Component.literal(label + ": " + (enabled ? "ON" : "OFF"));
    }

    private static Component positionText() {
        return Component.literal("HUD Position: " + switch (IsThisSettings.hudPosition) {
            case TOP_LEFT -> "Top Left";
            case TOP_CENTER -> "Top Center";
            case TOP_RIGHT -> "Top Right";
        });
    }

    private static Component scaleText() {
        // Rounding hides float error, for example 0.6F times 100 gives about 60.000002 and shows
        // as 60%.
        return Component.literal("HUD Scale: " + Math.round(IsThisSettings.hudScale * 100.0F) + "%");
    }

    private static Component opacityText() {
        return Component.literal("HUD Opacity: " + IsThisSettings.hudOpacity + "%");
    }

    private static Component colorText(String name, int value) {
        return Component.literal("Background " + name + ": " + value);
    }

    private Component previewText() {
        return Component.literal("Preview: " + (this.mobPreview ? "Mob" : "Block"));
    }

    private static int nextColor(int value) {
        // Steps by 32 and wraps to 0 past 255, for example 16, 48, ... 240, then 272 wraps to 0,
        // after which the cycle runs 0, 32, ... 224, 256 wraps to 0.
        value += 32;
        return value > 255 ? 0 : value;
    }

    private static float nextScale(float current) {
        // Thresholds sit just below each target so a stored float like 0.6F moves on to 0.75
        // instead of repeating; the cycle is 0.5, 0.6, 0.75, 1.0, 1.25, 1.5 and then 0.5, and any
        // value from 1.49 up wraps to 0.5.
        if (current < 0.59F) {
            return 0.6F;
        }
        if (current < 0.74F) {
            return 0.75F;
        }
        if (current < 0.99F) {
            return 1.0F;
        }
        if (current < 1.24F) {
            return 1.25F;
        }
        if (current < 1.49F) {
            return 1.5F;
        }
        return 0.5F;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        super.extractRenderState(g, mouseX, mouseY, delta);
        g.centeredText(this.font, this.title, this.width / 2, 14, 0xFFFFFFFF);
        g.centeredText(this.font, "Changes apply immediately", this.width / 2, 27, 0xFFAAAAAA);
        renderPreview(g);
    }

    private void renderPreview(GuiGraphicsExtractor g) {
        // Status messages are drawn unscaled at the bottom centre instead of the preview box.
        if (!IsThisSettings.hudEnabled) {
            g.centeredText(this.font, "HUD Preview: Disabled", this.width / 2, this.height - 14, 0xFFAAAAAA);
            return;
        }

        if (this.mobPreview
                && !IsThisSettings.mobInfo
                && !IsThisSettings.modName
                && !IsThisSettings.healthNumbers
                && !IsThisSettings.healthBar) {
            g.centeredText(this.font, "Mob Preview: All mob elements disabled", this.width / 2, this.height - 14, 0xFFAAAAAA);
            return;
        }

        float scale = IsThisSettings.hudScale;
        // Positions are divided by the scale because the pose matrix multiplies them back later;
        // with a 400 by 300 screen at 1.5, center is 133 and bottom 195, which land at 200 and
        // about 292 on screen.
        int center = Math.round((this.width / 2.0F) / scale);
        int bottom = Math.round((this.height - 8.0F) / scale);
        int width = 190;
        int height = 62;
        int left = center - width / 2;
        int top = bottom - height;
        // Opacity percent becomes an 8-bit alpha, for example 80 gives 204, and the outline uses a
        // weaker 220 base, giving 176.
        int alpha = Math.max(0, Math.min(255, Math.round(255.0F * IsThisSettings.hudOpacity / 100.0F)));
        // Packs the channels as 0xRRGGBB, so the default 16 for each becomes 0x101010, and the
        // alpha is then shifted into the top byte.
        int rgb = (IsThisSettings.hudRed << 16) | (IsThisSettings.hudGreen << 8) | IsThisSettings.hudBlue;
        int outlineAlpha = Math.max(0, Math.min(255, Math.round(220.0F * IsThisSettings.hudOpacity / 100.0F)));

        g.pose().pushMatrix();
        // The finally block guarantees the pushed matrix is popped, so the scale never leaks into
        // later drawing.
        try {
            if (scale != 1.0F) {
                g.pose().scale(scale, scale);
            }
            g.fill(left, top, left + width, top + height, (alpha << 24) | rgb);
            g.outline(left, top, width, height, (outlineAlpha << 24) | 0x777777);

            if (this.mobPreview) {
                renderMobPreview(g, center, left, top, width);
            } else {
                renderBlockPreview(g, center, left, top, width);
            }
        } finally {
            g.pose().popMatrix();
        }
    }

    private void renderBlockPreview(GuiGraphicsExtractor g, int center, int left, int top, int width) {
        // Each enabled line pushes the following ones down by 12 so disabled lines leave no gap.
        int y = top + 6;
        if (IsThisSettings.blockInfo) {
            g.centeredText(this.font, "Diamond Ore - Preview", center, y, 0xFFFFFFFF);
            y += 12;
        }
        if (IsThisSettings.modName) {
            g.centeredText(this.font, "Minecraft • Vanilla", center, y, 0xFFAAAAAA);
            y += 12;
        }
        if (IsThisSettings.toolInfo) {
            g.item(new ItemStack(Items.IRON_PICKAXE), left + 10, y + 2);
            g.text(this.font, "Iron Pickaxe required", left + 32, y + 4, 0xFFFFFFFF, true);
            g.text(this.font, "✓", left + width - 19, y + 4, 0xFF55FF55, true);
            g.centeredText(this.font, "Recipe key shown in HUD", center, y + 22, 0xFFBBBBBB);
        }
    }

    private void renderMobPreview(GuiGraphicsExtractor g, int center, int left, int top, int width) {
        int y = top + 6;
        if (IsThisSettings.mobInfo) {
            g.centeredText(this.font, "Zombie - Preview", center, y, 0xFFFFFFFF);
            y += 12;
        }
        if (IsThisSettings.modName) {
            g.centeredText(this.font, "Minecraft • Vanilla", center, y, 0xFFAAAAAA);
            y += 12;
        }
        if (IsThisSettings.healthNumbers) {
            g.centeredText(this.font, "18 / 20 Health", center, y, 0xFFFFFFFF);
            // Steps 14 instead of 12 to leave room above the health bar.
            y += 14;
        }
        if (IsThisSettings.healthBar) {
            int barLeft = left + 12;
            int barRight = left + width - 12;
            int barTop = y + 1;
            int barBottom = barTop + 9;
            g.fill(barLeft, barTop, barRight, barBottom, 0xFF3A1010);
            // Fills 90 percent of the bar to match the 18 of 20 health shown above; with a
            // 166-wide bar that is round(149.4), so 149 pixels.
            g.fill(barLeft, barTop, barLeft + Math.round((barRight - barLeft) * 0.90F), barBottom, 0xFFCC3333);
            g.outline(barLeft, barTop, barRight - barLeft, barBottom - barTop, 0xFFDDDDDD);
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running behind this screen instead of pausing it.
        return false;
    }
}
