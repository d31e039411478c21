// Stand-in for Cobblemon's ShoulderMountEvent: a player puts a Pokémon on a shoulder; cancelled, it stays off.
package com.cobblemon.mod.common.api.events.pokemon;

import com.cobblemon.mod.common.api.events.Cancelable;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_3222;

public class ShoulderMountEvent extends Cancelable {
    private final class_3222 player;
    private final Pokemon pokemon;

    public ShoulderMountEvent(class_3222 player, Pokemon pokemon) {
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
