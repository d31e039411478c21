/*
 * Starts a fresh example host for one loader, in a temporary folder made per test, and checks what
 * start-up leaves behind: the config file with its defaults, the /escale config view command and
 * the platform's isModLoaded answers. Fabric and NeoForge each run it through a subclass that only
 * names the loader.
 */
package net.valvatia.cobblemon.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import examplehost.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each loader starts the mod, which writes its config and registers its commands. */
abstract class StartTest {
    @TempDir
    Path dir;

    abstract String loader();

    @Test
    void startWritesDefaultConfigAndRegistersCommands() throws Exception {
        ExampleHost host = ExampleHost.start(loader(), dir);

        JsonObject config = JsonParser.parseString(Files.readString(dir.resolve("config/cobblemon_scale_variants/config.json"))).getAsJsonObject();
        // The written default holds exactly 13 top-level keys, with Gaussian sizing and a 0.85
        // modification chance.
        assertEquals(13, config.size());
        assertEquals("gaussian", config.get("sizingAlgorithm").getAsString());
        assertEquals(0.85f, config.get("modificationChance").getAsFloat());

        List<String> view = host.run("/escale config view");
        assertTrue(view.get(0).startsWith("[chat] [Examplecraft Scale] Active Scale Configuration:"), view.toString());
        assertTrue(view.get(0).contains("Sizing Algorithm: gaussian"));

        // The mod's own id and Cobblemon's must both read as loaded, and an unknown id must not.
        assertTrue(CobbleScaleCore.getPlatform().isModLoaded("cobblemon_scale_variants"));
        assertTrue(CobbleScaleCore.getPlatform().isModLoaded("cobblemon"));
        assertFalse(CobbleScaleCore.getPlatform().isModLoaded("no_such_mod"));
    }
}

class FabricStartTest extends StartTest {
    @Override
    String loader() {
        return "fabric";
    }
}

class NeoForgeStartTest extends StartTest {
    @Override
    String loader() {
        return "neoforge";
    }
}
