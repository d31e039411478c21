// Stand-in for Minecraft's class_2477 (Language): the English translations of the loaded mods.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_2477 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private class_2477() {}

    /** Reads assets/<namespace>/lang/en_us.json from the class path, as the game does for each loaded mod. */
    public static void load(String namespace) {
        var stream = class_2477.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (stream == null) return;
        try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The translation of a key, or the key itself where none is known. */
    public static String get(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
