// Stand-in for Minecraft's class_3695 (Profiler); nothing here is profiled.
package net.minecraft;

public interface class_3695 {
}
