/*
 * Draws scale modifiers by picking one of 256 evenly spaced values between two bounds, and maps a
 * scale back to that 0–255 index to choose a category. The no-argument calculateScale reuses the
 * two-argument form with the stored bounds. getCategory always normalizes against the stored
 * bounds, so a scale drawn from a custom range is classified as if it came from minScale to
 * maxScale.
 */
package net.valvatia.cobblemon.scale.common.math;

import java.util.concurrent.ThreadLocalRandom;

import net.valvatia.cobblemon.scale.api.ScaleCategory;
import net.valvatia.cobblemon.scale.api.SizingAlgorithm;

/**
 * Implementation of the sizing algorithm based on a discrete byte value.
 * <p>
 * Derives size by mapping an 8-bit unsigned value (0–255) between a minimum
 * and maximum boundary parameter.
 * </p>
 */
public final class Gen9ScaleProvider implements SizingAlgorithm {

    private final float minScale;
    private final float maxScale;

    /**
     * Creates a sizing instance bounded by the given range.
     *
     * @param minScale absolute lowest size-floor modifier threshold
     * @param maxScale absolute highest size-ceiling modifier threshold
     */
    public Gen9ScaleProvider(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    /**
     * Generates a size provider with default parameters
     * (Min: 0.5, Max: 2.0).
     */
    public Gen9ScaleProvider() {
        this(0.5f, 2.0f);
    }

    /**
     * Calculates a generation-style scale mapping via a 1-byte discrete sampling parameter.
     *
     * @return scalar size instantiation modifier value
     */
    @Override
    public float calculateScale() {
        // Same sampling as the custom form, fixed to the constructor's bounds.
        return calculateScale(this.minScale, this.maxScale);
    }

    /**
     * Calculates a custom generation size mapping scoped to unique parameter limits.
     * <p>
     * Mimics 1-byte unsigned discrete lookup matching generation values:
     * <ul>
     * <li>Step: (customMax - customMin) / 255</li>
     * </ul>
     * </p>
     *
     * @param customMin minimum floor modifier parameter
     * @param customMax maximum ceiling modifier parameter
     * @return mapped generation size modifier
     */
    @Override
    public float calculateScale(float customMin, float customMax) {
        int byteValue = ThreadLocalRandom.current().nextInt(256); // Emulate uint8 (0-255)
        // Index 0 gives customMin and 255 gives customMax exactly. With 0.5 to 2.0 each step is
        // about 0.00588, and index 128 gives about 1.253.
        return customMin + (byteValue / 255.0f) * (customMax - customMin);
    }

    /**
     * Maps the scale back onto a discrete byte value and derives the category from it.
     *
     * @param scale runtime active entity scale
     * @return standard classification category
     */
    @Override
    public ScaleCategory getCategory(float scale) {
        // With default bounds, scale 1.25 normalizes to 0.5 and Math.round turns 127.5 into 128.
        // Scales outside the stored bounds are not clamped here, so the index passed on can fall
        // below 0 or above 255.
        float normalized = (scale - this.minScale) / (this.maxScale - this.minScale);
        int discreteByte = Math.round(normalized * 255.0f);
        return ScaleCategory.fromDiscreteByte(discreteByte);
    }

    @Override
    public float getMinScale() {
        return minScale;
    }

    @Override
    public float getMaxScale() {
        return maxScale;
    }

    @Override
    public String getAlgorithmId() {
        return "gen9";
    }
}
