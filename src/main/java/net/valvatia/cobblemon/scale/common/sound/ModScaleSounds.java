package net.valvatia.cobblemon.scale.common.sound;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7924;

/**
 * Registers and manages sound events for the Scale Variants mod.
 *
 * <p>Handles registration of scale transition sound effects using
 * Architectury's deferred registry system.</p>
 */
public final class ModScaleSounds {
    
    public static final String MOD_ID = "cobblemon_scale_variants";
    public static final DeferredRegister<class_3414> SOUND_EVENTS = DeferredRegister.create(MOD_ID, class_7924.field_41225);
    public static final class_2960 SCALE_TRANSITION_ID = class_2960.method_60655(MOD_ID, "scale_transition");
    public static final RegistrySupplier<class_3414> SCALE_TRANSITION = SOUND_EVENTS.register(
            "scale_transition",
            () -> class_3414.method_47908(SCALE_TRANSITION_ID));
    
    private ModScaleSounds() {
    }
    
    /**
     * Registers all scale-related sound events with the game.
     */
    public static void register() {
        SOUND_EVENTS.register();
    }
}
