// Stand-in for NeoForge's PacketDistributor: sends payloads to players, whose client is the one in this process.
package net.neoforged.neoforge.network;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        PayloadRegistrar.deliverToClient(payload);
    }

    /** Every player in the entity's world sees it. */
    public static void sendToPlayersTrackingEntity(class_1297 entity, class_8710 payload) {
        if (entity.method_37908() instanceof class_3218 world) {
            world.method_18456().forEach(player -> sendToPlayer(player, payload));
        }
    }
}
