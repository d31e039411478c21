// Stand-in for NeoForge's PayloadRegistrar: how each server-to-client payload is written, read and
// handled on the client, which is the one in this process.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public class PayloadRegistrar {
    private static final Map<class_2960, Registration<?>> TO_CLIENT = new HashMap<>();

    /** Protocol versions are not checked here: there is one client, of the same build. */
    public PayloadRegistrar versioned(String version) {
        return this;
    }

    public <T extends class_8710> PayloadRegistrar playToClient(class_2960 id, BiConsumer<T, class_9129> encoder, Function<class_9129, T> decoder, Consumer<T> handler) {
        TO_CLIENT.put(id, new Registration<>(encoder, decoder, handler));
        return this;
    }

    /** Writes the payload into a buffer, reads it back on the client and runs its handler there. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void deliverToClient(T payload) {
        Registration<T> registration = (Registration<T>) TO_CLIENT.get(payload.method_56479());
        if (registration == null) throw new IllegalArgumentException("Payload " + payload.method_56479() + " is not registered");
        class_9129 buffer = new class_9129();
        registration.encoder.accept(payload, buffer);
        registration.handler.accept(registration.decoder.apply(buffer));
    }

    private record Registration<T>(BiConsumer<T, class_9129> encoder, Function<class_9129, T> decoder, Consumer<T> handler) {}
}
