// Stand-in for Cobblemon's PacketRegisterInfo: a packet's id, its decoder and its client handler.
package com.cobblemon.mod.common.net;

import com.cobblemon.mod.common.api.net.ClientNetworkPacketHandler;
import com.cobblemon.mod.common.api.net.NetworkPacket;

import kotlin.jvm.functions.Function1;

import net.minecraft.class_2960;
import net.minecraft.class_9129;

public class PacketRegisterInfo<T extends NetworkPacket<T>> {
    private final class_2960 id;
    private final Function1<class_9129, T> decoder;
    private final ClientNetworkPacketHandler<T> handler;

    /** The codec is not modelled here: packets are written by their own encode. */
    public PacketRegisterInfo(class_2960 id, Function1<class_9129, T> decoder, ClientNetworkPacketHandler<T> handler, Object codec) {
        this.id = id;
        this.decoder = decoder;
        this.handler = handler;
    }

    public class_2960 getId() {
        return id;
    }

    public Function1<class_9129, T> getDecoder() {
        return decoder;
    }

    public ClientNetworkPacketHandler<T> getHandler() {
        return handler;
    }
}
