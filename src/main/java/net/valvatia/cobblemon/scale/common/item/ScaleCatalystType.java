/*
 * Defines the five catalyst behaviours, each a number plus a flag saying whether that number is
 * added to the current scale modifier or stands as an absolute value.
 */
package net.valvatia.cobblemon.scale.common.item;

/**
 * Operational modes classifying the sizing logic of catalysts.
 */
public enum ScaleCatalystType {

    /**
     * Reduces size modifier by a preset -0.1 increment step.
     */
    MICRO(-0.1f, true),

    /**
     * Expands size modifier by a preset +0.1 increment step.
     */
    MACRO(0.1f, true),

    /**
     * Resets and forces scale straight to minimum threshold parameters.
     */
    PYGMY(0.2f, false),

    /**
     * Resets and forces scale straight to maximum capacity constraints.
     */
    TITAN(2.0f, false),

    /**
     * Resets customized scale back to a standard 1.0 state.
     */
    STABILIZER(1.0f, false);

    /** Direct value used for addition (if incremental) or assignment (if absolute). */
    private final float deltaOrAbsoluteValue;

    /** True if value adds onto the current active rate; false if overriding it. */
    private final boolean isIncremental;

    /**
     * The pair is fixed per constant; nothing changes it after construction.
     */
    ScaleCatalystType(float deltaOrAbsoluteValue, boolean isIncremental) {
        this.deltaOrAbsoluteValue = deltaOrAbsoluteValue;
        this.isIncremental = isIncremental;
    }

    /**
     * Retrieves value representing a delta increment or an absolute scale.
     *
     * @return numeric target scalar parameter
     */
    public float getDeltaOrAbsoluteValue() {
        // For MICRO and MACRO this is a signed step, so adding it moves the modifier down or up by
        // 0.1. ScaleCatalystItem reads it only when isIncremental() is true.
        return deltaOrAbsoluteValue;
    }

    /**
     * Returns true if the scale operation alters size incrementally instead of overriding it.
     *
     * @return true if math is incremental
     */
    public boolean isIncremental() {
        // True only for MICRO and MACRO. ScaleCatalystItem refuses these two at a bound instead of
        // clamping at once.
        return isIncremental;
    }
}
