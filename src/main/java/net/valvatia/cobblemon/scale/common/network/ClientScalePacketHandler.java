package net.valvatia.cobblemon.scale.common.network;

import com.cobblemon.mod.common.api.net.ClientNetworkPacketHandler;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.valvatia.cobblemon.scale.common.render.ScaleParticleHelper;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

/**
 * Client-side handler for Pokemon scale update packets.
 *
 * <p>Handles applying scale updates to loaded Pokemon entities and spawning
 * particle feedback effects when scale transformations occur.</p>
 */
public class ClientScalePacketHandler implements ClientNetworkPacketHandler<ClientboundPokemonScalePacket> {
    
    /**
     * Handles incoming scale update packets for client-side processing.
     *
     * <p>Updates the Pokemon's scale modifier and spawns particles if feedback
     * is requested.</p>
     *
     * @param packet The Pokemon scale update packet
     * @param minecraft The Minecraft client instance
     */
    @Override
    public void handle(@NotNull ClientboundPokemonScalePacket packet, @NotNull class_310 minecraft) {
        minecraft.execute(() -> {
            // Update the Pokemon's scale modifier via Cobblemon's packet application
            packet.applyToPokemon();
            
            // Get the Pokemon for entity-specific operations
            Pokemon pokemon = packet.getPokemon().invoke();
            if (pokemon != null) {
                // Update entity state if the Pokemon is loaded
                PokemonEntity entity = pokemon.getEntity();
                if (entity != null) {
                    float newScale = pokemon.getScaleModifier();
                    entity.getPokemon().setScaleModifier(newScale);
                    entity.method_18382();
                    
                    // Spawn particles for scale change feedback
                    if (packet.shouldTriggerFeedback()) {
                        ScaleParticleHelper.spawnScaleTransformationRing(entity, newScale);
                    }
                }
            }
        });
    }
}
