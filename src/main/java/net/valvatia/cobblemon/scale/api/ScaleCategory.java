/*
 * Nine size bands in ascending order. Each pairs a float scale range with an inclusive 0-255 byte
 * range, plus a short code, a display name and a hex colour. fromScale and fromDiscreteByte map a
 * value to its band by walking values() in declaration order, so reordering the constants changes
 * their results.
 */
package net.valvatia.cobblemon.scale.api;

/**
 * Defines standard height-based categories representing a discrete Pokémon's size configuration.
 */
public enum ScaleCategory {
    XXXS("XXXS", "Micro", "#38BDF8", 0.0f, 0.58f, 0, 0),
    XXS("XXS", "Miniature", "#60A5FA", 0.59f, 0.72f, 1, 24),
    XS("XS", "Small", "#34D399", 0.73f, 0.84f, 25, 59),
    S("S", "Compact", "#A3E635", 0.85f, 0.94f, 60, 99),
    M("M", "Standard", "#F8FAFC", 0.95f, 1.05f, 100, 155),
    L("L", "Substantial", "#FBBF24", 1.06f, 1.18f, 156, 195),
    XL("XL", "Large", "#FB923C", 1.19f, 1.38f, 196, 230),
    XXL("XXL", "Colossal", "#F87171", 1.39f, 1.65f, 231, 254),
    XXXL("XXXL", "Titan", "#C084FC", 1.66f, 10.0f, 255, 255);

    private final String code;
    private final String displayName;
    private final String hexColor;
    private final float minScale;
    private final float maxScale;
    private final int gen9Min;
    private final int gen9Max;

    ScaleCategory(String code, String displayName, String hexColor, float minScale, float maxScale, int gen9Min, int gen9Max) {
        this.code = code;
        this.displayName = displayName;
        this.hexColor = hexColor;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.gen9Min = gen9Min;
        this.gen9Max = gen9Max;
    }

    public String getCode() { return code; }
    public String getDisplayName() { return displayName; }
    public String getHexColor() { return hexColor; }
    public float getMinScale() { return minScale; }
    public float getMaxScale() { return maxScale; }
    public int getGen9Min() { return gen9Min; }
    public int getGen9Max() { return gen9Max; }

    /**
     * Maps a continuous scale to its category; values between two ranges go to the upper one.
     */
    public static ScaleCategory fromScale(float scale) {
        // Anything at or below 0.58, including zero and negative scales, is XXXS; for example 0.3
        // returns here.
        if (scale <= XXXS.maxScale) return XXXS;
        // Only the lower bound is checked, so a scale above XXXL's 10.0 maximum, such as 12, still
        // returns XXXL.
        if (scale >= XXXL.minScale) return XXXL;

        // Only maxScale is compared, so a value in a gap between ranges lands in the next band:
        // 0.585 fails XXXS's 0.58 test and returns XXS, and 1.655 returns XXXL.
        for (ScaleCategory cat : values()) {
            if (scale <= cat.maxScale) {
                return cat;
            }
        }
        // Reached for NaN, since every comparison with NaN above is false.
        return M;
    }

    /**
     * Maps Generation IX size byte (0-255)
     */
    public static ScaleCategory fromDiscreteByte(int byteValue) {
        // Clamping pins out-of-range input to the ends, so -5 gives XXXS and 300 gives XXXL.
        int clamped = Math.max(0, Math.min(255, byteValue));
        for (ScaleCategory cat : values()) {
            // The byte ranges are contiguous and do not overlap, so each clamped value matches
            // exactly one band; both 100 and 155 give M.
            if (clamped >= cat.gen9Min && clamped <= cat.gen9Max) {
                return cat;
            }
        }
        return M;
    }
}
