/*
 * Drives the catalyst items through the example host and checks the resulting scale, stack count
 * and messages. The abstract class holds the tests, and the two subclasses run them once per
 * loader, so the host takes either the Fabric callback or the NeoForge event path. The PER_CLASS
 * lifecycle lets @BeforeAll be an instance method, so each subclass shares one host across its
 * tests. Party, inventory stacks and scales therefore carry over between those tests.
 */
package net.valvatia.cobblemon.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.util.PlayerExtensionsKt;

import examplehost.ExampleHost;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

/** The catalysts used on a Pokémon, through each loader's entity interaction. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class CatalystTest {
    ExampleHost host;

    abstract String loader();

    @BeforeAll
    void start(@TempDir Path dir) throws Exception {
        host = ExampleHost.start(loader(), dir);
    }

    /** Puts a Pokémon in the party and returns its slot. */
    String give(String line) {
        // Takes the slot number from the first output line. For example, "bulbasaur joins the
        // party in slot 1 at scale 1.00" gives "1".
        return host.run(line).get(0).split("slot ")[1].split(" ")[0];
    }

    float scale(String slot) {
        // Reads the server-side party Pokémon, not its client copy.
        return PlayerExtensionsKt.party(host.player).get(Integer.parseInt(slot) - 1).getScaleModifier();
    }

    @Test
    void macroCatalystGrowsByStepsWithSoundMessageAndCost() throws Exception {
        String slot = give("give bulbasaur");
        List<String> out = host.run("use macro_catalyst " + slot);
        assertTrue(out.get(0).startsWith("use macro_catalyst: success, "), out.toString());
        assertEquals("[action bar] bulbasaur is now 1.10x its normal size.", out.get(1));
        assertTrue(out.get(2).startsWith("sound cobblemon_scale_variants:scale_transition (players) at "));
        assertTrue(out.get(2).endsWith(", volume 1.50, pitch 0.953"));
        assertEquals(1.1f, scale(slot));
        // Keeps the "63 left" style count from the first use, so the second use can be checked to
        // consume exactly one more.
        String count = out.get(0).split(", ")[1];
        out = host.run("use macro_catalyst " + slot);
        assertTrue(out.contains("[action bar] bulbasaur is now 1.20x its normal size."));
        assertEquals(Integer.parseInt(count.split(" ")[0]) - 1 + " left", out.get(0).split(", ")[1], "one item used up each time");
        assertEquals(1.2f, scale(slot), 1e-6f);
    }

    @Test
    void eachTypeKeepsToTheBoundsAndRefusalsKeepTheItem() throws Exception {
        String slot = give("give onix");
        host.run("use titan_infusion " + slot);
        assertEquals(2.0f, scale(slot));
        assertEquals(List.of("use macro_catalyst: fail, 64 left", "[action bar] onix is already at its maximum size."), host.run("use macro_catalyst " + slot));
        // A set to 1.95 followed by one macro step lands exactly on 2.0, not above it.
        host.run("/escale set " + slot + " 1.95");
        assertTrue(host.run("use macro_catalyst " + slot).get(0).startsWith("use macro_catalyst: success"));
        assertEquals(2.0f, scale(slot), "a step past the bound lands on it");

        host.run("use pygmy_infusion " + slot);
        assertEquals(0.5f, scale(slot));
        assertEquals(List.of("use micro_catalyst: fail, 64 left", "[action bar] onix is already at its minimum size."), host.run("use micro_catalyst " + slot));
        host.run("use scale_stabilizer " + slot);
        assertEquals(1.0f, scale(slot));
        host.run("use micro_catalyst " + slot);
        assertEquals(0.9f, scale(slot));

        String small = give("give joltik 0.2");
        host.run("use pygmy_infusion " + small);
        assertEquals(1.25f, scale(small), "0.2 x 0.5 is raised to the floor of 0.25");

        host.run("wild pidgey");
        // 62 left because pygmy_infusion was used twice above, and this refusal takes nothing from
        // the stack.
        assertEquals(List.of("use pygmy_infusion: fail, 62 left", "[action bar] You can only use this on your own Pokémon."), host.run("use pygmy_infusion wild"));

        // In creative mode the use succeeds and the count stays at 62. Creative is switched back
        // off because the host is shared.
        host.player.setCreative(true);
        assertEquals("use pygmy_infusion: success, 62 left", host.run("use pygmy_infusion " + slot).get(0));
        host.player.setCreative(false);
    }
}

/**
 * Runs every inherited test on a Fabric host.
 */
class FabricCatalystTest extends CatalystTest {
    @Override
    String loader() {
        return "fabric";
    }
}

/**
 * Runs every inherited test on a NeoForge host.
 */
class NeoForgeCatalystTest extends CatalystTest {
    @Override
    String loader() {
        return "neoforge";
    }
}
