// Stand-in for Minecraft's class_2394 (ParticleEffect).
package net.minecraft;

public interface class_2394 {
    String method_10293();
}
