// Stand-in for DataFixerUpper's Codec, over JSON: reads and writes one kind of value.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    Codec<Float> FLOAT = primitive("number", j -> j.getAsJsonPrimitive().isNumber(), JsonElement::getAsFloat, JsonPrimitive::new);
    Codec<Integer> INT = primitive("number", j -> j.getAsJsonPrimitive().isNumber(), JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive("boolean", j -> j.getAsJsonPrimitive().isBoolean(), JsonElement::getAsBoolean, JsonPrimitive::new);
    Codec<String> STRING = primitive("string", j -> j.getAsJsonPrimitive().isString(), JsonElement::getAsString, JsonPrimitive::new);

    DataResult<A> read(JsonElement json);

    JsonElement write(A value);

    /**
     * The ops are ignored here, so the input must be a JsonElement or the cast throws;
     * DataFixerUpper's codecs read through any ops.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return read((JsonElement) input);
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return DataResult.success((T) write(value));
    }

    private static <A> Codec<A> primitive(String kind, Predicate<JsonElement> test, Function<JsonElement, A> reader, Function<A, JsonElement> writer) {
        return new Codec<>() {
            @Override
            public DataResult<A> read(JsonElement json) {
                return json.isJsonPrimitive() && test.test(json) ? DataResult.success(reader.apply(json)) : DataResult.error("Not a " + kind + ": " + json);
            }

            @Override
            public JsonElement write(A value) {
                return writer.apply(value);
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public DataResult<List<A>> read(JsonElement json) {
                if (!json.isJsonArray()) return DataResult.error("Not a list: " + json);
                List<A> list = new ArrayList<>();
                for (JsonElement item : json.getAsJsonArray()) {
                    DataResult<A> result = element.read(item);
                    // This stub stops at the first bad element with no partial list;
                    // DataFixerUpper's list codec keeps the good elements as a partial result.
                    if (result.error().isPresent()) return DataResult.error(result.error().get());
                    list.add(result.result().get());
                }
                return DataResult.success(list);
            }

            @Override
            public JsonElement write(List<A> value) {
                JsonArray array = new JsonArray();
                value.forEach(item -> array.add(element.write(item)));
                return array;
            }
        };
    }

    /** A required field: a missing key is an error. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this, null, false);
    }

    /** A field that takes defaultValue when the key is missing. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        // Writing keeps the field even when it equals defaultValue; DataFixerUpper leaves such a
        // field out.
        return new MapCodec<>(name, this, defaultValue, true);
    }

    /** A field that is empty when the key is missing, and left out when empty. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> element = this;
        Codec<Optional<A>> optional = new Codec<>() {
            @Override
            public DataResult<Optional<A>> read(JsonElement json) {
                return element.read(json).map(Optional::of);
            }

            @Override
            public JsonElement write(Optional<A> value) {
                return value.map(element::write).orElse(null);
            }
        };
        return new MapCodec<>(name, optional, Optional.empty(), true);
    }
}
