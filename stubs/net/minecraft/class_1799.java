// Stand-in for Minecraft's class_1799 (ItemStack): an item and a count; an empty stack holds no item.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return count > 0 ? item : null;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count = Math.max(0, count - amount);
    }
}
