// Stand-in for Cobblemon's NeoForgePacketInfo: registers one packet with NeoForge's payload registrar.
package com.cobblemon.mod.neoforge.net;

import com.cobblemon.mod.common.api.net.NetworkPacket;
import com.cobblemon.mod.common.net.PacketRegisterInfo;

import net.minecraft.class_310;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NeoForgePacketInfo<T extends NetworkPacket<T>> {
    private final PacketRegisterInfo<T> info;

    public NeoForgePacketInfo(PacketRegisterInfo<T> info) {
        this.info = info;
    }

    public void registerToClient(PayloadRegistrar registrar) {
        registrar.playToClient(info.getId(), NetworkPacket::encode, info.getDecoder()::invoke,
                packet -> info.getHandler().handle(packet, class_310.method_1551()));
    }
}
