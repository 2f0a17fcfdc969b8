// Stand-in for Minecraft: ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
    class_638(String dimension) { super(dimension); }
}
