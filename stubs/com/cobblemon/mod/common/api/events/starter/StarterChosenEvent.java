// Stand-in for Cobblemon's StarterChosenEvent: a player picked a starter Pokémon.
package com.cobblemon.mod.common.api.events.starter;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_3222;

/**
 * Unlike Cobblemon's event, this one cannot be cancelled and its Pokémon cannot be replaced.
 */
public class StarterChosenEvent {
    private final class_3222 player;
    private final Pokemon pokemon;

    public StarterChosenEvent(class_3222 player, Pokemon pokemon) {
        this.player = player;
        this.pokemon = pokemon;
    }

    public class_3222 getPlayer() {
        return player;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }
}
