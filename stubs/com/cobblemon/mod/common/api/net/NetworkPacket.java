// Stand-in for Cobblemon's NetworkPacket: a payload with an id that writes itself into a buffer.
package com.cobblemon.mod.common.api.net;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public interface NetworkPacket<T extends NetworkPacket<T>> extends class_8710 {
    class_2960 getId();

    void encode(class_9129 buffer);

    @Override
    default class_2960 method_56479() {
        return getId();
    }
}
