// Stand-in for Minecraft: GameOptions, the movement keys, FOV, gamma, perspective and the hidden HUD.
package net.minecraft;

import java.util.List;

public class class_315 {
    public boolean field_1842;
    public final class_304 field_1894 = new class_304("key.forward", 87, "key.categories.movement");
    public final class_304 field_1913 = new class_304("key.left", 65, "key.categories.movement");
    public final class_304 field_1881 = new class_304("key.back", 83, "key.categories.movement");
    public final class_304 field_1849 = new class_304("key.right", 68, "key.categories.movement");
    public final class_304 field_1903 = new class_304("key.jump", 32, "key.categories.movement");
    public final class_304 field_1867 = new class_304("key.sprint", 341, "key.categories.movement");
    public final class_304 field_1832 = new class_304("key.sneak", 340, "key.categories.movement");
    private final class_7172<Integer> fov = new class_7172<>(70);
    private final class_7172<Double> gamma = new class_7172<>(.5);
    private class_5498 perspective = class_5498.field_26664;

    /**
     * Only these seven bindings here, added by the options; Minecraft has many more, and each
     * binding registers itself when constructed.
     */
    class_315() { class_304.ALL.addAll(List.of(field_1894, field_1913, field_1881, field_1849, field_1903, field_1867, field_1832)); }

    public class_7172<Integer> method_41808() { return fov; }
    public class_7172<Double> method_42473() { return gamma; }
    public class_5498 method_31044() { return perspective; }
    public void method_31043(class_5498 perspective) { this.perspective = perspective; }
}
