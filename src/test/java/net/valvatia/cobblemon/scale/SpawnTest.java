/*
 * Runs one example Fabric server for the whole class and checks the scale each spawn command
 * reports. A data pack with two species_scales files is written before the host starts, so it
 * loads with the world. Each test writes the mod's config and applies it with /escale reload;
 * after each test the file is deleted and reloaded, so the shared host is back at its defaults for
 * the next test.
 */
package net.valvatia.cobblemon.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;

import examplehost.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Sizes rolled when Cobblemon makes a Pokémon, within config or data pack bounds. */
class SpawnTest {
    @TempDir
    static Path dir;
    static ExampleHost host;
    static Path pack;

    @BeforeAll
    static void start() throws Exception {
        pack = dir.resolve("world/datapacks/test/data/testpack/species_scales");
        Files.createDirectories(pack);
        // The name is padded and upper-case, yet both "Onix" and "onix" spawns later get these
        // bounds.
        Files.writeString(pack.resolve("onix.json"), "{\"species\": [\" ONIX \"], \"min_scale\": 2.5, \"max_scale\": 2.6}");
        // This file has no min_scale and must be skipped, so pidgey keeps the 0.5–2.0 range.
        Files.writeString(pack.resolve("broken.json"), "{\"species\": [\"pidgey\"], \"max_scale\": 0.3}");
        host = ExampleHost.start("fabric", dir);
    }

    @AfterEach
    void resetConfig() throws Exception {
        Files.deleteIfExists(dir.resolve("config/cobblemon_scale_variants/config.json"));
        host.run("console /escale reload");
    }

    static void config(String json) throws Exception {
        Files.writeString(dir.resolve("config/cobblemon_scale_variants/config.json"), json);
        host.run("console /escale reload");
    }

    static float lastScale(List<String> out) {
        // Parses the last word of the first line containing " at scale ", so the scale must end
        // that line; with no such line this throws.
        String line = out.stream().filter(l -> l.contains(" at scale ")).findFirst().orElseThrow();
        return Float.parseFloat(line.substring(line.lastIndexOf(' ') + 1));
    }

    @Test
    void everySpawnPathRollsWithinTheBounds() throws Exception {
        config("{\"modificationChance\": 1.0, \"sizingAlgorithm\": \"uniform\", \"minScaleModifier\": 1.5, \"maxScaleModifier\": 1.6}");
        for (String line : List.of("wild rattata", "snack rattata", "bobber magikarp", "starter bulbasaur", "fossil omanyte")) {
            float scale = lastScale(host.run(line));
            assertTrue(scale >= 1.5f && scale <= 1.6f, line + " gave " + scale);
        }
        // The starter and the fossil fill party slots 0 and 1, and each client copy, found by
        // store and Pokémon id, must hold the server's modifier.
        PlayerPartyStore party = PlayerExtensionsKt.party(host.player);
        for (Pokemon p : List.of(party.get(0), party.get(1))) {
            assertEquals(p.getScaleModifier(), CobblemonClient.INSTANCE.getStorage().locatePokemon(p.getStoreUuid(), p.getUuid()).getScaleModifier(),
                    "the starter's and the fossil's scale is sent to the player");
        }
    }

    @Test
    void chanceZeroLeavesTheSizeAlone() throws Exception {
        config("{\"modificationChance\": 0.0}");
        // Rolls are random, so the unchanged 1.0 is checked ten times.
        for (int i = 0; i < 10; i++) {
            assertEquals(1.0f, lastScale(host.run("wild rattata")));
        }
    }

    @Test
    void smallFormsAreRaisedToTheAbsoluteFloorUpToTheMaximum() throws Exception {
        config("{\"modificationChance\": 1.0, \"sizingAlgorithm\": \"uniform\", \"minScaleModifier\": 1.0, \"maxScaleModifier\": 3.0}");
        for (int i = 0; i < 10; i++) {
            // With 0.1 in the command the modifier must reach 2.5, so that 0.1 × 2.5 meets the
            // floor of 0.25, even though uniform could roll as low as 1.0.
            assertTrue(lastScale(host.run("wild joltik 0.1")) >= 2.5f, "0.1 x 2.5 reaches the floor of 0.25");
        }
        config("{\"modificationChance\": 1.0, \"sizingAlgorithm\": \"uniform\", \"minScaleModifier\": 1.0, \"maxScaleModifier\": 1.2}");
        // A maximum of 1.2 cannot reach the floor, so the raise stops at exactly 1.2.
        assertEquals(1.2f, lastScale(host.run("wild joltik 0.1")), "the raise stops at the maximum");
    }

    @Test
    void dataPackBoundsReplaceTheConfigAndReloadWithTheGame() throws Exception {
        // Only the chance is configured, yet onix must roll within the pack's 2.5–2.6.
        config("{\"modificationChance\": 1.0}");
        for (int i = 0; i < 10; i++) {
            float scale = lastScale(host.run("wild Onix"));
            assertTrue(scale >= 2.5f && scale <= 2.6f, "onix " + scale);
        }
        float pidgey = lastScale(host.run("wild pidgey"));
        assertTrue(pidgey >= 0.5f && pidgey <= 2.0f, "the file without min_scale is skipped: " + pidgey);

        // The slot named after "slot " in give's output is one-based, hence the index one less
        // below.
        String slot = host.run("give onix").get(0).split("slot ")[1].split(" ")[0];
        host.run("use titan_infusion " + slot);
        // The titan_infusion result is capped at the pack's 2.6 maximum.
        assertEquals(2.6f, PlayerExtensionsKt.party(host.player).get(Integer.parseInt(slot) - 1).getScaleModifier(), "catalysts keep to the override too");

        // The game's /reload alone, without /escale reload, must apply the rewritten 0.3–0.4
        // bounds.
        Files.writeString(pack.resolve("onix.json"), "{\"species\": [\"onix\"], \"min_scale\": 0.3, \"max_scale\": 0.4}");
        assertEquals(List.of("[chat] Reloading!"), host.run("/reload"));
        float scale = lastScale(host.run("wild onix"));
        assertTrue(scale >= 0.3f && scale <= 0.4f, "after /reload " + scale);
    }
}
