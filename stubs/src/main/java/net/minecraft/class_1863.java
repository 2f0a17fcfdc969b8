// Stand-in for Minecraft: RecipeManager, the dozen crafting recipes the stand-in server sends.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Holds just these twelve crafting recipes, built when the manager is constructed, rather than the
 * recipes the game loads from data packs.
 */
public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    class_1863() {
        add("oak_planks", 4, 0, "oak_log");
        add("stick", 4, 1, "oak_planks oak_planks");
        add("crafting_table", 1, 2, "oak_planks oak_planks oak_planks oak_planks");
        add("chest", 1, 3, "oak_planks oak_planks oak_planks oak_planks - oak_planks oak_planks oak_planks oak_planks");
        add("iron_sword", 1, 1, "iron_ingot iron_ingot stick");
        add("iron_helmet", 1, 3, "iron_ingot iron_ingot iron_ingot iron_ingot - iron_ingot");
        add("iron_chestplate", 1, 3, "iron_ingot - iron_ingot iron_ingot iron_ingot iron_ingot iron_ingot iron_ingot iron_ingot");
        add("iron_boots", 1, 3, "iron_ingot - iron_ingot iron_ingot - iron_ingot");
        add("shield", 1, 3, "oak_planks iron_ingot oak_planks oak_planks oak_planks oak_planks - oak_planks -");
        add("bread", 1, 3, "wheat wheat wheat");
        add("ender_chest", 1, 3, "obsidian obsidian obsidian obsidian ender_eye obsidian obsidian obsidian obsidian");
        add("shulker_box", 1, 1, "shulker_shell chest shulker_shell");
    }

    /** Width 0 is shapeless; "-" is an empty slot. */
    private void add(String result, int count, int width, String ingredients) {
        class_2371<class_1856> slots = new class_2371<>(Arrays.stream(ingredients.split(" "))
                .map(id -> id.equals("-") ? new class_1856() : new class_1856(new class_1799(class_1802.get(id), 1))).toList());
        class_1799 output = new class_1799(class_1802.get(result), count);
        recipes.add(new class_8786<>(class_2960.method_60656(result), width == 0 ? new class_1867(slots, output) : new class_1869(width, slots, output)));
    }

    public Collection<class_8786<?>> method_59822() { return recipes; }
}
