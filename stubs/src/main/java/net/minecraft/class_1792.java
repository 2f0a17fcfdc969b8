// Stand-in for Minecraft: Item, with its durability and food.
package net.minecraft;

public class class_1792 {
    final int maxDamage;
    final class_4174 food;

    class_1792(int maxDamage, class_4174 food) { this.maxDamage = maxDamage; this.food = food; }

    /** Item.TooltipContext. */
    public interface class_9635 {
    }
}
