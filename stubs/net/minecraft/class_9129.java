// Stand-in for Minecraft's class_9129 (RegistryByteBuf): a byte buffer that a payload is written
// into on one side and read from on the other.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.UUID;

public class class_9129 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public class_9129 method_52941(float value) {
        bytes.putFloat(value);
        return this;
    }

    public class_9129 method_52964(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
        return this;
    }

    public class_9129 method_10797(UUID uuid) {
        bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return this;
    }

    public float readFloat() {
        float value = bytes.getFloat(readIndex);
        readIndex += 4;
        return value;
    }

    public boolean readBoolean() {
        return bytes.get(readIndex++) != 0;
    }

    public UUID method_10790() {
        UUID uuid = new UUID(bytes.getLong(readIndex), bytes.getLong(readIndex + 8));
        readIndex += 16;
        return uuid;
    }
}
