// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final A defaultValue;
    private final boolean optional;

    MapCodec(String name, Codec<A> codec, A defaultValue, boolean optional) {
        this.name = name;
        this.codec = codec;
        this.defaultValue = defaultValue;
        this.optional = optional;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    /**
     * Unlike DataFixerUpper, which decodes through any DynamicOps, this stub reads only a named
     * key of a Gson JSON object.
     */
    public DataResult<A> read(JsonObject object) {
        JsonElement value = object.get(name);
        if (value == null) {
            return optional ? DataResult.success(defaultValue) : DataResult.error("No key " + name + " in " + object);
        }
        return codec.read(value).mapError(error -> name + ": " + error);
    }

    public void write(A value, JsonObject object) {
        JsonElement json = codec.write(value);
        if (json != null) object.add(name, json);
    }
}
