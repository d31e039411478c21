/*
 * Checks item tooltips, the creative tab listing, and the scale limits for shoulder mounting and
 * riding, on a NeoForge host. One pikachu in slot 1 is shared by all tests. Each limit test sets
 * the scale with /escale set right before each check.
 */
package net.valvatia.cobblemon.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;

import examplehost.ExampleHost;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tooltips, the creative tab, and the shoulder and riding limits. */
class ItemsAndMountsTest {
    @TempDir
    static Path dir;
    static ExampleHost host;

    @BeforeAll
    static void start() throws Exception {
        host = ExampleHost.start("neoforge", dir);
        host.run("give pikachu");
    }

    @Test
    void tooltipShowsLoreEffectAndUsage() {
        // The empty string is a blank line between the effect text and the usage hint.
        assertEquals(List.of("Pygmy Infusion", "A single drop is said to make a giant fit in a palm.", "Sets a Pokémon to its smallest allowed size.", "",
                "Use on one of your own Pokémon."), host.run("tooltip pygmy_infusion"));
    }

    @Test
    void creativeTabHoldsTheFiveItems() {
        // The host prints every registered tab, so this list also shows that only the mod's tab is
        // registered.
        assertEquals(List.of("Cobblemon Scale Variants (icon: Macro Catalyst)", "  Micro Catalyst", "  Macro Catalyst", "  Pygmy Infusion",
                "  Titan Infusion", "  Scale Stabilizer"), host.run("tab"));
    }

    @Test
    void shoulderMountStopsAboveTheThreshold() {
        // 1.3 is still allowed and 1.31 is refused, which puts the shoulder limit at 1.3.
        host.run("/escale set 1 1.3");
        assertEquals(List.of("The Pokémon sits on your shoulder"), host.run("shoulder 1"));
        host.run("/escale set 1 1.31");
        assertEquals(List.of("The shoulder mount was cancelled", "[chat] This Pokémon is too large to ride on your shoulder!"), host.run("shoulder 1"));
    }

    @Test
    void ridingStopsOutsideTheRange() {
        // Riding is refused at 0.64 and 2.21 and allowed at 0.65 and 2.2, so both ends of the
        // range are inclusive.
        host.run("/escale set 1 0.64");
        assertEquals(List.of("The ride was cancelled", "[chat] This Pokémon is too small to ride!"), host.run("ride 1"));
        host.run("/escale set 1 0.65");
        assertEquals(List.of("You ride the Pokémon"), host.run("ride 1"));
        host.run("/escale set 1 2.2");
        assertEquals(List.of("You ride the Pokémon"), host.run("ride 1"));
        host.run("/escale set 1 2.21");
        assertEquals(List.of("The ride was cancelled", "[chat] This Pokémon is too large to ride!"), host.run("ride 1"));
    }
}
