// Stand-in for Minecraft: EnderChestInventory, 27 slots.
package net.minecraft;

public class class_1730 extends class_1277 {
    class_1730() { super(27); }
}
