/*
 * Sends player right-clicks on Pokémon entities through the scale catalyst logic on NeoForge's
 * game bus. When that logic claims the interaction, the event is cancelled so no other handling
 * runs, and the catalyst's result is reported instead.
 */
package net.valvatia.cobblemon.scale.neoforge.event;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.valvatia.cobblemon.scale.common.item.ScaleCatalystItem;
import net.minecraft.class_1269;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * NeoForge-specific events for scale catalyst usage on Pokémon entities.
 */
@EventBusSubscriber(modid = "cobblemon_scale_variants", bus = EventBusSubscriber.Bus.GAME)
public final class NeoForgeEntityInteractEvents {
    private NeoForgeEntityInteractEvents() {
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof PokemonEntity pokemonEntity) {
            class_1269 result = ScaleCatalystItem.handleEntityInteract(
                    event.getEntity(),
                    event.getLevel(),
                    event.getHand(),
                    pokemonEntity
            );

            // class_1269.field_5811 counts as "not handled" and leaves the event untouched; any
            // other value cancels it and becomes the cancellation result.
            if (result != class_1269.field_5811) {
                event.setCanceled(true);
                event.setCancellationResult(result);
            }
        }
    }
}
