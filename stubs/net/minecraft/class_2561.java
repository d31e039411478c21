// Stand-in for Minecraft's class_2561 (Text): a literal, or a translation key with arguments
// resolved through class_2477. Styles are not modelled: a text shows as plain words.
package net.minecraft;

import java.util.Arrays;

public class class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, new Object[0]);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public class_2561 method_27695(class_124... formats) {
        return this;
    }

    public class_2561 method_27692(class_124 format) {
        return method_27695(format);
    }

    public String getString() {
        if (key == null) return literal;
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        return String.format(class_2477.get(key), resolved);
    }
}
