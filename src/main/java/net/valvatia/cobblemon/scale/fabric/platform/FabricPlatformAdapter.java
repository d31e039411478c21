/*
 * Implements the shared platform interface for Fabric. Config path and mod checks go to the Fabric
 * loader, and packet sending goes through one FabricScaleNetwork owned here. Payloads are typed as
 * Object so the shared code needs no packet type; anything that is not a NetworkPacket is dropped
 * without error.
 */
package net.valvatia.cobblemon.scale.fabric.platform;

import com.cobblemon.mod.common.api.net.NetworkPacket;

import java.nio.file.Path;

import net.valvatia.cobblemon.scale.common.platform.ScalePlatformAdapter;
import net.valvatia.cobblemon.scale.fabric.network.FabricScaleNetwork;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public class FabricPlatformAdapter implements ScalePlatformAdapter {

    /**
     * The same instance is exposed through getNetwork so the initializer registers packets on the
     * object later used for sending.
     */
    private final FabricScaleNetwork network = new FabricScaleNetwork();

    public FabricScaleNetwork getNetwork() {
        return network;
    }

    @Override
    public Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public void sendToPlayer(class_3222 player, Object packetPayload) {
        // A payload of any other type, or null, fails this check and nothing is sent.
        if (packetPayload instanceof NetworkPacket<?> packet) {
            network.sendPacketToPlayer(player, packet);
        }
    }

    @Override
    public void sendToTracking(class_1297 entity, Object packetPayload) {
        if (packetPayload instanceof NetworkPacket<?> packet) {
            // Sends one copy per player that PlayerLookup reports as tracking the entity; if none
            // are tracking it, nothing is sent.
            for (class_3222 tracking : PlayerLookup.tracking(entity)) {
                network.sendPacketToPlayer(tracking, packet);
            }
        }
    }

    @Override
    public String getPlatformName() {
        return "Fabric";
    }
}
