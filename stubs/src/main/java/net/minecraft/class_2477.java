// Stand-in for Minecraft: Language, the en_us translations of every mod and of the game on the class path.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.StandInLoader;

public class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> translations = new HashMap<>();

    /** Reads assets/NAMESPACE/lang/en_us.json for minecraft and every mod id found in a fabric.mod.json. */
    private class_2477() {
        ClassLoader loader = class_2477.class.getClassLoader();
        try {
            Set<String> namespaces = new LinkedHashSet<>(Set.of("minecraft"));
            StandInLoader.mods().forEach(mod -> namespaces.add(mod.get("id").getAsString()));
            for (String namespace : namespaces)
                for (URL file : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json")))
                    try (var reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                    }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Built lazily on first call from every matching class path file; Minecraft instead replaces
     * the instance with the chosen language's translations when resources load.
     */
    public static class_2477 method_10517() { return instance == null ? instance = new class_2477() : instance; }
    public boolean method_4678(String key) { return translations.containsKey(key); }
    public String method_48307(String key) { return translations.getOrDefault(key, key); }
}
