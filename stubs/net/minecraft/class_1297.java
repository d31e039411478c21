// Stand-in for Minecraft's class_1297 (Entity): an id, a world, a position and a size.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    protected float width = 0.6f;
    protected float height = 1.8f;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_17681() {
        return width;
    }

    public float method_17682() {
        return height;
    }

    /** Recalculates the size; a plain entity keeps the one it has. */
    public void method_18382() {
    }
}
