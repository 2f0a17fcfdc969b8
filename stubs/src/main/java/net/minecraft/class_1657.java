// Stand-in for Minecraft: PlayerEntity, with a hotbar, an ender chest, item cooldowns and its last death.
package net.minecraft;

import java.util.Arrays;
import java.util.Optional;

public abstract class class_1657 extends class_1309 {
    final class_1799[] hotbar = new class_1799[9];
    int selected;
    private final class_1730 enderChest = new class_1730();
    private final class_1796 cooldowns = new class_1796();
    class_4208 lastDeath;
    boolean usingSpyglass;
    int sinceAttack = 100;

    class_1657() { Arrays.fill(hotbar, class_1799.EMPTY); }

    @Override public class_1799 method_6118(class_1304 slot) { return slot == class_1304.field_6173 ? hotbar[selected] : super.method_6118(slot); }
    public Optional<class_4208> method_43122() { return Optional.ofNullable(lastDeath); }
    public boolean method_31550() { return usingSpyglass; }
    public class_1796 method_7357() { return cooldowns; }
    public class_1730 method_7274() { return enderChest; }

    /** Full after 12.5 ticks with the sword, after 5 with anything else. */
    public float method_7261(float delta) {
        return Math.clamp((sinceAttack + delta) / (method_6047().method_31574(class_1802.get("iron_sword")) ? 12.5F : 5F), 0, 1);
    }
}
