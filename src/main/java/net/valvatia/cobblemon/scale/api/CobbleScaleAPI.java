package net.valvatia.cobblemon.scale.api;

import com.cobblemon.mod.common.pokemon.Pokemon;

/**
 * Core Scaling API Wrapper.
 * Standalone utility bridge to the active sizing algorithm.
 */
public final class CobbleScaleAPI {
    private static SizingAlgorithm activeAlgorithm;

    private CobbleScaleAPI() {}

    /**
     * Sets the global sizing algorithm.
     */
    public static void setActiveAlgorithm(SizingAlgorithm algorithm) {
        activeAlgorithm = algorithm;
    }

    public static SizingAlgorithm getActiveAlgorithm() {
        return activeAlgorithm;
    }

    /**
     * Returns the classification label category for a Pokémon's scale modifier.
     */
    public static ScaleCategory getScaleCategory(Pokemon pokemon) {
        if (pokemon == null) return ScaleCategory.M;
        float scale = pokemon.getScaleModifier();

        if (activeAlgorithm != null) {
            return activeAlgorithm.getCategory(scale);
        }
        return ScaleCategory.fromScale(scale);
    }

    /**
     * Calculates the exact audio frequency modifier for Mon vocalizations.
     * Prevents crazy high frequencies using the bounded clamp [0.55x to 1.45x].
     */
    public static float calculateVoicePitch(float scale) {
        if (scale <= 0f) return 1.0f;
        // Formula: base_pitch = 1 / sqrt(scale)
        float pitch = (float) (1.0 / Math.sqrt(scale));
        // Clamp to [0.55, 1.45]
        return Math.max(0.55f, Math.min(1.45f, pitch));
    }
}
