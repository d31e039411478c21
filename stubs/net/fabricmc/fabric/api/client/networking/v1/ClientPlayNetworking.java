// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers of server payloads. The mod
// registers no payload towards the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    public static <T extends class_8710> void registerGlobalReceiver(class_2960 id, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(id, handler);
    }

    /** Hands a payload that arrived from the server to its receiver; one with none is dropped. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, class_310.method_1551());
    }

    public static void send(class_8710 payload) {
        throw new IllegalStateException("No server-bound payload is registered for " + payload.method_56479());
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, class_310 client);
    }
}
