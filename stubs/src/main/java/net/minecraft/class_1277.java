// Stand-in for Minecraft: SimpleInventory, a fixed number of slots.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    final class_1799[] stacks;

    class_1277(int size) { stacks = new class_1799[size]; Arrays.fill(stacks, class_1799.EMPTY); }

    @Override public int method_5439() { return stacks.length; }
    @Override public class_1799 method_5438(int slot) { return stacks[slot]; }
}
