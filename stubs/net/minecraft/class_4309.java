// Stand-in for Minecraft's class_4309 (JsonDataLoader): parses every JSON file of one data folder
// and hands the map of ids to JSON to method_18788.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class class_4309 implements class_3302 {
    private static final Logger LOGGER = LoggerFactory.getLogger(class_4309.class);
    private final Gson gson;
    private final String dataType;

    protected class_4309(Gson gson, String dataType) {
        this.gson = gson;
        this.dataType = dataType;
    }

    /** Reads data/<namespace>/<dataType>/**.json into a map keyed by namespace:path without .json. */
    protected Map<class_2960, JsonElement> method_18789(class_3300 manager, class_3695 profiler) {
        Map<class_2960, JsonElement> result = new HashMap<>();
        String prefix = dataType + "/";
        manager.method_14488(dataType, id -> id.path().endsWith(".json")).forEach((fileId, file) -> {
            String path = fileId.path();
            class_2960 id = class_2960.method_60655(fileId.namespace(), path.substring(prefix.length(), path.length() - ".json".length()));
            try (Reader reader = Files.newBufferedReader(file)) {
                JsonElement json = gson.fromJson(reader, JsonElement.class);
                if (json != null) result.put(id, json);
            } catch (Exception e) {
                LOGGER.error("Couldn't parse data file {} from {}", id, fileId, e);
            }
        });
        return result;
    }

    protected abstract void method_18788(Map<class_2960, JsonElement> prepared, class_3300 manager, class_3695 profiler);

    @Override
    public void reload(class_3300 manager) {
        // Both steps run here in one synchronous call with a null profiler, whereas Minecraft's
        // JSON loader runs preparation and apply as separate reload stages, each given a profiler.
        method_18788(method_18789(manager, null), manager, null);
    }
}
