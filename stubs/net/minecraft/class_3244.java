// Stand-in for Minecraft's class_3244 (ServerPlayNetworkHandler): the server end of one player's
// connection, with NeoForge's send for custom payloads.
package net.minecraft;

import net.neoforged.neoforge.network.PacketDistributor;

public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public void send(class_8710 payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }
}
