// Stand-in for Minecraft: LivingEntity, with equipment, status effects and death.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    boolean dead;

    /**
     * Reads a flag that the kill command sets, unlike the game, where an entity is dead once its
     * health is at or below zero.
     */
    public boolean method_29504() { return dead; }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.EMPTY); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public Collection<class_1293> method_6026() { return effects.values(); }

    void tickEffects() {
        effects.values().forEach(effect -> { if (effect.duration > 0) effect.duration--; });
        effects.values().removeIf(effect -> effect.duration == 0);
    }
}
