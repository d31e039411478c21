// Stand-in for Cobblemon's ClientStorageManager: the client's own copies of the Pokémon in its
// stores, found by store and Pokémon id.
package com.cobblemon.mod.common.client.storage;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientStorageManager {
    private final Map<UUID, Map<UUID, Pokemon>> stores = new HashMap<>();

    /** What the server's store sync does: the client keeps its copy of a Pokémon in a store. */
    public void add(UUID store, Pokemon pokemon) {
        stores.computeIfAbsent(store, s -> new HashMap<>()).put(pokemon.getUuid(), pokemon);
    }

    public Pokemon locatePokemon(UUID store, UUID pokemon) {
        return stores.getOrDefault(store, Map.of()).get(pokemon);
    }
}
