// Stand-in for Minecraft: BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    class_2338(int x, int y, int z) { super(x, y, z); }
}
