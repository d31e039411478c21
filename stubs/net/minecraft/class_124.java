// Stand-in for Minecraft's class_124 (Formatting): the text styles the mod uses.
package net.minecraft;

public enum class_124 {
    /** Gray. */
    field_1080,
    /** Italic. */
    field_1056,
    /** Bold. */
    field_1067
}
