/*
 * Keeps the one live ScaleConfig in static state and moves it between memory and a pretty-printed
 * config.json in a cobblemon_scale_variants folder. initialize must run first because it sets the
 * file that load and save use; load then either decodes that file or, if it is absent, writes the
 * defaults out. getConfig is read on every spawn and mount check, and updateConfig installs a new
 * record, writes it and asks CobbleScaleCore to reload its sizer. Read, parse and write failures
 * are logged rather than thrown.
 */
package net.valvatia.cobblemon.scale.common.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;

/**
 * Handles disk persistence, file lookup, and runtime configuration state lifecycle.
 */
public final class ScaleConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts as DEFAULT so getConfig returns usable values even before initialize has run.
     */
    private static ScaleConfig activeConfig = ScaleConfig.DEFAULT;
    /**
     * Set only by initialize; load calls exists() on it outside any try, so calling load before
     * initialize fails with a NullPointerException.
     */
    private static File configFile;

    /**
     * Creates the mod's configuration directory if needed and loads the config file.
     *
     * @param configDir The global configuration parent path.
     */
    public static void initialize(Path configDir) {
        // The result of mkdirs is ignored, so a folder that cannot be created shows up later as a
        // write error that save logs.
        File dir = configDir.resolve("cobblemon_scale_variants").toFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        configFile = new File(dir, "config.json");
        load();
    }

    /**
     * Reads the configuration file, writing the defaults if it does not exist yet.
     */
    public static void load() {
        if (!configFile.exists()) {
            activeConfig = ScaleConfig.DEFAULT;
            // Writes the defaults so that a complete file listing every key exists for the next
            // start.
            save();
            return;
        }

        try (FileReader reader = new FileReader(configFile)) {
            JsonElement json = JsonParser.parseReader(reader);
            // A file whose top level is not a JSON object is skipped silently, leaving
            // activeConfig as it was.
            if (json.isJsonObject()) {
                // On a decode error the message is logged, and activeConfig is replaced only if
                // the codec still yields a result, possibly partial; with no result the current
                // values stay.
                ScaleConfig.CODEC.parse(JsonOps.INSTANCE, json)
                        .resultOrPartial(err -> CobbleScaleCore.LOGGER.error("Failed to parse configuration: {}", err))
                        .ifPresent(loaded -> activeConfig = loaded);
            }
        } catch (Exception e) {
            CobbleScaleCore.LOGGER.error("Failed to load config file, falling back to defaults", e);
            // I/O and JSON syntax errors reset to DEFAULT, unlike a decode error with no result,
            // which keeps the current values.
            activeConfig = ScaleConfig.DEFAULT;
        }
    }

    /**
     * Serializes the active configuration values to disk.
     */
    public static void save() {
        try {
            // If encoding fails an empty object is written; the next load then fills every field
            // from the codec's fallbacks, which match DEFAULT.
            JsonElement json = ScaleConfig.CODEC.encodeStart(JsonOps.INSTANCE, activeConfig)
                    .resultOrPartial(err -> CobbleScaleCore.LOGGER.error("Failed to serialize configuration: {}", err))
                    .orElse(new JsonObject());

            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(json, writer);
            }
        } catch (Exception e) {
            CobbleScaleCore.LOGGER.error("Failed to write config file", e);
        }
    }

    /**
     * Because ScaleConfig is immutable, a caller holding this instance will not see later updates;
     * callers re-read it per event.
     */
    public static ScaleConfig getConfig() {
        return activeConfig;
    }

    /**
     * Replaces the active configuration, saves it to disk and reloads the sizing algorithm.
     *
     * @param newConfig The updated instance parameters.
     */
    public static void updateConfig(ScaleConfig newConfig) {
        activeConfig = newConfig;
        // The new record is active in memory before the write, so a failed save is only logged and
        // the change still applies until restart.
        save();
        CobbleScaleCore.reloadSizer();
    }
}
