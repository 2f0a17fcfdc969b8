// Stand-in for Minecraft: ItemStack, an item with a count, damage and components.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 implements class_9322 {
    static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    int count, damage;
    final Map<class_9331<?>, Object> components = new HashMap<>();

    class_1799(class_1792 item, int count) {
        this.item = item; this.count = count;
        if (item != null && item.food != null) components.put(class_9334.field_50075, item.food);
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    /**
     * Always the translated item key; unlike the game, a custom name on the stack is never used.
     */
    public class_2561 method_7964() { return class_2561.method_43471("item." + class_7923.field_41178.method_10221(item).toString().replace(':', '.')); }
    public int method_7947() { return count; }
    public boolean method_7963() { return !method_7960() && item.maxDamage > 0; }
    public int method_7936() { return item.maxDamage; }
    public int method_7919() { return damage; }
    public boolean method_31574(class_1792 other) { return item == other; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    /** An armor piece in its own slot reports its armor points. */
    public void method_57354(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        // Only the armor attribute is reported; the game's diamond and netherite pieces also give
        // armor toughness, and netherite gives knockback resistance.
        if (item instanceof class_1738 armor && armor.method_7685() == slot) consumer.accept(class_5134.field_23724, new class_1322(armor.protection));
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    /** The name, then what tooltip callbacks add. */
    List<class_2561> tooltip() {
        List<class_2561> lines = new ArrayList<>(List.of(method_7964()));
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, new class_1792.class_9635() { }, new class_1836() { }, lines);
        return lines;
    }
}
