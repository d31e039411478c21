/*
 * Gives the common ScalePlatformAdapter its NeoForge answers: the config path, mod presence
 * checks, the platform name, and packet delivery. Sending to one player goes through this
 * adapter's own NeoForgeScaleNetwork. Sending to an entity's trackers uses NeoForge's
 * PacketDistributor directly.
 */
package net.valvatia.cobblemon.scale.neoforge.platform;

import com.cobblemon.mod.common.api.net.NetworkPacket;

import java.nio.file.Path;

import net.valvatia.cobblemon.scale.common.platform.ScalePlatformAdapter;
import net.valvatia.cobblemon.scale.neoforge.network.NeoForgeScaleNetwork;
import net.minecraft.class_3222;
import net.minecraft.class_1297;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * NeoForge platform adapter implementation.
 */
public class NeoForgePlatformAdapter implements ScalePlatformAdapter {

    /**
     * Created once per adapter and exposed through getNetwork; only sendToPlayer routes through
     * it.
     */
    private final NeoForgeScaleNetwork network;

    public NeoForgePlatformAdapter() {
        this.network = new NeoForgeScaleNetwork();
    }

    public NeoForgeScaleNetwork getNetwork() {
        return network;
    }

    @Override
    public Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public void sendToPlayer(class_3222 player, Object packetPayload) {
        // A payload that is not a NetworkPacket is dropped without error, so callers get no signal
        // when they pass the wrong type.
        if (packetPayload instanceof NetworkPacket<?> packet) {
            network.sendPacketToPlayer(player, packet);
        }
    }

    @Override
    public void sendToTracking(class_1297 entity, Object packetPayload) {
        if (packetPayload instanceof NetworkPacket<?> packet) {
            PacketDistributor.sendToPlayersTrackingEntity(entity, packet);
        }
    }

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }
}
