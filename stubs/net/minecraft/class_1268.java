// Stand-in for Minecraft's class_1268 (Hand).
package net.minecraft;

public enum class_1268 {
    /** Main hand. */
    field_5808,
    /** Off hand. */
    field_5810
}
