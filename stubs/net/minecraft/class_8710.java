// Stand-in for Minecraft's class_8710 (CustomPayload): a payload sent over a connection, known by its id.
package net.minecraft;

public interface class_8710 {
    class_2960 method_56479();
}
