// Stand-in for Cobblemon's RenderHelper: draws a text at a scale, through the draw context, which
// records it; a centred text is drawn half its scaled width to the left.
package com.cobblemon.mod.common.client.render;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class RenderHelperKt {
    private RenderHelperKt() {}

    public static void drawScaledText(class_332 context, class_2960 font, class_2561 text, float x, float y, float scale, float opacity,
                                      int maxCharacterWidth, int colour, boolean centered, boolean shadow, Integer pMouseX, Integer pMouseY) {
        class_327 renderer = class_310.method_1551().field_1772;
        String string = text.getString();
        float left = centered ? x - renderer.method_1727(string) * scale / 2 : x;
        context.method_51433(renderer, string, (int) left, (int) y, colour, shadow);
    }
}
