package net.valvatia.cobblemon.scale.common.render;

import com.cobblemon.mod.common.client.CobblemonResources;
import com.cobblemon.mod.common.client.render.RenderHelperKt;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.awt.Color;
import java.util.Locale;

import net.valvatia.cobblemon.scale.api.CobbleScaleAPI;
import net.valvatia.cobblemon.scale.api.ScaleCategory;
import net.valvatia.cobblemon.scale.common.config.ScaleConfigManager;
import net.valvatia.cobblemon.scale.common.data.SpeciesScaleOverride;
import net.valvatia.cobblemon.scale.common.data.SpeciesScaleRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Renderer for displaying scale information in GUI components.
 *
 * <p>Provides utilities for rendering scale badges and information tabs.</p>
 */
public final class ScaleBadgeRenderer {
    
    private ScaleBadgeRenderer() {
    }
    
    /**
     * Renders a scale category badge at the specified location.
     *
     * <p>Displays the scale category name in the category's hex color.</p>
     *
     * @param context Drawing context for rendering
     * @param pokemon Pokemon whose scale category to display
     * @param x X coordinate for the text anchor
     * @param y Y coordinate for the text anchor
     */
    public static void renderScaleBadge(class_332 context, Pokemon pokemon, float x, float y) {
        if (pokemon == null || context == null) {
            return;
        }
        
        ScaleCategory category = CobbleScaleAPI.getScaleCategory(pokemon);
        String displayName = category.getDisplayName();
        int color = Color.decode(category.getHexColor()).getRGB();
        
        // Render the scale category badge using Cobblemon's styled text rendering
        try {
            RenderHelperKt.drawScaledText(context, CobblemonResources.INSTANCE.getDEFAULT_LARGE(), class_2561.method_43470(displayName), x, y, 0.7f, 1.0f, Integer.MAX_VALUE, color, false, true, null, null);
        } catch (Exception ignored) {
            // Fall back to basic text rendering if styled rendering fails
            context.method_51433(class_310.method_1551().field_1772, displayName, (int) x, (int) y, color, false);
        }
    }
    
    /**
     * Renders a scale information tab.
     *
     * <p>Displays scale category, multiplier, height, variance and the allowed
     * scale range as a header followed by label/value rows.</p>
     *
     * @param context Drawing context for rendering
     * @param pokemon Pokemon whose scale information to display
     * @param originX X coordinate of the info panel origin
     * @param originY Y coordinate of the info panel origin
     */
    public static void renderScaleTab(class_332 context, Pokemon pokemon, int originX, int originY) {
        if (pokemon == null || context == null) {
            return;
        }
        
        ScaleCategory category = CobbleScaleAPI.getScaleCategory(pokemon);
        float scale = pokemon.getScaleModifier();
        int tierColor = Color.decode(category.getHexColor()).getRGB();
        
        // Render the section header
        float headerX = originX + 40;
        float headerY = originY + 129.5f;
        try {
            RenderHelperKt.drawScaledText(context, null, class_2561.method_43470("Scale").method_27692(class_124.field_1067), headerX, headerY, 0.5f, 1.0f, Integer.MAX_VALUE, 0xFFFFFF, true, false, null, null);
        } catch (Exception ignored) {
            context.method_25300(class_310.method_1551().field_1772, "Scale", (int) headerX, (int) headerY, 0xFFFFFF);
        }
        
        // Species overrides take precedence over the global scale bounds
        SpeciesScaleOverride override = SpeciesScaleRegistry.getOverride(pokemon.getSpecies());
        float minMult = override != null ? override.minScale() : ScaleConfigManager.getConfig().minScaleModifier();
        float maxMult = override != null ? override.maxScale() : ScaleConfigManager.getConfig().maxScaleModifier();
        float variance = (scale - 1.0f) * 100f;
        float heightMeters = pokemon.getForm().getHeight() / 10f * scale;
        
        // Each row: label, value, value color
        String[][] lines = {
            {"Tier", category.getDisplayName(), String.valueOf(tierColor)},
            {"Scale", String.format(Locale.ROOT, "%.2fx", scale), String.valueOf(0xFFFFFF)},
            {"Height", String.format(Locale.ROOT, "%.2fm", heightMeters), String.valueOf(0xFFFFFF)},
            {"Variance", String.format(Locale.ROOT, "%+.0f%%", variance),
                String.valueOf(variance < 0 ? 0x55FFFF : (variance > 0 ? 0xFFAA00 : 0xFFFFFF))},
            {"Min", String.format(Locale.ROOT, "%.2fx", minMult), String.valueOf(0xFFFFFF)},
            {"Max", String.format(Locale.ROOT, "%.2fx", maxMult), String.valueOf(0xFFFFFF)}
        };
        
        float lineX = originX + 13;
        float labelOffset = 52f;
        
        // Render each scale information line
        for (int i = 0; i < lines.length; i++) {
            float lineY = originY + 139 + (i * 10);
            String labelText = lines[i][0];
            String valueText = lines[i][1];
            int valueColor = Integer.parseInt(lines[i][2]);
            
            try {
                // Render label and value with color styling
                RenderHelperKt.drawScaledText(context, null, class_2561.method_43470(labelText), lineX, lineY, 0.5f, 1.0f, Integer.MAX_VALUE, 0xFFFFFF, false, true, null, null);
                RenderHelperKt.drawScaledText(context, null, class_2561.method_43470(valueText), lineX + labelOffset, lineY, 0.5f, 1.0f, 26, valueColor, true, true, null, null);
            } catch (Exception ignored) {
                // Fall back to basic text rendering if styled rendering fails
                context.method_51433(class_310.method_1551().field_1772, labelText, (int) lineX, (int) lineY, 0xFFFFFF, true);
                int textWidth = class_310.method_1551().field_1772.method_1727(valueText);
                context.method_51433(class_310.method_1551().field_1772, valueText, (int) (lineX + labelOffset - textWidth / 2.0f), (int) lineY, valueColor, true);
            }
        }
    }
}
