// Stand-in for Cobblemon's PlayerExtensions: each player's party.
package com.cobblemon.mod.common.util;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public final class PlayerExtensionsKt {
    private static final Map<UUID, PlayerPartyStore> PARTIES = new HashMap<>();

    private PlayerExtensionsKt() {}

    public static PlayerPartyStore party(class_3222 player) {
        // Parties here live only in this map and are never saved, unlike Cobblemon's storage.
        return PARTIES.computeIfAbsent(player.method_5667(), PlayerPartyStore::new);
    }
}
