/*
 * Boots the mod under NeoForge by building the platform adapter, giving it to the shared core, and
 * then subscribing this instance to the game event bus so the core can add its commands whenever a
 * command dispatcher is offered.
 */
package net.valvatia.cobblemon.scale.neoforge;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.valvatia.cobblemon.scale.neoforge.platform.NeoForgePlatformAdapter;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * NeoForge mod entrypoint for Cobblemon Scale Variants.
 */
@Mod("cobblemon_scale_variants")
public final class CobbleScaleNeoForge {
    private final NeoForgePlatformAdapter platformAdapter;

    public CobbleScaleNeoForge() {
        this.platformAdapter = new NeoForgePlatformAdapter();
        // The core is set up before the bus registration, so it already holds the adapter before
        // any command event can reach this instance.
        CobbleScaleCore.initialize(platformAdapter);

        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CobbleScaleCore.registerCommands(event.getDispatcher());
    }
}
