/*
 * Checks the config file in the host's game folder and the /escale config and reload commands,
 * comparing ScaleConfigManager's live config with the saved JSON. One Fabric host is shared by the
 * class. @BeforeEach resets the config through the player, so each test starts from
 * ScaleConfig.DEFAULT both in memory and on disk.
 */
package net.valvatia.cobblemon.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import examplehost.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.valvatia.cobblemon.scale.common.config.ScaleConfig;
import net.valvatia.cobblemon.scale.common.config.ScaleConfigManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The config file and the /escale config and reload commands. */
class ConfigTest {
    @TempDir
    static Path dir;
    static ExampleHost host;

    @BeforeAll
    static void start() throws Exception {
        host = ExampleHost.start("fabric", dir);
    }

    @BeforeEach
    void reset() {
        host.run("/escale config reset");
    }

    static Path file() {
        // The path is resolved against the temporary game folder the host was started with.
        return dir.resolve("config/cobblemon_scale_variants/config.json");
    }

    /**
     * Parses the file again on each call, so every assertion sees what is on disk at that moment.
     */
    static JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(file())).getAsJsonObject();
    }

    @Test
    void configCommandsChangeAndSaveTheConfig() throws Exception {
        assertEquals(List.of("[chat] [Examplecraft Scale] Global minimum scale modifier updated to 0.70x."), host.run("/escale config min 0.7"));
        host.run("/escale config max 1.8");
        host.run("/escale config min_absolute 0.4");
        assertEquals(0.7f, saved().get("minScaleModifier").getAsFloat());
        assertEquals(1.8f, saved().get("maxScaleModifier").getAsFloat());
        assertEquals(0.4f, saved().get("minAbsoluteScale").getAsFloat());
        // The active algorithm's maximum follows the config command with no reload.
        assertEquals(1.8f, CobbleScaleCore.getActiveAlgorithm().getMaxScale());

        host.run("/escale config reset");
        assertEquals(ScaleConfig.DEFAULT, ScaleConfigManager.getConfig());
        // The reset also rewrites the file, bringing the minimum back to 0.5.
        assertEquals(0.5f, saved().get("minScaleModifier").getAsFloat());
    }

    @Test
    void minMustStayBelowMax() throws Exception {
        // The defaults are 0.5 and 2.0, so a minimum equal to the maximum, or a maximum equal to
        // the minimum, is refused.
        assertEquals(List.of("[chat] [error] Min scale (2.00x) cannot be greater than or equal to max scale (2.00x)."), host.run("/escale config min 2.0"));
        assertEquals(List.of("[chat] [error] Max scale (0.50x) cannot be less than or equal to min scale (0.50x)."), host.run("/escale config max 0.5"));
        assertEquals(List.of("[chat] [error] Float must not be less than 0.05, found 0.01"), host.run("/escale config min 0.01"));
        assertEquals(ScaleConfig.DEFAULT, ScaleConfigManager.getConfig());
    }

    @Test
    void reloadReadsTheEditedFileAndNeedsLevelThree() throws Exception {
        Files.writeString(file(), "{\"maxScaleModifier\": 1.5, \"sizingAlgorithm\": \"uniform\"}");
        // The player's level 2 cannot see reload, so the edited file has no effect yet and the
        // maximum stays 2.0.
        assertEquals(List.of("[chat] [error] Unknown or incomplete command"), host.run("/escale reload"));
        assertEquals(2.0f, ScaleConfigManager.getConfig().maxScaleModifier());

        assertTrue(host.run("console /escale reload").get(0).contains("successfully reloaded"));
        assertEquals(1.5f, ScaleConfigManager.getConfig().maxScaleModifier());
        assertEquals(0.5f, ScaleConfigManager.getConfig().minScaleModifier(), "a missing key takes its default");
        assertEquals("uniform", CobbleScaleCore.getActiveAlgorithm().getAlgorithmId());
    }

    @Test
    void badFilesFallBack() throws Exception {
        host.run("/escale config max 1.5");
        Files.writeString(file(), "{\"maxScaleModifier\": \"big\"}");
        host.run("console /escale reload");
        // A wrongly typed value keeps the current config, while a file that is not JSON resets it.
        assertEquals(1.5f, ScaleConfigManager.getConfig().maxScaleModifier(), "a value of the wrong type keeps the current config");

        Files.writeString(file(), "{ not json");
        host.run("console /escale reload");
        assertEquals(ScaleConfig.DEFAULT, ScaleConfigManager.getConfig(), "a file that is not JSON gives the defaults");
    }
}
