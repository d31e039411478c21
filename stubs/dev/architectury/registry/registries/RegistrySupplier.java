// Stand-in for Architectury's RegistrySupplier: one deferred entry, present once its register has run.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2960 id;
    private T value;

    RegistrySupplier(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry entry " + id + " is not present yet");
        return value;
    }
}
