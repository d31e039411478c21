// Stand-in for Minecraft's class_3302 (ResourceReloader), run once over the resources on each reload.
package net.minecraft;

public interface class_3302 {
    void reload(class_3300 manager);
}
