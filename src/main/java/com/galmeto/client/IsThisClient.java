/*
 * Client side of the mod: loads settings, adds a HUD overlay layer, registers two key mappings and
 * polls them every client tick. Each frame the HUD draws a panel near the top of the screen for
 * whatever the crosshair targets. For a living entity it shows the name, source mod, health text
 * and a health bar; for a block it shows the name, source mod and a tool hint. Every section is
 * switched by IsThisSettings fields, and the panel is scaled and placed from those same settings.
 * The recipe key sends the server's isthis recipe command for the targeted block, and the settings
 * key opens IsThisSettingsScreen. Panel width comes from the widest enabled text, and height from
 * the number of enabled lines.
 */
package com.galmeto.client;

import com.galmeto.IsThis;

import java.util.Locale;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;

public final class IsThisClient {
    private static final Identifier HUD_LAYER = Identifier.fromNamespaceAndPath(IsThis.MOD_ID, "block_info");
    private static final KeyMapping.Category KEY_CATEGORY = KeyMapping.Category.register(
        Identifier.fromNamespaceAndPath(IsThis.MOD_ID, "controls"));
    /**
     * The mappings are built statically but only take effect once registered through the listener
     * in init.
     */
    private static final KeyMapping RECIPE_KEY = new KeyMapping(
        "key.isthis.recipe", 89, KEY_CATEGORY);
    private static final KeyMapping SETTINGS_KEY = new KeyMapping(
        "key.isthis.settings", 45, KEY_CATEGORY);

    private IsThisClient() {}

    public static void init() {
        // Settings are loaded before any listener is added, so ticks and HUD frames read loaded
        // values.
        IsThisSettings.load();
        AddGuiOverlayLayersEvent.BUS.addListener(IsThisClient::addLayers);
        RegisterKeyMappingsEvent.BUS.addListener(event -> {
            event.register(RECIPE_KEY);
            event.register(SETTINGS_KEY);
        });
        TickEvent.ClientTickEvent.Post.BUS.addListener(event -> onClientTick());
    }

    private static void addLayers(final AddGuiOverlayLayersEvent event) {
        event.getLayeredDraw().add(HUD_LAYER, IsThisClient::renderHud);
    }

    private static void onClientTick() {
        final Minecraft mc = Minecraft.getInstance();
        // The while loops drain every click queued since the last tick, so each quick press acts
        // once. The settings screen is handed whatever screen is currently open.
        while (SETTINGS_KEY.consumeClick()) {
            mc.gui.setScreen(new IsThisSettingsScreen(mc.gui.screen()));
        }
        while (RECIPE_KEY.consumeClick()) {
            showToolRecipe();
        }
    }

    private static void showToolRecipe() {
        final Minecraft mc = Minecraft.getInstance();
        // With tool info switched off the recipe key does nothing, matching the HUD, which hides
        // the recipe hint in that case.
        if (mc.player == null || mc.level == null || mc.getConnection() == null || !IsThisSettings.toolInfo) return;
        if (!(mc.hitResult instanceof final BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) return;
        final BlockPos pos = hit.getBlockPos();
        // The command is sent without a leading slash; the server applies its own 10-block limit
        // and replies in chat.
        mc.getConnection().sendCommand("isthis recipe " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
    }

    private static void renderHud(final GuiGraphicsExtractor graphics, final DeltaTracker deltaTracker) {
        final Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || !IsThisSettings.hudEnabled) return;

        // Entity targets are handled first and return even when mobInfo is off, so no block panel
        // is drawn while an entity is targeted.
        if (mc.hitResult instanceof final EntityHitResult entityHit && entityHit.getType() == HitResult.Type.ENTITY) {
            if (IsThisSettings.mobInfo) renderScaled(graphics, () -> renderEntityHud(graphics, mc, entityHit.getEntity()));
            return;
        }
        if (!(mc.hitResult instanceof final BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) return;

        final BlockState state = mc.level.getBlockState(hit.getBlockPos());
        if (state.isAir()) return;
        // When all three block sections are disabled there is nothing to draw, so no empty panel
        // appears.
        if (!IsThisSettings.blockInfo && !IsThisSettings.toolInfo && !IsThisSettings.modName) return;

        renderScaled(graphics, () -> renderBlockHud(graphics, mc, state));
    }

    private static void renderBlockHud(final GuiGraphicsExtractor graphics, final Minecraft mc, final BlockState state) {
        final Identifier blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        final String namespace = blockId.getNamespace();
        final String source = IsThisSettings.modName ? sourceName(namespace) : "";
        final String blockName = IsThisSettings.blockInfo ? state.getBlock().getName().getString() : "";
        final ItemStack held = mc.player.getMainHandItem();
        final boolean correctTool = !held.isEmpty() && held.getItem().isCorrectToolForDrops(held, state);
        // With tool info off, a placeholder with hasToolInfo false keeps the width and height
        // maths below from counting a tool section.
        final ToolInfo tool = IsThisSettings.toolInfo ? toolInfo(state, held, correctTool) : new ToolInfo(false, false, ItemStack.EMPTY, "");
        final String recipeHint = "[" + RECIPE_KEY.getTranslatedKeyMessage().getString() + "] Show Tool Recipe";

        int contentWidth = 0;
        if (IsThisSettings.blockInfo) contentWidth = Math.max(contentWidth, mc.font.width(blockName));
        if (IsThisSettings.modName) contentWidth = Math.max(contentWidth, mc.font.width(source));
        if (IsThisSettings.toolInfo && tool.hasToolInfo) contentWidth = Math.max(contentWidth, mc.font.width(recipeHint));
        // Width is the widest enabled line plus 44 of padding, at least 174: a 150-pixel block
        // name gives 194. The recipe hint only counts when a tool row will show.
        final int width = Math.max(174, contentWidth + 44);
        final int center = hudCenter(graphics.guiWidth(), width);
        final int left = center - width / 2;
        final int top = 8;
        int y = top + 6;

        final int lineCount = (IsThisSettings.blockInfo ? 1 : 0) + (IsThisSettings.modName ? 1 : 0);
        final int toolHeight = IsThisSettings.toolInfo ? (tool.hasToolInfo ? 50 : 18) : 0;
        // Each text line adds 12 and the tool section adds 50 with a tool row and hint, or 18 for
        // the bare line. With all sections and a tool: 8 + 12 + 24 + 50 puts the bottom at 94.
        final int bottom = top + 12 + lineCount * 12 + toolHeight;
        graphics.fill(left, top, left + width, bottom, panelColor());
        graphics.outline(left, top, width, bottom - top, outlineColor());

        if (IsThisSettings.blockInfo) {
            graphics.centeredText(mc.font, fitText(mc, blockName, width - 16), center, y, 0xFFFFFFFF);
            y += 12;
        }
        if (IsThisSettings.modName) {
            graphics.centeredText(mc.font, fitText(mc, source, width - 16), center, y,
                namespace.equals("minecraft") ? 0xFFAAAAAA : 0xFF77CCFF);
            y += 12;
        }
        if (!IsThisSettings.toolInfo) return;

        // When no tool is required, the "No tool required" line comes first and any recommended
        // tool sits one row lower at y+17. A required tool takes the first row at y+5.
        if (!tool.required) {
            graphics.centeredText(mc.font, "No tool required", center, y + 2, 0xFF88FF88);
            if (!tool.hasToolInfo) return;
            graphics.item(tool.icon, left + 10, y + 17);
            graphics.text(mc.font, fitText(mc, tool.label + " recommended", width - 58), left + 32, y + 19, 0xFFFFFFFF, true);
            // The tick or cross reflects correctTool, which was computed from the main hand before
            // the tool info.
            graphics.text(mc.font, correctTool ? "✓" : "✕", left + width - 19, y + 19, correctTool ? 0xFF55FF55 : 0xFFFF5555, true);
            graphics.centeredText(mc.font, recipeHint, center, y + 38, 0xFFBBBBBB);
            return;
        }

        graphics.item(tool.icon, left + 10, y + 5);
        graphics.text(mc.font, fitText(mc, tool.label + " required", width - 58), left + 32, y + 7, 0xFFFFFFFF, true);
        graphics.text(mc.font, correctTool ? "✓" : "✕", left + width - 19, y + 7, correctTool ? 0xFF55FF55 : 0xFFFF5555, true);
        graphics.centeredText(mc.font, recipeHint, center, y + 26, 0xFFBBBBBB);
    }

    private static void renderEntityHud(final GuiGraphicsExtractor graphics, final Minecraft mc, final Entity entity) {
        if (!(entity instanceof final LivingEntity living)) return;
        final Identifier typeId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        final String namespace = typeId.getNamespace();
        final String source = IsThisSettings.modName ? sourceName(namespace) : "";
        final String entityName = entity.getName().getString();
        // Health is clamped at 0 and max health at 1 or more, so the division never divides by
        // zero. The fraction is capped at 1 for overhealed mobs: 15 of 20 gives 0.75.
        final float health = Math.max(0.0F, living.getHealth());
        final float maxHealth = Math.max(1.0F, living.getMaxHealth());
        final float fraction = Math.min(1.0F, health / maxHealth);
        final String healthText = formatHealth(health) + " / " + formatHealth(maxHealth) + " Health";

        int contentWidth = mc.font.width(entityName);
        if (IsThisSettings.modName) contentWidth = Math.max(contentWidth, mc.font.width(source));
        if (IsThisSettings.healthNumbers) contentWidth = Math.max(contentWidth, mc.font.width(healthText));
        final int width = Math.max(174, contentWidth + 32);
        final int center = hudCenter(graphics.guiWidth(), width);
        final int left = center - width / 2;
        final int top = 8;
        int y = top + 6;
        final int textLines = 1 + (IsThisSettings.modName ? 1 : 0) + (IsThisSettings.healthNumbers ? 1 : 0);
        // The name line is always counted, and the health bar adds 15 below the text lines.
        final int bottom = top + 12 + textLines * 12 + (IsThisSettings.healthBar ? 15 : 0);
        graphics.fill(left, top, left + width, bottom, panelColor());
        graphics.outline(left, top, width, bottom - top, outlineColor());

        graphics.centeredText(mc.font, fitText(mc, entityName, width - 16), center, y, 0xFFFFFFFF);
        y += 12;
        if (IsThisSettings.modName) {
            graphics.centeredText(mc.font, fitText(mc, source, width - 16), center, y,
                namespace.equals("minecraft") ? 0xFFAAAAAA : 0xFF77CCFF);
            y += 12;
        }
        if (IsThisSettings.healthNumbers) {
            graphics.centeredText(mc.font, healthText, center, y, 0xFFFFFFFF);
            y += 12;
        }
        if (!IsThisSettings.healthBar) return;
        final int barLeft = left + 12, barRight = left + width - 12, barTop = y + 1, barBottom = barTop + 9;
        graphics.fill(barLeft, barTop, barRight, barBottom, 0xFF3A1010);
        // A 150-pixel bar at 0.75 fills Math.round(112.5) = 113 pixels; the red fill is skipped
        // when it rounds to zero width.
        final int fillRight = barLeft + Math.round((barRight - barLeft) * fraction);
        if (fillRight > barLeft) graphics.fill(barLeft, barTop, fillRight, barBottom, 0xFFCC3333);
        graphics.outline(barLeft, barTop, barRight - barLeft, barBottom - barTop, 0xFFDDDDDD);
    }

    private static void renderScaled(final GuiGraphicsExtractor graphics, final Runnable draw) {
        final float scale = IsThisSettings.hudScale;
        // Push and pop are paired in finally, so a scale change does not carry past this layer
        // even if drawing throws.
        graphics.pose().pushMatrix();
        try {
            if (scale != 1.0F) graphics.pose().scale(scale, scale);
            draw.run();
        } finally {
            graphics.pose().popMatrix();
        }
    }

    // Horizontal panel center in scaled coordinates
    private static int hudCenter(final int guiWidth, final int panelWidth) {
        // Dividing by the scale turns the screen width into the panel's scaled units: 480 at scale
        // 1.5 is 320, and TOP_RIGHT with a 174-wide panel then centres at 320 - 8 - 87 = 225.
        final float scale = IsThisSettings.hudScale;
        final int logicalWidth = Math.round(guiWidth / scale);
        return switch (IsThisSettings.hudPosition) {
            case TOP_LEFT -> 8 + panelWidth / 2;
            case TOP_RIGHT -> logicalWidth - 8 - panelWidth / 2;
            case TOP_CENTER -> logicalWidth / 2;
        };
    }

    private static int panelColor() {
        // Opacity is a percentage mapped to an alpha of 0 to 255 and clamped, so 50 gives 128
        // (127.5 rounded). Each colour field has to stay within 0 to 255 to keep to its own byte.
        final int alpha = Math.max(0, Math.min(255, Math.round(255.0F * IsThisSettings.hudOpacity / 100.0F)));
        return (alpha << 24) | (IsThisSettings.hudRed << 16) | (IsThisSettings.hudGreen << 8) | IsThisSettings.hudBlue;
    }

    private static int outlineColor() {
        // The outline alpha scales from 220 rather than 255, so the grey outline stays slightly
        // translucent even at full opacity.
        final int alpha = Math.max(0, Math.min(255, Math.round(220.0F * IsThisSettings.hudOpacity / 100.0F)));
        return (alpha << 24) | 0x777777;
    }

    private static String fitText(final Minecraft mc, final String text, final int maxWidth) {
        // Text that fits is returned unchanged. Otherwise characters are cut from the end until
        // the text plus "..." fits, and only "..." is returned if no characters fit.
        if (mc.font.width(text) <= maxWidth) return text;
        final String suffix = "...";
        final int suffixWidth = mc.font.width(suffix);
        String out = text;
        while (!out.isEmpty() && mc.font.width(out) + suffixWidth > maxWidth) out = out.substring(0, out.length() - 1);
        return out.isEmpty() ? suffix : out + suffix;
    }

    private static String formatHealth(final float value) {
        // Values within 0.01 of a whole number print without a decimal: 20.0 gives "20", 19.996
        // gives "20" and 7.5 gives "7.5".
        if (Math.abs(value - Math.round(value)) < 0.01F) return Integer.toString(Math.round(value));
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /**
     * This mirrors the server's toolTarget but adds labels. The tiered pickaxe cases force
     * required to true, and a suitable held item is copied for its icon and uses its own name. An
     * untagged block that needs a tool shows an iron pickaxe labelled "Suitable Tool".
     */
    private static ToolInfo toolInfo(final BlockState state, final ItemStack held, final boolean heldSuitable) {
        final boolean required = state.requiresCorrectToolForDrops();
        if (heldSuitable) return new ToolInfo(required, true, held.copy(), held.getHoverName().getString());
        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            if (state.is(BlockTags.NEEDS_DIAMOND_TOOL)) return new ToolInfo(true, true, new ItemStack(Items.DIAMOND_PICKAXE), "Diamond Pickaxe");
            if (state.is(BlockTags.NEEDS_IRON_TOOL)) return new ToolInfo(true, true, new ItemStack(Items.IRON_PICKAXE), "Iron Pickaxe");
            if (state.is(BlockTags.NEEDS_STONE_TOOL)) return new ToolInfo(true, true, new ItemStack(Items.STONE_PICKAXE), "Stone Pickaxe");
            return new ToolInfo(required, true, new ItemStack(Items.WOODEN_PICKAXE), "Pickaxe");
        }
        if (state.is(BlockTags.MINEABLE_WITH_AXE)) return new ToolInfo(required, true, new ItemStack(Items.WOODEN_AXE), "Axe");
        if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)) return new ToolInfo(required, true, new ItemStack(Items.WOODEN_SHOVEL), "Shovel");
        if (state.is(BlockTags.MINEABLE_WITH_HOE)) return new ToolInfo(required, true, new ItemStack(Items.WOODEN_HOE), "Hoe");
        if (required) return new ToolInfo(true, true, new ItemStack(Items.IRON_PICKAXE), "Suitable Tool");
        return new ToolInfo(false, false, ItemStack.EMPTY, "No tool required");
    }

    private static String sourceName(final String namespace) {
        // Vanilla gets a fixed label, and other namespaces use the loaded mod's display name. If
        // no mod container matches, the namespace is prettified instead.
        if (namespace.equals("minecraft")) return "Minecraft • Vanilla";
        return ModList.getModContainerById(namespace)
            .map(mod -> mod.getModInfo().getDisplayName() + " • Modded")
            .orElseGet(() -> pretty(namespace) + " • Modded");
    }

    private static String pretty(final String namespace) {
        // Hyphens and underscores both split words, empty pieces are skipped and each first letter
        // is upper-cased: "more-cool_stuff" becomes "More Cool Stuff".
        final String[] words = namespace.replace('-', '_').split("_");
        final StringBuilder out = new StringBuilder();
        for (final String word : words) {
            if (word.isBlank()) continue;
            if (!out.isEmpty()) out.append(' ');
            out.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return out.toString();
    }

    /**
     * hasToolInfo decides whether a tool row and recipe hint are drawn; icon and label feed that
     * row.
     */
    private record ToolInfo(boolean required, boolean hasToolInfo, ItemStack icon, String label) {}
}
