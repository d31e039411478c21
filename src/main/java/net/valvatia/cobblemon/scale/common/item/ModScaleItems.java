/*
 * Declares the five catalyst items as lazy registry entries of one item class, ScaleCatalystItem.
 * Each is built with default properties and differs only in the ScaleCatalystType it carries,
 * which decides what it does when used on a Pokémon. The register keys become the item ids under
 * MOD_ID. ITEMS is declared before the item fields, so it exists when their initializers register
 * into it. Each supplier's lambda runs only when the platform processes ITEMS, so get() on these
 * fields is valid only after register() has run.
 */
package net.valvatia.cobblemon.scale.common.item;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1792;
import net.minecraft.class_7924;

/**
 * Deferred registry container for all interactive size-variance items.
 * <p>
 * Establishes baseline setups for enlarging, reducing, or resetting Pokémon scales.
 * </p>
 */
public final class ModScaleItems {

    /** Internal mod registry namespace. */
    public static final String MOD_ID = "cobblemon_scale_variants";

    /** Persistent registration container for standard item objects. */
    public static final DeferredRegister<class_1792> ITEMS =
            DeferredRegister.create(MOD_ID, class_7924.field_41197);

    /**
     * Static-only holder; the register and suppliers are the whole state.
     */
    private ModScaleItems() {
        // Static utility class
    }

    /**
     * Lightweight catalyst to shrink Pokémon sizes by -0.1 scale delta increments.
     */
    public static final RegistrySupplier<class_1792> MICRO_CATALYST =
            ITEMS.register("micro_catalyst", () -> new ScaleCatalystItem(
                    new class_1792.class_1793(), ScaleCatalystType.MICRO));

    /**
     * Growth mutagen to expand Pokémon size by +0.1 scale delta increments.
     */
    public static final RegistrySupplier<class_1792> MACRO_CATALYST =
            ITEMS.register("macro_catalyst", () -> new ScaleCatalystItem(
                    new class_1792.class_1793(), ScaleCatalystType.MACRO));

    /**
     * Overwrites entity scale straight to minimum constraints (Pygmy mutation).
     */
    public static final RegistrySupplier<class_1792> PYGMY_INFUSION =
            ITEMS.register("pygmy_infusion", () -> new ScaleCatalystItem(
                    new class_1792.class_1793(), ScaleCatalystType.PYGMY));

    /**
     * Overwrites entity scale straight to maximum limits (Titan mutation).
     */
    public static final RegistrySupplier<class_1792> TITAN_INFUSION =
            ITEMS.register("titan_infusion", () -> new ScaleCatalystItem(
                    new class_1792.class_1793(), ScaleCatalystType.TITAN));

    /**
     * Resets custom scales back to a 1.0 baseline.
     */
    public static final RegistrySupplier<class_1792> SCALE_STABILIZER =
            ITEMS.register("scale_stabilizer", () -> new ScaleCatalystItem(
                    new class_1792.class_1793(), ScaleCatalystType.STABILIZER));

    /**
     * Registers the deferred item register with the platform.
     */
    public static void register() {
        // Call once during setup, before the creative tab or any interaction calls get() on the
        // suppliers above.
        ITEMS.register();
    }
}
