/*
 * Produces random scale modifiers from a normal distribution and clips them into a range. The
 * no-argument calculateScale uses the mean, spread and bounds set at construction. The
 * two-argument form ignores them and derives its own mean and spread from the given range. Each
 * call draws two fresh uniform numbers from the current thread's ThreadLocalRandom, so an instance
 * holds no mutable state. Category lookup delegates to ScaleCategory.fromScale and does not use
 * the bounds.
 */
package net.valvatia.cobblemon.scale.common.math;

import java.util.concurrent.ThreadLocalRandom;

import net.valvatia.cobblemon.scale.api.ScaleCategory;
import net.valvatia.cobblemon.scale.api.SizingAlgorithm;

/**
 * Implementation of the sizing algorithm utilizing Gaussian probability distribution (Bell Curve).
 * <p>
 * Computes smooth, naturalistic scaling clustering around a mean (µ),
 * using the Box-Muller transform to map uniform random variations onto a normal curve.
 * </p>
 */
public final class GaussianScaleProvider implements SizingAlgorithm {

    /**
     * Clipping bounds for the no-argument calculateScale, also reported through getMinScale and
     * getMaxScale.
     */
    private final float minScale;
    private final float maxScale;

    /** Statistical mean parameter (µ). */
    private final float mean;

    /** Spatial deviation parameter (σ). Controls width of the distribution curve. */
    private final float stdDev;

    /**
     * Builds a Gaussian distribution engine bounded within custom minimum and maximum limit boundaries.
     *
     * @param minScale absolute floor threshold modifier
     * @param maxScale absolute ceiling threshold modifier
     * @param mean target mean distribution targeting position
     * @param stdDev spread width controlling size-variance tightness
     */
    public GaussianScaleProvider(float minScale, float maxScale, float mean, float stdDev) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.mean = mean;
        this.stdDev = stdDev;
    }

    /**
     * Initializes default parameters
     * (Min: 0.5, Max: 2.0, Centered at 1.0 with a Standard Deviation of 0.18).
     */
    public GaussianScaleProvider() {
        // With these defaults, values beyond about 2.8 deviations below the mean are clipped to
        // 0.5. Values above the mean never reach 2.0, because a draw is limited to about 5.68
        // deviations.
        this(0.5f, 2.0f, 1.0f, 0.18f);
    }

    /**
     * Calculates a random size variation using the global threshold parameters provided.
     * <p>
     * Implementation utilizes the Box-Muller transform of uniform distributions.
     * Values falling outside target boundaries are clipped to guarantee safety.
     * </p>
     *
     * @return scalar modifier representing mapped gaussian variation
     */
    @Override
    public float calculateScale() {
        ThreadLocalRandom rng = ThreadLocalRandom.current();
        // u1 stays in [1e-7, 1), which caps sqrt(-2 ln u1) at about 5.68, so no draw lands further
        // than that many deviations from the mean.
        double u1 = rng.nextDouble(1e-7, 1.0); // Avoid log(0) boundary errors
        double u2 = rng.nextDouble();

        // Sample standard Gaussian distribution N(0, 1) using Box-Muller
        double z0 = Math.sqrt(-2.0 * Math.log(u1)) * Math.cos(2.0 * Math.PI * u2);

        // With defaults, z0 = 1.5 gives 1.0 + 1.5 * 0.18 = 1.27. z0 = -3 gives 0.46, which the
        // next line raises to 0.5. Out-of-range draws pile up exactly at the bounds rather than
        // being redrawn.
        float rawScale = (float) (this.mean + z0 * this.stdDev);

        return Math.max(this.minScale, Math.min(this.maxScale, rawScale));
    }

    /**
     * Calculates a custom Gaussian size spread scoped to the supplied range.
     * <p>
     * The mean sits at the range midpoint and the standard deviation is 1/6th of the supplied range.
     * </p>
     *
     * @param customMin custom floor threshold modifier
     * @param customMax custom ceiling threshold modifier
     * @return scalar modifier mapped onto the custom range
     */
    @Override
    public float calculateScale(float customMin, float customMax) {
        // Range 0.5 to 2.0 gives mean 1.25 and deviation 0.25. Equal bounds give deviation 0 and
        // always return that value. If customMin exceeds customMax, the final clamp returns
        // customMin for every draw.
        float customMean = (customMin + customMax) * 0.5f;
        float customStdDev = (customMax - customMin) / 6.0f; // Constrain vast majority (99.7%) to bounds

        ThreadLocalRandom rng = ThreadLocalRandom.current();
        double u1 = rng.nextDouble(1e-7, 1.0);
        double u2 = rng.nextDouble();

        double z0 = Math.sqrt(-2.0 * Math.log(u1)) * Math.cos(2.0 * Math.PI * u2);
        float rawScale = (float) (customMean + z0 * customStdDev);

        return Math.max(customMin, Math.min(customMax, rawScale));
    }

    /**
     * Returns the size category for the given scale using the standard scale thresholds.
     *
     * @param scale local scale value
     * @return calculated size classification category
     */
    @Override
    public ScaleCategory getCategory(float scale) {
        // The scale is judged against ScaleCategory's own thresholds, not this instance's minScale
        // or maxScale.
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
        // Identifier for this algorithm; the other providers return gen9 and uniform.
        return "gaussian";
    }
}
