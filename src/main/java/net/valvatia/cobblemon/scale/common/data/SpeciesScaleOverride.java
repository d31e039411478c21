/*
 * Describes one datapack rule: the species names it covers and the min and max multipliers that
 * replace the global config bounds for them. species, min_scale and max_scale are required, so a
 * file missing any of them fails to decode; weight_bias and display_tag may be absent.
 */
package net.valvatia.cobblemon.scale.common.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

/**
 * Declarative schema tracking the per-species scaling parameters applied via datapacks.
 * Allows datapacks to override default global bounds.
 */
public record SpeciesScaleOverride(
        List<String> species,
        float minScale,
        float maxScale,
        Optional<Float> weightBias,
        Optional<String> displayTag
) {
    /**
     * Keys use snake_case, unlike the camelCase keys of config.json; names are stored as given,
     * and SpeciesScaleRegistry trims and lowercases them when indexing.
     */
    public static final Codec<SpeciesScaleOverride> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.listOf().fieldOf("species").forGetter(SpeciesScaleOverride::species),
            Codec.FLOAT.fieldOf("min_scale").forGetter(SpeciesScaleOverride::minScale),
            Codec.FLOAT.fieldOf("max_scale").forGetter(SpeciesScaleOverride::maxScale),
            Codec.FLOAT.optionalFieldOf("weight_bias").forGetter(SpeciesScaleOverride::weightBias),
            Codec.STRING.optionalFieldOf("display_tag").forGetter(SpeciesScaleOverride::displayTag)
    ).apply(instance, SpeciesScaleOverride::new));
}
