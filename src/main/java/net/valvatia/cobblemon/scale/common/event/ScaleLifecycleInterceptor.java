/*
 * Rolls a random size multiplier for a Pokemon whenever Cobblemon produces one through a wild
 * spawn, a Poke Snack, a fishing bobber, a starter pick or a fossil revival. Every handler funnels
 * into applyScaleToPokemon, which reads the live ScaleConfig, takes bounds from a datapack
 * override or from the config, asks the active algorithm for a value, floors the visible size and
 * stores the result on the Pokemon. Entity-backed spawns then call method_18382 on the entity,
 * while the starter and fossil paths push the new scale to the receiving player in a packet.
 * register must be called once to attach the five listeners.
 */
package net.valvatia.cobblemon.scale.common.event;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.cooking.PokeSnackSpawnPokemonEvent;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.fishing.BobberSpawnPokemonEvent;
import com.cobblemon.mod.common.api.events.pokemon.FossilRevivedEvent;
import com.cobblemon.mod.common.api.events.starter.StarterChosenEvent;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.concurrent.ThreadLocalRandom;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.valvatia.cobblemon.scale.common.config.ScaleConfig;
import net.valvatia.cobblemon.scale.common.config.ScaleConfigManager;
import net.valvatia.cobblemon.scale.common.data.SpeciesScaleOverride;
import net.valvatia.cobblemon.scale.common.data.SpeciesScaleRegistry;
import net.valvatia.cobblemon.scale.common.network.ClientboundPokemonScalePacket;
import net.minecraft.class_3222;

/**
 * Intercepts entity spawns across wilds, bait catches, fossil restorations,
 * and starter selection events to attach scaling variables.
 */
public final class ScaleLifecycleInterceptor {

    private ScaleLifecycleInterceptor() {}

    /**
     * Subscribes the scaling handlers to Cobblemon's events.
     */
    public static void register() {
        // Intercept natural wild entity spawns
        CobblemonEvents.POKEMON_ENTITY_SPAWN.subscribe(Priority.NORMAL, ScaleLifecycleInterceptor::onPokemonSpawn);

        // Intercept spawns from Poke Snacks
        CobblemonEvents.POKE_SNACK_SPAWN_POKEMON_POST.subscribe(Priority.NORMAL, ScaleLifecycleInterceptor::onSnackSpawn);

        // Intercept fishing bobber spawns
        CobblemonEvents.BOBBER_SPAWN_POKEMON_POST.subscribe(Priority.NORMAL, ScaleLifecycleInterceptor::onBobberSpawn);

        // Intercept starter selections and fossil revivals
        CobblemonEvents.STARTER_CHOSEN.subscribe(Priority.NORMAL, ScaleLifecycleInterceptor::onStarterChosen);
        CobblemonEvents.FOSSIL_REVIVED.subscribe(Priority.NORMAL, ScaleLifecycleInterceptor::onFossilRevived);
    }

    /**
     * Wild, snack and bobber spawns pass no player, so no packet is sent; the entity call runs
     * only after the modifier has been stored.
     */
    private static void onPokemonSpawn(SpawnEvent<PokemonEntity> event) {
        PokemonEntity entity = event.getEntity();
        if (entity != null) {
            applyScaleToPokemon(entity.getPokemon(), null, false);
            entity.method_18382(); // Recalculate entity dimensions to match the new scale
        }
    }

    private static void onSnackSpawn(PokeSnackSpawnPokemonEvent.Post event) {
        PokemonEntity entity = event.getPokemonEntity();
        if (entity != null) {
            applyScaleToPokemon(entity.getPokemon(), null, false);
            entity.method_18382();
        }
    }

    private static void onBobberSpawn(BobberSpawnPokemonEvent.Post event) {
        PokemonEntity entity = event.getPokemon();
        if (entity != null) {
            applyScaleToPokemon(entity.getPokemon(), null, false);
            entity.method_18382();
        }
    }

    private static void onStarterChosen(StarterChosenEvent event) {
        // Starters and fossils come with a player, so the rolled scale is also sent to that
        // player; no entity call is made on this path.
        applyScaleToPokemon(event.getPokemon(), event.getPlayer(), true);
    }

    private static void onFossilRevived(FossilRevivedEvent event) {
        applyScaleToPokemon(event.getPokemon(), event.getPlayer(), true);
    }

    /**
     * Core size mutation solver applying sizing rules and optional client synchronization.
     */
    private static void applyScaleToPokemon(Pokemon pokemon, class_3222 player, boolean requireClientSync) {
        // A missing Pokemon is ignored, so an event that carries none never throws.
        if (pokemon == null) return;

        // Read once per call, so a config update takes effect from the next event on.
        ScaleConfig config = ScaleConfigManager.getConfig();

        // Step 1: Check modification chances. If failed, leave default species sizing untouched
        if (ThreadLocalRandom.current().nextFloat() > config.modificationChance()) {
            // nextFloat lies in [0, 1). With chance 0.85, a roll of 0.9 returns here, so about 15%
            // of Pokemon keep their existing scale. A chance of 1 modifies every Pokemon, and a
            // chance of 0 still modifies one whose roll is exactly 0.
            return;
        }

        // Step 2: Fetch custom datapack limits if overriding configuration exists
        SpeciesScaleOverride override = SpeciesScaleRegistry.getOverride(pokemon.getSpecies());
        // An override replaces both bounds together; an override min is never paired with the
        // config max.
        float minBound = (override != null) ? override.minScale() : config.minScaleModifier();
        float maxBound = (override != null) ? override.maxScale() : config.maxScaleModifier();

        // Step 3: Run the active sizing algorithm within the bounds
        float calculatedScale = CobbleScaleCore.getActiveAlgorithm().calculateScale(minBound, maxBound);

        // Step 4: Floor size safety clamp
        // Keeps forms with a small base scale from shrinking below the configured absolute minimum.
        float baseScale = pokemon.getForm().getBaseScale();
        // Skips the floor for a zero or near-zero base scale, which also keeps the division below
        // away from zero.
        if (baseScale > 0.001f) {
            float finalPlayerVisibleSize = baseScale * calculatedScale;
            if (finalPlayerVisibleSize < config.minAbsoluteScale()) {
                float compensationFactor = config.minAbsoluteScale() / baseScale;
                // Worked case: base 0.2, roll 1.0, floor 0.25 gives a visible size of 0.2, so the
                // factor is 0.25/0.2 = 1.25; with maxBound 1.1 the cap wins and the visible size
                // ends at 0.22, still below the floor.
                calculatedScale = Math.min(maxBound, compensationFactor);
            }
        }

        // Step 5: Apply the computed scale modifier
        pokemon.setScaleModifier(calculatedScale);

        // Step 6: Send the new scale to the owning player
        if (requireClientSync && player != null) {
            // The packet carries the same value just stored on the Pokemon, so the player's copy
            // matches the server's.
            CobbleScaleCore.getPlatform().sendToPlayer(player, new ClientboundPokemonScalePacket(() -> pokemon, calculatedScale, false));
        }
    }
}
