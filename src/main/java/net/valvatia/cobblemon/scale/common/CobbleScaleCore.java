/*
 * Boots the mod and keeps its sizing algorithm current. initialize stores the platform adapter,
 * loads config and builds the algorithm. It then registers items, sounds, the creative tab, a
 * datapack reload listener and event handlers. reloadSizer picks a provider from the config's
 * sizingAlgorithm string and stores the same instance here and in CobbleScaleAPI, so both getters
 * agree. Config must be loaded before reloadSizer runs, because it reads
 * ScaleConfigManager.getConfig(). registerCommands stands apart from this sequence and only
 * delegates to ScaleCommand.
 */
package net.valvatia.cobblemon.scale.common;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.registry.ReloadListenerRegistry;

import net.valvatia.cobblemon.scale.api.CobbleScaleAPI;
import net.valvatia.cobblemon.scale.api.SizingAlgorithm;
import net.valvatia.cobblemon.scale.common.command.ScaleCommand;
import net.valvatia.cobblemon.scale.common.config.ScaleConfig;
import net.valvatia.cobblemon.scale.common.config.ScaleConfigManager;
import net.valvatia.cobblemon.scale.common.data.SpeciesScaleRegistry;
import net.valvatia.cobblemon.scale.common.event.ScaleLifecycleInterceptor;
import net.valvatia.cobblemon.scale.common.event.ScaleMountRestrictionHandler;
import net.valvatia.cobblemon.scale.common.item.ModScaleCreativeTab;
import net.valvatia.cobblemon.scale.common.item.ModScaleItems;
import net.valvatia.cobblemon.scale.common.math.GaussianScaleProvider;
import net.valvatia.cobblemon.scale.common.math.Gen9ScaleProvider;
import net.valvatia.cobblemon.scale.common.math.UniformScaleProvider;
import net.valvatia.cobblemon.scale.common.platform.ScalePlatformAdapter;
import net.valvatia.cobblemon.scale.common.sound.ModScaleSounds;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Central Bootstrapper & Lifecycle orchestrator.
 */
public final class CobbleScaleCore {
    /**
     * Serves as both the logger name and the namespace of the species_scales reload listener id.
     */
    public static final String MOD_ID = "cobblemon_scale_variants";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null until initialize runs; getPlatform returns whatever was stored here.
     */
    private static ScalePlatformAdapter platform;
    /**
     * Assigned only in reloadSizer, together with CobbleScaleAPI's copy; null before the first
     * call.
     */
    private static SizingAlgorithm activeAlgorithm;

    private CobbleScaleCore() {}

    /**
     * Initialises core systems and hook event buses.
     */
    public static void initialize(ScalePlatformAdapter platformAdapter) {
        // The adapter is dereferenced for this log before it is stored, so a null adapter throws
        // before any state is set.
        LOGGER.info("Initializing Cobblemon Scale Variants [ExampleStudio] on {}", platformAdapter.getPlatformName());
        platform = platformAdapter;

        // 1. Load configs
        ScaleConfigManager.initialize(platform.getConfigDirectory());

        // 2. Select the initial sizing algorithm
        reloadSizer();

        // 3. Register custom items, sounds and creative tab
        ModScaleItems.register();
        ModScaleSounds.register();
        ModScaleCreativeTab.register();

        // 4. Register reloading listeners for datapack scale resources
        ReloadListenerRegistry.register(class_3264.field_14190, new SpeciesScaleRegistry(),
                class_2960.method_60655(MOD_ID, "species_scales"));

        // 5. Bind runtime intercept events
        ScaleLifecycleInterceptor.register();
        ScaleMountRestrictionHandler.register();

        LOGGER.info("Cobblemon Scale Variants core successfully initialized!");
    }

    /**
     * Reloads the sizing algorithm based on the current in-memory config parameters.
     */
    public static void reloadSizer() {
        // Config is read afresh on each call, so calling this after the in-memory config changes
        // swaps in a provider with the new bounds.
        ScaleConfig config = ScaleConfigManager.getConfig();
        String algorithmType = config.sizingAlgorithm();

        // Matching ignores case, so GEN9 selects the same provider; a null or unknown value fails
        // both checks and falls to the Gaussian branch.
        if ("gen9".equalsIgnoreCase(algorithmType)) {
            activeAlgorithm = new Gen9ScaleProvider(config.minScaleModifier(), config.maxScaleModifier());
        } else if ("uniform".equalsIgnoreCase(algorithmType)) {
            activeAlgorithm = new UniformScaleProvider(config.minScaleModifier(), config.maxScaleModifier());
        } else {
            // Standard default: Gaussian normal distribution
            activeAlgorithm = new GaussianScaleProvider(
                    config.minScaleModifier(),
                    config.maxScaleModifier(),
                    config.gaussianMean(),
                    config.gaussianStdDev()
            );
        }

        // Publishing here makes CobbleScaleAPI.getScaleCategory route through this provider's
        // getCategory instead of ScaleCategory.fromScale.
        CobbleScaleAPI.setActiveAlgorithm(activeAlgorithm);
        LOGGER.info("Active sizing engine loaded: {} [min={}, max={}]",
                activeAlgorithm.getAlgorithmId(), activeAlgorithm.getMinScale(), activeAlgorithm.getMaxScale());
    }

    public static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        ScaleCommand.register(dispatcher);
    }

    public static ScalePlatformAdapter getPlatform() {
        return platform;
    }

    /**
     * Returns null if called before initialize has run reloadSizer.
     */
    public static SizingAlgorithm getActiveAlgorithm() {
        return activeAlgorithm;
    }
}
