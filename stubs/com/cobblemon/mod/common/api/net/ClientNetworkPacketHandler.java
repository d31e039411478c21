// Stand-in for Cobblemon's ClientNetworkPacketHandler: runs a packet that arrived on the client.
package com.cobblemon.mod.common.api.net;

import net.minecraft.class_310;

public interface ClientNetworkPacketHandler<T extends NetworkPacket<T>> {
    void handle(T packet, class_310 client);
}
