// Stand-in for Cobblemon's FabricPacketInfo: registers one packet with Fabric API's networking.
package com.cobblemon.mod.fabric.net;

import com.cobblemon.mod.common.api.net.NetworkPacket;
import com.cobblemon.mod.common.net.PacketRegisterInfo;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;

public class FabricPacketInfo<T extends NetworkPacket<T>> {
    private final PacketRegisterInfo<T> info;

    public FabricPacketInfo(PacketRegisterInfo<T> info) {
        this.info = info;
    }

    /** Registers how the packet is written and read, towards the client or towards the server. */
    public void registerPacket(boolean client) {
        (client ? PayloadTypeRegistry.playS2C() : PayloadTypeRegistry.playC2S())
                .register(info.getId(), NetworkPacket::encode, info.getDecoder()::invoke);
    }

    public void registerClientHandler() {
        ClientPlayNetworking.registerGlobalReceiver(info.getId(), (T packet, class_310 client) -> info.getHandler().handle(packet, client));
    }
}
