// Stand-in for Minecraft's class_3264 (ResourceType).
package net.minecraft;

public enum class_3264 {
    /** Server data: the data packs. */
    field_14190
}
