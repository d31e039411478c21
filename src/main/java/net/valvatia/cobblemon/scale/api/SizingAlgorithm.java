package net.valvatia.cobblemon.scale.api;

/**
 * Defines how scale modifier distribution is generated.
 */
public interface SizingAlgorithm {

    /**
     * Generates a single random scale multiplier float based on the underlying
     * statistical or mathematical formula.
     */
    float calculateScale();

    /**
     * Calculates a random scale multiplier within two explicitly supplied bounds.
     *
     * @param customMin Lower bound of the multiplier
     * @param customMax Upper bound of the multiplier
     * @return   The resulting scale multiplier
     */
    float calculateScale(float customMin, float customMax);

    /**
     * Maps an existing float multiplier to its ScaleCategory enum class.
     *
     * @param scale The raw scale multiplier
     * @return The corresponding scale classification grade
     */
    ScaleCategory getCategory(float scale);

    /**
     * Gets the minimum bounds configured for this sizing algorithm.
     */
    float getMinScale();

    /**
     * Gets the maximum bounds configured for this sizing algorithm.
     */
    float getMaxScale();

    /**
     * Returns a readable descriptor of this algorithm.
     */
    String getAlgorithmId();
}
