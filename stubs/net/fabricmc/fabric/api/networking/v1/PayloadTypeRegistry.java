// Stand-in for Fabric API's PayloadTypeRegistry: how each payload is written and read, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();
    private final Map<class_2960, Codec<?>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {}

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    public <T extends class_8710> void register(class_2960 id, BiConsumer<T, class_9129> encoder, Function<class_9129, T> decoder) {
        codecs.put(id, new Codec<>(encoder, decoder));
    }

    /** Writes the payload into a buffer and reads a new one back, as the two ends of a connection do. */
    @SuppressWarnings("unchecked")
    <T extends class_8710> T transfer(T payload) {
        Codec<T> codec = (Codec<T>) codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479() + " is not registered");
        class_9129 buffer = new class_9129();
        codec.encoder.accept(payload, buffer);
        return codec.decoder.apply(buffer);
    }

    private record Codec<T>(BiConsumer<T, class_9129> encoder, Function<class_9129, T> decoder) {}
}
