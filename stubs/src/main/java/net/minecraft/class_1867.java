// Stand-in for Minecraft: ShapelessRecipe.
package net.minecraft;

public class class_1867 implements class_1860<Object> {
    private final class_2371<class_1856> ingredients;
    private final class_1799 result;

    class_1867(class_2371<class_1856> ingredients, class_1799 result) { this.ingredients = ingredients; this.result = result; }

    /**
     * Gives a copy, whereas the game's shapeless recipe hands back its stored result stack itself.
     */
    @Override public class_1799 method_8110(class_7225.class_7874 registries) { return result.method_7972(); }
    @Override public class_2371<class_1856> method_8117() { return ingredients; }
}
