package net.valvatia.cobblemon.scale.common.platform;

import java.nio.file.Path;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

/**
 * Platform abstraction interface for multi-platform support.
 * Lets common logic use platform-specific services without depending
 * on a particular loader.
 */
public interface ScalePlatformAdapter {

    /**
     * Gets the platform-specific configuration directory path.
     *
     * @return The path to the mod's configuration directory
     */
    Path getConfigDirectory();

    /**
     * Checks if a mod is loaded on the current platform.
     *
     * @param modId The mod identifier to check
     * @return true if the mod is present and loaded
     */
    boolean isModLoaded(String modId);

    /**
     * Sends a network packet to a specific client.
     *
     * @param player The target player
     * @param packet The network packet to send
     */
    void sendToPlayer(class_3222 player, Object packet);

    /**
     * Broadcasts a packet to all players tracking a specific entity.
     *
     * @param entity The entity being tracked
     * @param packet The network packet to broadcast
     */
    void sendToTracking(class_1297 entity, Object packet);

    /**
     * Gets the platform identifier.
     *
     * @return Platform name
     */
    String getPlatformName();
}
