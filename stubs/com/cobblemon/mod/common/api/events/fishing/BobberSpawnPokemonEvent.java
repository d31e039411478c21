// Stand-in for Cobblemon's BobberSpawnPokemonEvent: a Pokémon fished up by a bobber.
package com.cobblemon.mod.common.api.events.fishing;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

public final class BobberSpawnPokemonEvent {
    private BobberSpawnPokemonEvent() {}

    /** After the Pokémon has spawned. */
    public static class Post {
        private final PokemonEntity pokemon;

        public Post(PokemonEntity pokemon) {
            this.pokemon = pokemon;
        }

        public PokemonEntity getPokemon() {
            return pokemon;
        }
    }
}
