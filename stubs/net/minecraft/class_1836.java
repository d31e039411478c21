// Stand-in for Minecraft's class_1836 (TooltipType).
package net.minecraft;

public interface class_1836 {
    /** The basic tooltip, without advanced details. */
    class_1836 field_41070 = new class_1836() {};
}
