/*
 * Sets up the mod on the Fabric loader: hands the platform adapter to the shared core, registers
 * the server-to-client packet types, hooks entity interaction events, and adds the shared
 * commands.
 */
package net.valvatia.cobblemon.scale.fabric;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.valvatia.cobblemon.scale.fabric.event.FabricEntityInteractEvents;
import net.valvatia.cobblemon.scale.fabric.platform.FabricPlatformAdapter;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public final class CobbleScaleFabric implements ModInitializer {

    private final FabricPlatformAdapter platformAdapter = new FabricPlatformAdapter();

    @Override
    public void onInitialize() {
        CobbleScaleCore.initialize(platformAdapter);
        platformAdapter.getNetwork().registerMessages();
        FabricEntityInteractEvents.register();
        // Commands go through the callback, so they are added each time the event fires with a
        // fresh dispatcher.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                CobbleScaleCore.registerCommands(dispatcher));
    }
}
