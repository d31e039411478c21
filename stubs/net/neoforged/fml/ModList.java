// Stand-in for FML's ModList: the mods that the host loaded.
package net.neoforged.fml;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new HashSet<>();

    private ModList() {}

    public static ModList get() {
        return INSTANCE;
    }

    /** Set by the host before any mod is constructed. */
    public void setup(Collection<String> modIds) {
        mods.addAll(modIds);
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }
}
