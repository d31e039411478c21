// Stand-in for Fabric Loader's FabricLoader: the game folder and the mods that the host loaded.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new HashSet<>();
    private Path gameDir = Path.of(".");

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Set by the host before any entrypoint runs. */
    public void setup(Path gameDir, Collection<String> modIds) {
        this.gameDir = gameDir;
        mods.addAll(modIds);
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public boolean isModLoaded(String modId) {
        return mods.contains(modId);
    }
}
