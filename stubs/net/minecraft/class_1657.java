// Stand-in for Minecraft's class_1657 (PlayerEntity): a named player with two hands, a game mode,
// and the messages it has been shown, as lines of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1297 {
    private final String name;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private boolean creative;
    /** Chat and action-bar messages shown to this player, oldest first. */
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public boolean method_7337() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
