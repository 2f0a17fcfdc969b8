// Stand-in for Minecraft: Items, the fixed set the stand-in world knows.
package net.minecraft;

/**
 * Only the items registered here exist, a small part of the game's list, and the game's item
 * registry gives air rather than null for an unknown id.
 */
public final class class_1802 {
    public static final class_1792 field_8466 = item("ender_chest", 0, null);
    public static final class_1792 field_8255 = item("shield", 336, null);

    static {
        String[] materials = {"leather", "chainmail", "iron", "gold", "diamond", "netherite"};
        String[] pieces = {"helmet", "chestplate", "leggings", "boots"};
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        int[] durability = {5, 15, 15, 7, 33, 37}, base = {11, 16, 15, 13};
        int[][] protection = {{1, 3, 2, 1}, {2, 5, 4, 1}, {2, 6, 5, 2}, {2, 5, 3, 1}, {3, 8, 6, 3}, {3, 8, 6, 3}};
        for (int m = 0; m < materials.length; m++) {
            var material = new class_6880.class_6883<>("armor_material", materials[m], new class_1741());
            for (int p = 0; p < 4; p++)
                class_7923.simple(class_7923.field_41178).register((m == 3 ? "golden" : materials[m]) + "_" + pieces[p],
                        new class_1738(base[p] * durability[m], slots[p], material, protection[m][p]));
        }
        item("apple", 0, new class_4174(4, 2.4F));
        item("bread", 0, new class_4174(5, 6F));
        item("cooked_beef", 0, new class_4174(8, 12.8F));
        item("golden_carrot", 0, new class_4174(6, 14.4F));
        item("iron_sword", 250, null);
        for (String id : "ender_pearl spyglass shulker_box command_block oak_log oak_planks stick iron_ingot diamond wheat obsidian ender_eye crafting_table chest shulker_shell".split(" "))
            item(id, 0, null);
    }

    private static class_1792 item(String id, int maxDamage, class_4174 food) {
        return class_7923.simple(class_7923.field_41178).register(id, new class_1792(maxDamage, food));
    }

    /** The item with this id, e.g. "apple" or "minecraft:apple"; null when the stand-in has none. */
    static class_1792 get(String id) { return class_7923.simple(class_7923.field_41178).get(id); }
}
