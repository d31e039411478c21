// Stand-in for Cobblemon's FormData: a form's base scale and its height in decimetres.
package com.cobblemon.mod.common.pokemon;

public class FormData {
    private final float baseScale;
    private final float height;

    public FormData(float baseScale, float height) {
        this.baseScale = baseScale;
        this.height = height;
    }

    public float getBaseScale() {
        return baseScale;
    }

    public float getHeight() {
        return height;
    }
}
