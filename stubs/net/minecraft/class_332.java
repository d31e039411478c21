// Stand-in for Minecraft's class_332 (DrawContext): records each text drawn, where and in what colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_332 {
    /** Each text drawn, as "text @ x,y #RRGGBB", oldest first. */
    public final List<String> drawn = new ArrayList<>();

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format(Locale.ROOT, "%s @ %d,%d #%06X", text, x, y, color & 0xFFFFFF));
        return x + font.method_1727(text);
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        method_51433(font, text, centerX - font.method_1727(text) / 2, y, color, true);
    }
}
