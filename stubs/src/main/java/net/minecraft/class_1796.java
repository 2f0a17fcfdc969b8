// Stand-in for Minecraft: ItemCooldownManager, per-item cooldowns counted in its own ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, class_1797> field_8024 = new HashMap<>();
    private int field_8025;

    void set(class_1792 item, int ticks) { field_8024.put(item, new class_1797(field_8025, field_8025 + ticks)); }
    boolean cooling(class_1792 item) { return field_8024.containsKey(item); }

    void tick() {
        field_8025++;
        field_8024.values().removeIf(entry -> entry.field_8027 <= field_8025);
    }

    static class class_1797 {
        final int field_8028, field_8027;

        class_1797(int start, int end) { field_8028 = start; field_8027 = end; }
    }
}
