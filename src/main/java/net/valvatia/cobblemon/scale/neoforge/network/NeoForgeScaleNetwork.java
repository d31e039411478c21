/*
 * Registers this mod's server-to-client packets with NeoForge and sends Cobblemon network packets
 * in both directions. The static handler runs on the mod bus when payload handlers are registered.
 * The instance methods act as the NetworkManager that the platform adapter uses to reach a single
 * player.
 */
package net.valvatia.cobblemon.scale.neoforge.network;

import com.cobblemon.mod.common.NetworkManager;
import com.cobblemon.mod.common.api.net.NetworkPacket;
import com.cobblemon.mod.neoforge.net.NeoForgePacketInfo;

import java.util.Objects;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.valvatia.cobblemon.scale.common.network.ScaleNetworkChannel;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jetbrains.annotations.NotNull;

/**
 * NeoForge-specific networking integration for the Cobblemon Scale mod.
 */
@EventBusSubscriber(modid = "cobblemon_scale_variants", bus = EventBusSubscriber.Bus.MOD)
public class NeoForgeScaleNetwork implements NetworkManager {

    /**
     * Passed to versioned(), so NeoForge compares it between both sides; change it when packet
     * formats change.
     */
    private static final String PROTOCOL_VERSION = "1.0";

    @SubscribeEvent
    public static void onRegisterPayloadHandlers(final RegisterPayloadHandlersEvent event) {
        CobbleScaleCore.LOGGER.info("Registering network payload handlers for NeoForge");
        PayloadRegistrar registrar = event.registrar("cobblemon_scale_variants").versioned(PROTOCOL_VERSION);

        // Each S2C packet description is wrapped in Cobblemon's NeoForge packet info and
        // registered as clientbound; this handler registers nothing else.
        ScaleNetworkChannel.S2C_PACKETS.stream()
            .map(NeoForgePacketInfo::new)
            .forEach(wrapper -> wrapper.registerToClient(registrar));
    }

    @Override
    public void sendPacketToPlayer(@NotNull class_3222 serverPlayer, @NotNull NetworkPacket<?> networkPacket) {
        serverPlayer.field_13987.send(networkPacket);
    }

    @Override
    public void sendToServer(@NotNull NetworkPacket<?> networkPacket) {
        // requireNonNull throws NullPointerException if method_1562 returns null, rather than
        // silently dropping the packet.
        Objects.requireNonNull(class_310.method_1551().method_1562()).send(networkPacket);
    }
}
