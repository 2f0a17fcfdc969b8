// Stand-in for Minecraft: StatusEffect.
package net.minecraft;

public class class_1291 {
    private final String id;

    class_1291(String id) { this.id = id; }

    /**
     * Here the key always uses the minecraft namespace; the game builds it from the effect's
     * registry id.
     */
    public class_2561 method_5560() { return class_2561.method_43471("effect.minecraft." + id); }
}
