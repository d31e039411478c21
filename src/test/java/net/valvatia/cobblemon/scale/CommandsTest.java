/*
 * Runs /escale commands through one Fabric host shared by the class, whose party holds bulbasaur
 * in slot 1 and Charmander in slot 2. Lines starting with "/" run as the level 2 player and
 * "console /" lines as the level 4 console with no player, so both sources are covered. Tests that
 * write the config file reset or delete it and reload afterwards, because later tests share the
 * same host and config.
 */
package net.valvatia.cobblemon.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;

import examplehost.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /escale check, set, randomize, their player forms and tab completion. */
class CommandsTest {
    @TempDir
    static Path dir;
    static ExampleHost host;
    static PlayerPartyStore party;

    @BeforeAll
    static void start() throws Exception {
        host = ExampleHost.start("fabric", dir);
        host.run("give bulbasaur");
        // Given with a capital letter: messages show "Charmander", while completion lists
        // "charmander".
        host.run("give Charmander");
        party = PlayerExtensionsKt.party(host.player);
    }

    @Test
    void checkBySlotOrSpecies() {
        // Sets the scale first, because other tests in this class change the same Pokémon.
        host.run("/escale set 1 1.0");
        assertEquals(List.of("[chat] [Examplecraft Scale] bulbasaur has physical scale 1.00x (M / Standard)."), host.run("/escale check"));
        host.run("/escale set charmander 1.7");
        assertEquals(List.of("[chat] [Examplecraft Scale] Charmander has physical scale 1.70x (XXXL / Titan)."), host.run("/escale check CHARMANDER"));
        // Only two slots are filled, so slot 4 matches nothing.
        assertEquals(List.of("[chat] [error] Could not find Pokémon matching '4' in Player's party."), host.run("/escale check 4"));
        assertEquals(List.of("[console] [error] Only in-game players can run self commands."), host.run("console /escale check"));
    }

    @Test
    void setBySlotOrSpecies() {
        assertEquals("[chat] [Examplecraft Scale] Set Charmander's scale to 1.25x.", host.run("/escale set 2 1.25").get(0));
        assertEquals(1.25f, party.get(1).getScaleModifier());
        // 3.5 is rejected by the argument's upper bound of 3.0 before the command runs.
        assertEquals(List.of("[chat] [error] Float must not be more than 3.0, found 3.5"), host.run("/escale set 1 3.5"));
        assertEquals(List.of("[chat] [error] Could not find Pokémon matching 'pidgey'."), host.run("/escale set pidgey 1.1"));
        assertEquals(List.of("[console] [error] Only in-game players can run self commands."), host.run("console /escale set 1 1.1"));
    }

    @Test
    void playerFormsActOnTheNamedPlayer() {
        // The console acts on the named player's party. The next check shows that "player" in
        // lower case finds the same player.
        host.run("console /escale player Player set bulbasaur 0.75");
        assertEquals(0.75f, party.get(0).getScaleModifier());
        assertEquals(List.of("[console] [Examplecraft Scale] bulbasaur has physical scale 0.75x (XS / Small)."), host.run("console /escale player player check"));
        assertEquals("[console] [Examplecraft Scale] Randomized sizes for 2 Pokémon in Player's party.", host.run("console /escale player Player randomize").get(0));
        assertEquals(List.of("[console] [error] No player was found"), host.run("console /escale player Nobody check"));
    }

    @Test
    void randomizeUsesTheAlgorithmTheConfigNames() throws Exception {
        Path config = dir.resolve("config/cobblemon_scale_variants/config.json");
        // Twenty rounds, each checking both slots, must all fall inside the configured 0.8 to 0.9
        // range.
        Files.writeString(config, "{\"sizingAlgorithm\": \"uniform\", \"minScaleModifier\": 0.8, \"maxScaleModifier\": 0.9}");
        host.run("console /escale reload");
        for (int i = 0; i < 20; i++) {
            host.run("/escale randomize");
            for (int slot = 0; slot < 2; slot++) {
                float scale = party.get(slot).getScaleModifier();
                assertTrue(scale >= 0.8f && scale <= 0.9f, "uniform " + scale);
            }
        }
        Files.writeString(config, "{\"sizingAlgorithm\": \"gen9\", \"minScaleModifier\": 1.0, \"maxScaleModifier\": 3.55}");
        host.run("console /escale reload");
        for (int i = 0; i < 20; i++) {
            assertTrue(host.run("/escale randomize charmander").get(0).startsWith("[chat] [Examplecraft Scale] Randomized Charmander's scale to"));
            // From 1.0 to 3.55 in steps of 0.01 there are 255 steps, so 256 values. A drawn 1.37,
            // for example, gives 37 steps, a whole number.
            float steps = (party.get(1).getScaleModifier() - 1.0f) * 100f;
            assertEquals(Math.round(steps), steps, 0.01f, "gen9 draws one of 256 evenly spaced values");
        }
        // Deletes the file and reloads, so later tests run on the defaults again.
        Files.delete(config);
        host.run("console /escale reload");
    }

    @Test
    void permissionLevelsFollowTheReloadedConfig() throws Exception {
        Path config = dir.resolve("config/cobblemon_scale_variants/config.json");
        // With level 3 configured, the level 2 player no longer sees config view, and the
        // dispatcher answers as for an unknown command.
        Files.writeString(config, "{\"commandPermissionLevel\": 3}");
        host.run("console /escale reload");
        assertEquals(List.of("[chat] [error] Unknown or incomplete command"), host.run("/escale config view"));
        // The console's level 4 can still reset, which brings the level back down for the player.
        host.run("console /escale config reset");
        assertTrue(host.run("/escale config view").get(0).startsWith("[chat] [Examplecraft Scale] Active Scale Configuration:"));
    }

    @Test
    void completionListsSlotsAllAndPartySpecies() {
        // Slots 1 to 6 and "all" come first, followed by the party species in lower case.
        assertEquals(List.of("1 2 3 4 5 6 all bulbasaur charmander"), host.run("complete /escale check "));
        assertEquals(List.of("charmander"), host.run("complete /escale player Player set ch"));
        assertEquals(List.of("check config"), host.run("complete /escale c"));
    }
}
