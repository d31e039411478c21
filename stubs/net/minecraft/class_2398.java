// Stand-in for Minecraft's class_2398 (ParticleTypes): the two that the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11211 = () -> "minecraft:happy_villager";
    public static final class_2394 field_11214 = () -> "minecraft:portal";

    private class_2398() {}
}
