/*
 * Registers a Fabric use-entity callback that sends each interaction with a PokemonEntity to
 * ScaleCatalystItem.handleEntityInteract and returns that result. Any other entity gets
 * class_1269.field_5811, which the example host prints as "pass".
 */
package net.valvatia.cobblemon.scale.fabric.event;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.valvatia.cobblemon.scale.common.item.ScaleCatalystItem;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;

/**
 * Fabric-specific events for scale catalyst usage on Pokémon entities.
 */
public final class FabricEntityInteractEvents {
    private FabricEntityInteractEvents() {
    }

    public static void register() {
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            if (entity instanceof PokemonEntity pokemonEntity) {
                return ScaleCatalystItem.handleEntityInteract(player, level, hand, pokemonEntity);
            }
            return class_1269.field_5811;
        });
    }
}
