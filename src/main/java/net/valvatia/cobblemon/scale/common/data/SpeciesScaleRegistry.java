/*
 * Builds a lookup from lowercase species name to its SpeciesScaleOverride out of the
 * species_scales JSON files that datapacks supply. On each reload, method_18788 forwards to apply,
 * which decodes every file, indexes each listed name and then swaps the result into the shared
 * static map. Spawn-time scaling calls getOverride to find the rule for a species.
 */
package net.valvatia.cobblemon.scale.common.data;

import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

/**
 * JSON data loader reading species scaling settings files from datapack paths.
 */
public class SpeciesScaleRegistry extends class_4309 {

    private static final Gson GSON = new Gson();
    /**
     * Shared by all instances and read statically by getOverride; apply replaces its whole
     * contents on every reload.
     */
    private static final Map<String, SpeciesScaleOverride> SPECIES_OVERRIDES = new HashMap<>();

    public SpeciesScaleRegistry() {
        super(GSON, "species_scales");
    }

    protected void apply(Map<class_2960, JsonElement> jsonMap, class_3300 resourceManager, class_3695 profiler) {
        CobbleScaleCore.LOGGER.info("Loading species scale overrides from datapacks...");

        // Rules are gathered in a fresh map and swapped in only at the end, so a reload never
        // mixes old and new rules, and a file that fails to decode simply contributes nothing.
        Map<String, SpeciesScaleOverride> newMap = new HashMap<>();
        for (Map.Entry<class_2960, JsonElement> entry : jsonMap.entrySet()) {
            class_2960 id = entry.getKey();
            JsonElement json = entry.getValue();

            SpeciesScaleOverride.CODEC.parse(JsonOps.INSTANCE, json)
                    .resultOrPartial(err -> CobbleScaleCore.LOGGER.error("Failed to parse species scale datapack file {}: {}", id, err))
                    .ifPresent(override -> {
                        for (String speciesName : override.species()) {
                            if (speciesName != null && !speciesName.isBlank()) {
                                // Trimming and lowercasing make a padded or capitalised name match
                                // the lookup key; if two files list the same name, the entry the
                                // loop reaches last wins, so the map's iteration order decides.
                                newMap.put(speciesName.trim().toLowerCase(Locale.ROOT), override);
                            }
                        }
                    });
        }

        SPECIES_OVERRIDES.clear();
        SPECIES_OVERRIDES.putAll(newMap);
        // The first count is distinct species names; the second counts every file seen, including
        // ones that failed to decode.
        CobbleScaleCore.LOGGER.info("Successfully loaded {} species scale rules across {} datapack files", SPECIES_OVERRIDES.size(), jsonMap.size());
    }

    /**
     * Fetches any matching datapack configuration for a specific Cobblemon species.
     *
     * @param species The species reference to check.
     * @return Configured limit overrides, or null if untouched.
     */
    public static SpeciesScaleOverride getOverride(Species species) {
        if (species == null) return null;
        // The lookup lowercases the species name but does not trim it, and it ignores the form, so
        // all forms of a species share one rule.
        return SPECIES_OVERRIDES.get(species.getName().toLowerCase(Locale.ROOT));
    }

    // Reload apply stage entry point; delegates to apply.
    @Override
    protected void method_18788(Map<class_2960, JsonElement> jsonMap, class_3300 resourceManager, class_3695 profiler) {
        apply(jsonMap, resourceManager, profiler);
    }
}
