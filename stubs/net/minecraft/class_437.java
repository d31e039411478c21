// Stand-in for Minecraft's class_437 (Screen): a screen with a size.
package net.minecraft;

public class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_437(class_2561 title) {
    }
}
