// Stand-in for Architectury's ReloadListenerRegistry: keeps the listeners that the game runs over
// its resources at start and on each reload.
package dev.architectury.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;

public final class ReloadListenerRegistry {
    private static final List<Entry> LISTENERS = new ArrayList<>();

    private ReloadListenerRegistry() {}

    public static void register(class_3264 type, class_3302 listener, class_2960 id) {
        LISTENERS.add(new Entry(type, listener));
    }

    /** Runs every listener of the type over the resources, in registration order. */
    public static void reload(class_3264 type, class_3300 manager) {
        LISTENERS.stream().filter(e -> e.type == type).forEach(e -> e.listener.reload(manager));
    }

    private record Entry(class_3264 type, class_3302 listener) {}
}
