package net.valvatia.cobblemon.scale.common.network;

import com.cobblemon.mod.common.net.PacketRegisterInfo;

import java.util.Collections;
import java.util.List;

/**
 * Registry for network packet types used by the Scale Variants mod.
 *
 * <p>Maintains the list of S2C (server-to-client) packet registrations
 * for Pokemon scale modifier synchronization.</p>
 */
public final class ScaleNetworkChannel {
    
    public static final List<PacketRegisterInfo<?>> S2C_PACKETS = Collections.singletonList(
            new PacketRegisterInfo<>(
                    ClientboundPokemonScalePacket.ID,
                    (buffer) -> ClientboundPokemonScalePacket.decode(buffer),
                    new ClientScalePacketHandler(),
                    null));
    
    private ScaleNetworkChannel() {
    }
}
