package net.valvatia.cobblemon.scale.common.network;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.net.messages.client.pokemon.update.SingleUpdatePacket;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import net.minecraft.class_2960;
import net.minecraft.class_9129;

import org.jetbrains.annotations.NotNull;

/**
 * Packet for synchronizing Pokemon scale modifier changes from server to client.
 *
 * <p>Extends Cobblemon's SingleUpdatePacket to carry the scale modifier value
 * together with a flag for client-side visual feedback.</p>
 */
public class ClientboundPokemonScalePacket extends SingleUpdatePacket<Float, ClientboundPokemonScalePacket> {
    
    public static final class_2960 ID = class_2960.method_60655("cobblemon_scale_variants", "pokemon_scale_sync");
    
    private final float scaleValue;
    private final boolean triggerFeedback;
    
    /**
     * Constructs a new Pokemon scale packet for synchronization.
     *
     * @param pokemonSupplier Function that retrieves the Pokemon instance
     * @param scaleValue The new scale modifier value
     * @param triggerFeedback Whether to spawn particle effects on the client
     */
    public ClientboundPokemonScalePacket(@NotNull Function0<? extends Pokemon> pokemonSupplier,
                                         float scaleValue,
                                         boolean triggerFeedback) {
        super((Function0) pokemonSupplier, scaleValue);
        this.scaleValue = scaleValue;
        this.triggerFeedback = triggerFeedback;
    }
    
    /**
     * Constructs a new Pokemon scale packet without feedback particles.
     *
     * @param pokemonSupplier Function that retrieves the Pokemon instance
     * @param scaleValue The new scale modifier value
     */
    public ClientboundPokemonScalePacket(@NotNull Function0<? extends Pokemon> pokemonSupplier,
                                         float scaleValue) {
        this(pokemonSupplier, scaleValue, false);
    }
    
    /**
     * Encodes the scale packet value to the network buffer.
     *
     * <p>Serializes the scale modifier and feedback flag for network transmission.</p>
     *
     * @param buffer The network buffer to write to
     */
    public void encodeValue(@NotNull class_9129 buffer) {
        buffer.method_52941(scaleValue);
        buffer.method_52964(triggerFeedback);
    }
    
    /**
     * Applies the scale modifier to the Pokemon.
     *
     * @param pokemon The Pokemon instance to update
     * @param value The new scale modifier value
     */
    @Override
    public void set(@NotNull Pokemon pokemon, Float value) {
        pokemon.setScaleModifier(value);
    }
    
    /**
     * Returns the identifier for this packet type.
     *
     * @return The packet ID used for serialization and routing
     */
    @NotNull
    public class_2960 getId() {
        return ID;
    }
    
    /**
     * Checks whether visual feedback particles should be triggered on the client.
     *
     * @return True if particle effects should be spawned on scale change
     */
    public boolean shouldTriggerFeedback() {
        return triggerFeedback;
    }
    
    /**
     * Decodes a Pokemon scale packet from the network buffer.
     *
     * <p>Reconstructs the packet by reading the Pokemon UUIDs, scale modifier,
     * and feedback flag from the buffer.</p>
     *
     * @param buffer The network buffer to read from
     * @return The reconstructed Pokemon scale packet
     */
    public static ClientboundPokemonScalePacket decode(class_9129 buffer) {
        Function0<Pokemon> pokemonSupplier = decodePokemon(buffer);
        float scale = buffer.readFloat();
        boolean feedback = buffer.readBoolean();
        return new ClientboundPokemonScalePacket(pokemonSupplier, scale, feedback);
    }
    
    /**
     * Decodes a Pokemon UUID pair and creates a lazy Pokemon supplier.
     *
     * <p>Reads the storage and Pokemon UUIDs from the buffer and creates a lookup
     * function for retrieving the Pokemon instance client-side.</p>
     *
     * @param buffer The network buffer to read from
     * @return A Function0 that retrieves the Pokemon instance
     */
    private static Function0<Pokemon> decodePokemon(class_9129 buffer) {
        UUID store = buffer.method_10790();
        UUID pokemonId = buffer.method_10790();
        return () -> CobblemonClient.INSTANCE.getStorage().locatePokemon(store, pokemonId);
    }
}
