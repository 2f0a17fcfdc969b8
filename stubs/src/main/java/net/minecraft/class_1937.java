// Stand-in for Minecraft: World, a dimension with a time of day and one biome.
package net.minecraft;

import java.util.Map;

public abstract class class_1937 implements class_1922 {
    private static final Map<String, String> BIOMES = Map.of("minecraft:the_nether", "nether_wastes", "minecraft:the_end", "the_end");
    private final class_5321<class_1937> key;
    private final class_6880<class_1959> biome;
    long time;

    class_1937(String dimension) {
        class_2960 id = class_2960.method_12829(dimension);
        key = new class_5321<>("dimension", id);
        biome = new class_6880.class_6883<>("worldgen/biome", BIOMES.getOrDefault(id.toString(), "plains"), new class_1959());
    }

    public class_5321<class_1937> method_27983() { return key; }
    public long method_8532() { return time; }
    /**
     * The position is ignored, so every block in a dimension has its one biome, unlike the game,
     * where the biome varies with position.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) { return biome; }
    public class_5455 method_30349() { return new class_5455() { }; }
}
