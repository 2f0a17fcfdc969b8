// Stand-in for Minecraft: ShapedRecipe, its ingredients row by row with its width.
package net.minecraft;

public class class_1869 extends class_1867 {
    private final int width;

    class_1869(int width, class_2371<class_1856> ingredients, class_1799 result) { super(ingredients, result); this.width = width; }

    public int method_8150() { return width; }
}
