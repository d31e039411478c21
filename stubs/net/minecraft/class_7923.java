// Stand-in for Minecraft's class_7923 (Registries): the registries the mod fills, and the root
// registry that holds them under their keys' ids.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = add(class_7924.field_41197);
    public static final class_2378<class_3414> field_41172 = add(class_7924.field_41225);
    public static final class_2378<class_1761> field_44687 = add(class_7924.field_44688);

    private class_7923() {}

    private static <T> class_2378<T> add(class_5321<class_2378<T>> key) {
        return class_2378.method_10230(field_41167, key.method_29177(), new class_2378<>());
    }
}
