// Stand-in for NeoForge's PlayerInteractEvent: a player uses a hand in a world.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Extends Event directly here, while NeoForge's PlayerInteractEvent extends PlayerEvent, so
 * listeners for PlayerEvent or EntityEvent receive it only in NeoForge.
 */
public abstract class PlayerInteractEvent extends Event {
    private final class_1657 player;
    private final class_1268 hand;

    protected PlayerInteractEvent(class_1657 player, class_1268 hand) {
        this.player = player;
        this.hand = hand;
    }

    public class_1657 getEntity() {
        return player;
    }

    public class_1268 getHand() {
        return hand;
    }

    public class_1937 getLevel() {
        return player.method_37908();
    }

    /** The player uses the held item on an entity; cancelled, the game's own handling is skipped. */
    public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
        private final class_1297 target;
        private class_1269 cancellationResult = class_1269.field_5811;

        public EntityInteract(class_1657 player, class_1268 hand, class_1297 target) {
            super(player, hand);
            this.target = target;
        }

        public class_1297 getTarget() {
            return target;
        }

        public class_1269 getCancellationResult() {
            return cancellationResult;
        }

        public void setCancellationResult(class_1269 result) {
            this.cancellationResult = result;
        }
    }
}
