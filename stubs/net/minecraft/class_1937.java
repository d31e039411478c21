// Stand-in for Minecraft's class_1937 (World): a server or client world that reports, as lines of
// text, each sound played and particle added in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_1937 {
    private final boolean client;
    /** What happened in this world that a player would see or hear, oldest first. */
    public final List<String> reports = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        reports.add(String.format(Locale.ROOT, "sound %s (%s) at %.2f %.2f %.2f, volume %.2f, pitch %.3f",
                sound.method_14833(), category, x, y, z, volume, pitch));
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        reports.add(String.format(Locale.ROOT, "particle %s at %.2f %.2f %.2f, velocity %.3f %.3f %.3f",
                particle.method_10293(), x, y, z, velocityX, velocityY, velocityZ));
    }
}
