/*
 * Holds every tunable for scale rolling, mount limits and command permission levels as one
 * immutable record. CODEC reads and writes it as JSON: every key is optional and falls back to a
 * literal that repeats the matching DEFAULT component, so a default changed in one place must be
 * changed in the other. If they differ, a partial file and a freshly written file would load
 * different values. ScaleConfigManager decodes this record from disk and hands out the live
 * instance; the with-methods build altered copies for updateConfig to install. The min/max
 * modifiers bound the rolled multiplier, minAbsoluteScale floors the visible size, and the
 * shoulder and riding fields are compared against each Pokemon's stored multiplier.
 */
package net.valvatia.cobblemon.scale.common.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Immutable configuration schema for scale generation, mounting limits and command permissions.
 */
public record ScaleConfig(
        float modificationChance,
        float minScaleModifier,
        float maxScaleModifier,
        float minAbsoluteScale,
        float shoulderMountThreshold,
        float minRidingScale,
        float maxRidingScale,
        String sizingAlgorithm,
        float gaussianMean,
        float gaussianStdDev,
        boolean enableCatalystRecipes,
        int commandPermissionLevel,
        int userCommandPermissionLevel
) {

    /**
     * Default configuration values.
     */
    public static final ScaleConfig DEFAULT = new ScaleConfig(
            0.85f, 0.5f, 2.0f, 0.25f, 1.3f, 0.65f, 2.2f,
            "gaussian", 1.0f, 0.18f, true, 2, 0
    );

    /**
     * Serialization schema; missing keys fall back to the default values.
     */
    public static final Codec<ScaleConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.optionalFieldOf("modificationChance", 0.85f).forGetter(ScaleConfig::modificationChance),
            Codec.FLOAT.optionalFieldOf("minScaleModifier", 0.5f).forGetter(ScaleConfig::minScaleModifier),
            Codec.FLOAT.optionalFieldOf("maxScaleModifier", 2.0f).forGetter(ScaleConfig::maxScaleModifier),
            Codec.FLOAT.optionalFieldOf("minAbsoluteScale", 0.25f).forGetter(ScaleConfig::minAbsoluteScale),
            Codec.FLOAT.optionalFieldOf("shoulderMountThreshold", 1.3f).forGetter(ScaleConfig::shoulderMountThreshold),
            Codec.FLOAT.optionalFieldOf("minRidingScale", 0.65f).forGetter(ScaleConfig::minRidingScale),
            Codec.FLOAT.optionalFieldOf("maxRidingScale", 2.2f).forGetter(ScaleConfig::maxRidingScale),
            Codec.STRING.optionalFieldOf("sizingAlgorithm", "gaussian").forGetter(ScaleConfig::sizingAlgorithm),
            Codec.FLOAT.optionalFieldOf("gaussianMean", 1.0f).forGetter(ScaleConfig::gaussianMean),
            Codec.FLOAT.optionalFieldOf("gaussianStdDev", 0.18f).forGetter(ScaleConfig::gaussianStdDev),
            Codec.BOOL.optionalFieldOf("enableCatalystRecipes", true).forGetter(ScaleConfig::enableCatalystRecipes),
            Codec.INT.optionalFieldOf("commandPermissionLevel", 2).forGetter(ScaleConfig::commandPermissionLevel),
            Codec.INT.optionalFieldOf("userCommandPermissionLevel", 0).forGetter(ScaleConfig::userCommandPermissionLevel)
    ).apply(instance, ScaleConfig::new));

    /**
     * Returns a copy that differs only in the lower rolling bound; the value is stored as given
     * with no range check, so a caller changing both bounds must keep min no greater than max
     * itself.
     */
    public ScaleConfig withMinScaleModifier(float minScale) {
        return new ScaleConfig(modificationChance, minScale, maxScaleModifier, minAbsoluteScale, shoulderMountThreshold, minRidingScale, maxRidingScale, sizingAlgorithm, gaussianMean, gaussianStdDev, enableCatalystRecipes, commandPermissionLevel, userCommandPermissionLevel);
    }

    /**
     * Copies every component except the upper rolling bound, which is also the cap applied when
     * the absolute-size floor raises a multiplier during spawn scaling.
     */
    public ScaleConfig withMaxScaleModifier(float maxScale) {
        return new ScaleConfig(modificationChance, minScaleModifier, maxScale, minAbsoluteScale, shoulderMountThreshold, minRidingScale, maxRidingScale, sizingAlgorithm, gaussianMean, gaussianStdDev, enableCatalystRecipes, commandPermissionLevel, userCommandPermissionLevel);
    }

    /**
     * Copies every component except the absolute floor on visible size (form base scale times
     * multiplier) that spawn scaling enforces.
     */
    public ScaleConfig withMinAbsoluteScale(float minAbsolute) {
        return new ScaleConfig(modificationChance, minScaleModifier, maxScaleModifier, minAbsolute, shoulderMountThreshold, minRidingScale, maxRidingScale, sizingAlgorithm, gaussianMean, gaussianStdDev, enableCatalystRecipes, commandPermissionLevel, userCommandPermissionLevel);
    }
}
