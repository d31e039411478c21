// Stand-in for Fabric API's PlayerLookup: the players that see an entity, here all in its world.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    private PlayerLookup() {}

    public static Collection<class_3222> tracking(class_1297 entity) {
        return entity.method_37908() instanceof class_3218 world ? List.copyOf(world.method_18456()) : List.of();
    }
}
