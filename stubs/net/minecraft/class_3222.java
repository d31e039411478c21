// Stand-in for Minecraft's class_3222 (ServerPlayerEntity): a player on the server, with its
// permission level and the server end of its connection.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final int permissionLevel;
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.permissionLevel = permissionLevel;
        world.method_18456().add(this);
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }
}
