// Stand-in for Cobblemon's SingleUpdatePacket: one value of one Pokémon, sent with the ids of the
// Pokémon's store and of the Pokémon, then the value.
package com.cobblemon.mod.common.net.messages.client.pokemon.update;

import com.cobblemon.mod.common.api.net.NetworkPacket;
import com.cobblemon.mod.common.pokemon.Pokemon;

import kotlin.jvm.functions.Function0;

import net.minecraft.class_9129;

public abstract class SingleUpdatePacket<T, N extends NetworkPacket<N>> implements NetworkPacket<N> {
    private final Function0<Pokemon> pokemon;
    private final T value;

    protected SingleUpdatePacket(Function0<Pokemon> pokemon, T value) {
        this.pokemon = pokemon;
        this.value = value;
    }

    public Function0<Pokemon> getPokemon() {
        return pokemon;
    }

    @Override
    public void encode(class_9129 buffer) {
        Pokemon target = pokemon.invoke();
        buffer.method_10797(target.getStoreUuid());
        buffer.method_10797(target.getUuid());
        encodeValue(buffer);
    }

    public abstract void encodeValue(class_9129 buffer);

    public abstract void set(Pokemon pokemon, T value);

    /** Sets the value on the Pokémon that the packet names, where it is found. */
    public void applyToPokemon() {
        Pokemon target = pokemon.invoke();
        if (target != null) set(target, value);
    }
}
