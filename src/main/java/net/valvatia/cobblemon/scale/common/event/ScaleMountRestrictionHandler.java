/*
 * Enforces size limits on two player actions using the multiplier stored on each Pokemon. A
 * shoulder mount is cancelled when the multiplier is above shoulderMountThreshold, and a ride is
 * cancelled when the multiplier lies outside the range from minRidingScale to maxRidingScale;
 * either way the player gets a translated message first. Limits are read from ScaleConfigManager
 * on every event, so edited values apply at once, and register must run once to attach both
 * listeners.
 */
package net.valvatia.cobblemon.scale.common.event;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.RidePokemonEvent;
import com.cobblemon.mod.common.api.events.pokemon.ShoulderMountEvent;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.valvatia.cobblemon.scale.common.config.ScaleConfig;
import net.valvatia.cobblemon.scale.common.config.ScaleConfigManager;
import net.minecraft.class_2561;

/**
 * Blocks shoulder mounting when the scale exceeds the configured threshold,
 * and blocks riding when the scale falls outside the configured riding bounds.
 */
public final class ScaleMountRestrictionHandler {

    private ScaleMountRestrictionHandler() {}

    /**
     * Subscribes the validation listeners to Cobblemon's mount events.
     */
    public static void register() {
        // Prevent oversized Pokemon from being placed on player shoulders
        CobblemonEvents.SHOULDER_MOUNT.subscribe(Priority.NORMAL, ScaleMountRestrictionHandler::onShoulderMount);

        // Prevent players from riding Pokemon outside the allowed scale range
        CobblemonEvents.RIDE_EVENT_PRE.subscribe(Priority.NORMAL, ScaleMountRestrictionHandler::onAttemptRide);
    }

    /**
     * Cancels shoulder mounting if a Pokemon's scale surpasses the configured threshold.
     */
    private static void onShoulderMount(ShoulderMountEvent event) {
        Pokemon pokemon = event.getPokemon();
        if (pokemon == null) return;

        ScaleConfig config = ScaleConfigManager.getConfig();
        // The comparison is strict: with the default 1.3, a Pokemon at exactly 1.3 can still be
        // shouldered and one at 1.31 cannot. It tests the multiplier alone, not the form's base
        // size.
        if (pokemon.getScaleModifier() > config.shoulderMountThreshold()) {
            // Notify the player why the mount was blocked
            event.getPlayer().method_43496(class_2561.method_43471("message.cobblemon_scale_variants.shoulder_blocked"));
            event.cancel();
        }
    }

    /**
     * Verifies scale bounds when a player attempts to ride a Pokemon.
     */
    private static void onAttemptRide(RidePokemonEvent.Pre event) {
        // Both the event's ride target and the Pokemon behind it must be present; if either is
        // missing, the ride is left alone.
        if (event.getPokemon() == null || event.getPokemon().getPokemon() == null) {
            return;
        }

        Pokemon pokemon = event.getPokemon().getPokemon();
        ScaleConfig config = ScaleConfigManager.getConfig();
        float scale = pokemon.getScaleModifier();

        // Both limits are inclusive: with the defaults 0.65 and 2.2, scales of 0.65 and 2.2 may be
        // ridden, while 0.64 and 2.21 may not.
        if (scale < config.minRidingScale()) {
            event.getPlayer().method_43496(class_2561.method_43471("message.cobblemon_scale_variants.ride_too_small"));
            event.cancel();
        } else if (scale > config.maxRidingScale()) {
            event.getPlayer().method_43496(class_2561.method_43471("message.cobblemon_scale_variants.ride_too_large"));
            event.cancel();
        }
    }
}
