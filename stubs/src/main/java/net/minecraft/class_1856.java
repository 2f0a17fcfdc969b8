// Stand-in for Minecraft: Ingredient, the items a recipe slot accepts.
package net.minecraft;

public class class_1856 {
    private final class_1799[] stacks;

    class_1856(class_1799... stacks) { this.stacks = stacks; }

    public class_1799[] method_8105() { return stacks.clone(); }
}
