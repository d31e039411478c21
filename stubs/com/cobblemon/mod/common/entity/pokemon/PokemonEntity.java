// Stand-in for Cobblemon's PokemonEntity: a Pokémon out in a world, whose size follows the
// Pokémon's visible size (form base scale times scale modifier) when it is recalculated.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

public class PokemonEntity extends class_1297 {
    private final Pokemon pokemon;

    public PokemonEntity(class_1937 world, Pokemon pokemon) {
        super(world);
        this.pokemon = pokemon;
        pokemon.setEntity(this);
        method_18382();
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    @Override
    public void method_18382() {
        width = pokemon.getForm().getBaseScale() * pokemon.getScaleModifier();
        height = width;
    }
}
