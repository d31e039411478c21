// Stand-in for Minecraft's class_3419 (SoundCategory).
package net.minecraft;

public enum class_3419 {
    /** Players. */
    field_15248;

    @Override
    public String toString() {
        return "players";
    }
}
