/*
 * For each loader, gives an eevee to a fresh host and keeps both the server's Pokémon and the
 * client's copy, found by store and Pokémon id. Resizes through /escale set, a micro_catalyst and
 * a bare sync packet, then checks that each change reaches the client copy and which of them draw
 * a particle ring.
 */
package net.valvatia.cobblemon.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;

import examplehost.ExampleHost;

import java.nio.file.Path;
import java.util.List;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.valvatia.cobblemon.scale.common.network.ClientboundPokemonScalePacket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The scale sync packet and the platform adapters: a resize on the server reaches the client's copy. */
abstract class SyncTest {
    @TempDir
    Path dir;

    abstract String loader();

    @Test
    void resizesReachTheClientCopyWithTheParticleRing() throws Exception {
        ExampleHost host = ExampleHost.start(loader(), dir);
        host.run("give eevee");
        Pokemon server = PlayerExtensionsKt.party(host.player).get(0);
        Pokemon client = CobblemonClient.INSTANCE.getStorage().locatePokemon(server.getStoreUuid(), server.getUuid());

        // The slot argument is one-based: slot 1 is party index 0.
        List<String> out = host.run("/escale set 1 1.5");
        assertEquals(1.5f, client.getScaleModifier());
        assertEquals(1.5f, client.getEntity().method_17681(), "the client entity is refreshed");
        // The ring's position and velocity follow the new scale: x is 3.05, 2.98 and 2.56 for 1.5,
        // 1.4 and 0.8.
        assertTrue(out.contains("20 x particle minecraft:happy_villager at 3.05 64.75 0.00, velocity 0.105 0.050 0.000"), out.toString());

        out = host.run("use micro_catalyst 1");
        assertEquals(1.4f, client.getScaleModifier());
        assertTrue(out.contains("20 x particle minecraft:happy_villager at 2.98 64.70 0.00, velocity 0.098 0.050 0.000"), out.toString());
        out = host.run("/escale set 1 0.8");
        // Below 1 the ring uses portal particles with a negative velocity, pointing inward.
        assertTrue(out.contains("20 x particle minecraft:portal at 2.56 64.40 0.00, velocity -0.028 0.050 -0.000"), "inward below 1: " + out);

        // A packet sent straight through the platform still updates the client, but with no
        // command or item behind it no ring is drawn.
        CobbleScaleCore.getPlatform().sendToTracking(server.getEntity(), new ClientboundPokemonScalePacket(() -> server, 1.2f));
        assertEquals(1.2f, client.getScaleModifier());
        assertTrue(host.run("tab").stream().noneMatch(l -> l.contains("particle")), "no ring without feedback");
    }
}

class FabricSyncTest extends SyncTest {
    @Override
    String loader() {
        return "fabric";
    }
}

class NeoForgeSyncTest extends SyncTest {
    @Override
    String loader() {
        return "neoforge";
    }
}
