// Stand-in for Cobblemon's PokeSnackSpawnPokemonEvent: a Pokémon drawn by a Poké Snack.
package com.cobblemon.mod.common.api.events.cooking;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

public final class PokeSnackSpawnPokemonEvent {
    private PokeSnackSpawnPokemonEvent() {}

    /** After the Pokémon has spawned. */
    public static class Post {
        private final PokemonEntity pokemonEntity;

        public Post(PokemonEntity pokemonEntity) {
            this.pokemonEntity = pokemonEntity;
        }

        public PokemonEntity getPokemonEntity() {
            return pokemonEntity;
        }
    }
}
