// Stand-in for Cobblemon's NetworkManager: sends packets on one loader.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.net.NetworkPacket;

import net.minecraft.class_3222;

public interface NetworkManager {
    void sendPacketToPlayer(class_3222 player, NetworkPacket<?> packet);

    void sendToServer(NetworkPacket<?> packet);
}
