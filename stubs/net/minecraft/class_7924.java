// Stand-in for Minecraft's class_7924 (RegistryKeys): the keys of the registries the mod fills.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = key("item");
    public static final class_5321<class_2378<class_3414>> field_41225 = key("sound_event");
    public static final class_5321<class_2378<class_1761>> field_44688 = key("creative_mode_tab");

    private class_7924() {}

    private static <T> class_5321<T> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }
}
