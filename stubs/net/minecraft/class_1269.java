// Stand-in for Minecraft's class_1269 (ActionResult).
package net.minecraft;

public enum class_1269 {
    /** Success. */
    field_5812,
    /** Pass: the interaction goes on to the game's own handling. */
    field_5811,
    /** Fail. */
    field_5814
}
