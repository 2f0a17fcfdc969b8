// Stand-in for Minecraft: Registries, with the items, particle types and effects the stand-in knows.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7923 {
    /**
     * Stays empty here, unlike the game's item registry.
     */
    public static final class_7922<class_1792> field_41178 = new Simple<>();
    public static final class_2378<class_2396<?>> field_41180 = new Simple<>();
    /** The status effects the stand-in knows, by id. */
    static final Map<String, class_6880<class_1291>> EFFECTS = new LinkedHashMap<>();

    static {
        for (String id : "flame smoke heart crit note portal cloud end_rod happy_villager explosion".split(" ")) simple(field_41180).register(id, new class_2396<>());
        for (String id : "speed slowness haste strength regeneration resistance fire_resistance night_vision invisibility water_breathing poison absorption".split(" "))
            EFFECTS.put(id, new class_6880.class_6883<>("mob_effect", id, new class_1291(id)));
    }

    static final class Simple<T> implements class_7922<T> {
        final Map<class_2960, T> values = new LinkedHashMap<>();

        <V extends T> V register(String id, V value) { values.put(class_2960.method_60656(id), value); return value; }
        T get(String id) { class_2960 parsed = class_2960.method_12829(id); return parsed == null ? null : values.get(parsed); }

        /**
         * Unknown values give null, even for items, whose defaulted registry in the game gives its
         * default id.
         */
        @Override public class_2960 method_10221(T value) {
            return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }
        @Override public boolean method_10250(class_2960 id) { return values.containsKey(id); }
    }

    static <T> Simple<T> simple(class_2378<T> registry) { return (Simple<T>) registry; }
}
