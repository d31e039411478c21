/*
 * Draws scale modifiers uniformly between two bounds using the current thread's ThreadLocalRandom;
 * the no-argument form reuses the stored bounds. Categories come from ScaleCategory.fromScale, the
 * same path the Gaussian provider uses, so the bounds affect only drawing.
 */
package net.valvatia.cobblemon.scale.common.math;

import java.util.concurrent.ThreadLocalRandom;

import net.valvatia.cobblemon.scale.api.ScaleCategory;
import net.valvatia.cobblemon.scale.api.SizingAlgorithm;

/**
 * Implementation of the sizing algorithm utilizing uniform, mathematically-even randomization.
 * <p>
 * Guarantees an independent, equal selection probability across the range of minimum to maximum
 * boundary variables.
 * </p>
 */
public final class UniformScaleProvider implements SizingAlgorithm {

    private final float minScale;
    private final float maxScale;

    /**
     * Instantiates a randomizer restricted within custom scaling constraints.
     *
     * @param minScale absolute size floor modifier limit
     * @param maxScale absolute size ceiling modifier limit
     */
    public UniformScaleProvider(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    /**
     * Default uniform distribution bounded by common practical limit parameters
     * (Min: 0.2, Max: 2.0).
     */
    public UniformScaleProvider() {
        // This default floor of 0.2 is lower than the 0.5 used by the Gaussian and Gen9 defaults.
        this(0.2f, 2.0f);
    }

    /**
     * Spawns a flat randomized probability scalar value across defined range metrics.
     *
     * @return flat scalar size factor instantiation modifier
     */
    @Override
    public float calculateScale() {
        return calculateScale(this.minScale, this.maxScale);
    }

    /**
     * Spawns a flat randomized probability scalar value scoped inside custom boundary parameters.
     *
     * @param customMin localized minimum threshold modifier boundary
     * @param customMax localized maximum threshold modifier boundary
     * @return spawned custom uniform modifier
     */
    @Override
    public float calculateScale(float customMin, float customMax) {
        float roll = ThreadLocalRandom.current().nextFloat();
        // nextFloat lies in [0, 1), so results run from customMin toward customMax; with 0.2 to
        // 2.0, a roll of 0.5 gives 1.1. Swapped bounds still give values between them, e.g. from
        // 2.0 down toward 0.2.
        return customMin + roll * (customMax - customMin);
    }

    /**
     * Returns the size category for the given scale using the standard scale thresholds.
     *
     * @param scale localized entity scale parameter
     * @return standardized classification category marker
     */
    @Override
    public ScaleCategory getCategory(float scale) {
        // The result does not depend on this instance's minScale or maxScale.
        return ScaleCategory.fromScale(scale);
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
        return "uniform";
    }
}
