// Stand-in for Minecraft: ArmorItem, a piece for one slot of one material that gives armor points.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_1304 slot;
    private final class_6880<class_1741> material;
    final int protection;

    class_1738(int maxDamage, class_1304 slot, class_6880<class_1741> material, int protection) {
        super(maxDamage, null);
        this.slot = slot; this.material = material; this.protection = protection;
    }

    public class_1304 method_7685() { return slot; }
    public class_6880<class_1741> method_7686() { return material; }
}
