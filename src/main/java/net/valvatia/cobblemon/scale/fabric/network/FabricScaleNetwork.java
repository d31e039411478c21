/*
 * Connects the shared server-to-client packet list to Fabric networking. Each entry is wrapped in
 * a FabricPacketInfo, registered during common setup and, on the client only, given a receive
 * handler. Sending passes packets straight to Fabric's play networking.
 */
package net.valvatia.cobblemon.scale.fabric.network;

import com.cobblemon.mod.common.NetworkManager;
import com.cobblemon.mod.common.api.net.NetworkPacket;
import com.cobblemon.mod.fabric.net.FabricPacketInfo;

import net.valvatia.cobblemon.scale.common.network.ScaleNetworkChannel;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class FabricScaleNetwork implements NetworkManager {

    public void registerMessages() {
        // Runs on both sides; the flag passed as true applies to every packet in the list.
        ScaleNetworkChannel.S2C_PACKETS
                .stream()
                .map(FabricPacketInfo::new)
                .forEach(info -> info.registerPacket(true));
    }

    /**
     * Static so the client initializer can call it without an instance; it wraps the same list, so
     * client handlers cover exactly the registered packets.
     */
    public static void registerClientHandlers() {
        ScaleNetworkChannel.S2C_PACKETS
                .stream()
                .map(FabricPacketInfo::new)
                .forEach(FabricPacketInfo::registerClientHandler);
    }

    @Override
    public void sendPacketToPlayer(@NotNull class_3222 serverPlayer, @NotNull NetworkPacket<?> networkPacket) {
        ServerPlayNetworking.send(serverPlayer, networkPacket);
    }

    @Override
    public void sendToServer(@NotNull NetworkPacket<?> networkPacket) {
        ClientPlayNetworking.send(networkPacket);
    }
}
