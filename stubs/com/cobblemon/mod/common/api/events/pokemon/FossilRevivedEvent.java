// Stand-in for Cobblemon's FossilRevivedEvent: a fossil was revived for a player.
package com.cobblemon.mod.common.api.events.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_3222;

public class FossilRevivedEvent {
    private final class_3222 player;
    private final Pokemon pokemon;

    public FossilRevivedEvent(class_3222 player, Pokemon pokemon) {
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
