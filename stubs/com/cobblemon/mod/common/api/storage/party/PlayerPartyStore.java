// Stand-in for Cobblemon's PlayerPartyStore: a player's six party slots.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class PlayerPartyStore {
    private final UUID uuid;
    private final UUID playerUuid;
    private final Pokemon[] slots = new Pokemon[6];

    public PlayerPartyStore(UUID playerUuid) {
        this.uuid = playerUuid;
        this.playerUuid = playerUuid;
    }

    public Pokemon get(int slot) {
        return slot >= 0 && slot < slots.length ? slots[slot] : null;
    }

    /** The six slots in order, empty ones as null. */
    public List<Pokemon> toGappyList() {
        return Arrays.asList(slots.clone());
    }

    /** Puts the Pokémon in the first free slot, owned by the player; false when the party is full. */
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = pokemon;
                pokemon.setStore(uuid, playerUuid);
                return true;
            }
        }
        return false;
    }
}
