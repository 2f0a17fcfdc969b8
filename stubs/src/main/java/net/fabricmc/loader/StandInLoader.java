// Stand-in for Fabric Loader: the Java agent that starts Mixin and weaves the mods' mixins into the game's classes.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class StandInLoader {
    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            // Adds every config whatever its environment key says; Fabric Loader skips configs
            // meant for the other side.
            for (String config : strings(mod.get("mixins"), "config")) {
                Mixins.addConfiguration(config);
            }
        }
        StandInPlatformAgent.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).transformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft/ classes are woven; Fabric Loader also applies mixins to mod
                // classes.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** The class names under "entrypoints": {"client": [...]} of every fabric.mod.json on the class path. */
    public static List<String> clientEntrypoints() {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null) {
                // An object entry's adapter is ignored and only its value kept; Fabric Loader uses
                // the adapter to load it.
                names.addAll(strings(entrypoints.get("client"), "value"));
            }
        }
        return names;
    }

    /** Every fabric.mod.json on the class path. */
    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    // Fabric allows an entry as a plain string or as an object holding it under `key`.
    private static List<String> strings(JsonElement array, String key) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array.getAsJsonArray()) {
                out.add(e.isJsonObject() ? e.getAsJsonObject().get(key).getAsString() : e.getAsString());
            }
        }
        return out;
    }
}
