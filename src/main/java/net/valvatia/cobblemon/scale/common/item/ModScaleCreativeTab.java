/*
 * Registers one creative tab under the cobblemon_scale_variants namespace that lists the five
 * scale items and uses a MACRO_CATALYST stack as its icon. TABS is declared before SCALE_TAB, so
 * it already exists when SCALE_TAB's static initializer registers into it. register() must then be
 * called once during setup so the deferred entry is actually created.
 */
package net.valvatia.cobblemon.scale.common.item;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

/**
 * Registry container for the Cobblemon Scale Variants custom creative tab.
 * <p>
 * Collects and organizes all scale-related items into a single, discoverable tab
 * in the player creative interface.
 * </p>
 */
public final class ModScaleCreativeTab {

    /** Target deferred register for creative mode tabs. */
    public static final DeferredRegister<class_1761> TABS =
            DeferredRegister.create("cobblemon_scale_variants", class_7924.field_44688);

    /**
     * No instances are made; all state is the static register and its supplier.
     */
    private ModScaleCreativeTab() {
        // Utility class
    }

    /**
     * Tab group representing scale-altering catalysts and infusions.
     */
    public static final RegistrySupplier<class_1761> SCALE_TAB =
            TABS.register("scale_tab", () -> class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                    .method_47321(class_2561.method_43471("itemGroup.cobblemon_scale_variants"))
                    .method_47320(() -> new class_1799(ModScaleItems.MACRO_CATALYST.get()))
                    .method_47317((parameters, output) -> {
                        // Entries are added in this order: the two incremental catalysts, then the
                        // two infusions, then the stabilizer. Each get() resolves an already
                        // registered item, so ModScaleItems must be registered before the tab
                        // contents are built.
                        output.method_45421(ModScaleItems.MICRO_CATALYST.get());
                        output.method_45421(ModScaleItems.MACRO_CATALYST.get());
                        output.method_45421(ModScaleItems.PYGMY_INFUSION.get());
                        output.method_45421(ModScaleItems.TITAN_INFUSION.get());
                        output.method_45421(ModScaleItems.SCALE_STABILIZER.get());
                    })
                    .method_47324());

    /**
     * Registers the deferred creative tab register with the platform.
     */
    public static void register() {
        TABS.register();
    }
}
