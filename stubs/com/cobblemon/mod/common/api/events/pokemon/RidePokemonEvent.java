// Stand-in for Cobblemon's RidePokemonEvent.
package com.cobblemon.mod.common.api.events.pokemon;

import com.cobblemon.mod.common.api.events.Cancelable;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.class_3222;

public final class RidePokemonEvent {
    private RidePokemonEvent() {}

    /** A player is about to ride a Pokémon; cancelled, the ride does not start. */
    public static class Pre extends Cancelable {
        private final class_3222 player;
        private final PokemonEntity pokemon;

        public Pre(class_3222 player, PokemonEntity pokemon) {
            this.player = player;
            this.pokemon = pokemon;
        }

        public class_3222 getPlayer() {
            return player;
        }

        public PokemonEntity getPokemon() {
            return pokemon;
        }
    }
}
