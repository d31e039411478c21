/*
 * Client entry point that registers handlers for the mod's server-to-client packets when the
 * client starts.
 */
package net.valvatia.cobblemon.scale.fabric.client;

import net.valvatia.cobblemon.scale.fabric.network.FabricScaleNetwork;
import net.fabricmc.api.ClientModInitializer;

public class CobbleScaleFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        FabricScaleNetwork.registerClientHandlers();
    }
}
