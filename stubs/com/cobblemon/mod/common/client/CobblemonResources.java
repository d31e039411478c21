// Stand-in for Cobblemon's CobblemonResources: the id of its large font.
package com.cobblemon.mod.common.client;

import net.minecraft.class_2960;

public final class CobblemonResources {
    public static final CobblemonResources INSTANCE = new CobblemonResources();

    private CobblemonResources() {}

    public class_2960 getDEFAULT_LARGE() {
        return class_2960.method_60655("cobblemon", "default_large");
    }
}
