// Stand-in for Minecraft's class_2168 (ServerCommandSource): who runs a command (a player, or the
// console when there is none), at what permission level, in which world, and where its feedback goes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_3222 player;
    private final int level;
    /** The console's feedback and errors, oldest first; a player's go to its messages. */
    public final List<String> output = new ArrayList<>();

    public class_2168(class_3218 world, class_3222 player, int level) {
        this.world = world;
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int requiredLevel) {
        return level >= requiredLevel;
    }

    public boolean method_43737() {
        return player != null;
    }

    public class_3222 method_44023() {
        return player;
    }

    public class_3218 method_9225() {
        return world;
    }

    /** Sends feedback to the source; broadcast sends it to the other operators (level 2 and up) too. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        class_2561 text = feedback.get();
        tell(text.getString());
        if (!broadcastToOps) return;
        String name = player != null ? player.method_5477().getString() : "Server";
        for (class_3222 op : world.method_18456()) {
            if (op != player && op.getPermissionLevel() >= 2) {
                op.method_43496(class_2561.method_43470("[" + name + ": " + text.getString() + "]"));
            }
        }
    }

    public void method_9213(class_2561 error) {
        tell("[error] " + error.getString());
    }

    private void tell(String line) {
        if (player != null) player.method_43496(class_2561.method_43470(line));
        else output.add(line);
    }
}
