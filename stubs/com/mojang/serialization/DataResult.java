// Stand-in for DataFixerUpper's DataResult: a decoded or encoded value, or the error that stopped it.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public record DataResult<R>(Optional<R> result, Optional<String> error) {
    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(Optional.of(value), Optional.empty());
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(Optional.empty(), Optional.of(message));
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return new DataResult<>(result.map(function), error);
    }

    public DataResult<R> mapError(Function<String, String> function) {
        return new DataResult<>(result, error.map(function));
    }

    /** Hands the error, if any, to onError and returns what result there is. */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        error.ifPresent(onError);
        return result;
    }
}
