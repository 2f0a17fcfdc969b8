package dev.sancho.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_2394;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

/**
 * The client entry point. Holds the preferences every feature reads, saved as JSON in
 * config/sancho.json under the game directory, and the click, zoom and orbit state.
 */
public final class SanchoClient implements ClientModInitializer {
    public enum Feature {
        FPS, CPS, PING, COORDINATES, KEYS, ARMOR, COOLDOWNS, EFFECTS, WAYPOINTS, TIME, TOOLTIPS, SPRINT, PERSPECTIVE;

        /** The lower-case name, which is also the lang key, e.g. "coordinates". */
        final String id = name().toLowerCase(Locale.ROOT);

        class_2561 label() { return ToolScreen.text(id); }
    }

    /** Head, chest, legs, feet. */
    static final class_1304[] ARMOR = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    /** Everything saved. No feature is on until the user turns it on. */
    static final class Preferences {
        Set<Feature> enabled = new HashSet<>();
        Map<Feature, Hud.Layout> layouts = new EnumMap<>(Feature.class);
        List<Waypoints.Point> points = new ArrayList<>();
        float handX, handY, handScale = 1, shieldScale = 1, animationSpeed = 1;
        boolean smoothHotbar;
        float brightness, zoom = 4;
        boolean zoomSmooth = true, zoomToggle, zoomFrame;
        int armorThreshold = 10;
        boolean armorWarning = true, effectInfinite = true, effectWarning = true, deathPoint = true, waypointDistance = true;
        int markerColor = 0x55FFFF;
        String blockedParticle = "";
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Preferences preferences = new Preferences();
    private static final Deque<Long> leftClicks = new ArrayDeque<>(), rightClicks = new ArrayDeque<>();
    private static class_304 zoomKey;
    private static boolean zoomToggled;
    private static float zoom = 1, orbitYaw, orbitPitch;

    @Override public void onInitializeClient() {
        // A missing or unreadable file leaves the defaults.
        try {
            Preferences saved = GSON.fromJson(Files.readString(config()), Preferences.class);
            if (saved != null) preferences = saved;
        } catch (IOException | RuntimeException ignored) { }
        ClientIntegrations.register();
        HudRenderCallback.EVENT.register(Hud::render);
        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304("key.sancho.zoom", GLFW.GLFW_KEY_C, "key.categories.sancho"));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ClientIntegrations.tick(client);
            Waypoints.trackDeath(client);
            // With zoomToggle each press flips the zoom; without it presses are dropped, the toggled state is
            // off (so toggle mode comes back unzoomed) and the key is read as held.
            while (zoomKey.method_1436()) zoomToggled = preferences.zoomToggle && !zoomToggled;
            zoomToggled &= preferences.zoomToggle;
            float target = zooming() ? preferences.zoom : 1;
            // Smooth zoom moves half the remaining way each tick: 1, 2.5, 3.25... toward 4.
            zoom = preferences.zoomSmooth ? zoom + (target - zoom) / 2 : target;
            if (!orbiting() && client.field_1724 != null) { orbitYaw = client.field_1724.method_36454(); orbitPitch = client.field_1724.method_36455(); }
        });
    }

    private static Path config() { return class_310.method_1551().field_1697.toPath().resolve("config").resolve("sancho.json"); }

    static void saveConfig() {
        try {
            Files.createDirectories(config().getParent());
            Files.writeString(config(), GSON.toJson(preferences));
        } catch (IOException error) {
            System.err.println("[sancho] could not save " + config() + ": " + error);
        }
    }

    static Preferences preferences() { return preferences; }
    public static boolean enabled(Feature feature) { return preferences.enabled.contains(feature); }
    static void toggle(Feature feature) {
        if (!preferences.enabled.remove(feature)) preferences.enabled.add(feature);
        saveConfig();
    }

    public static float handX() { return preferences.handX; }
    public static float handY() { return preferences.handY; }
    public static float handScale() { return preferences.handScale; }
    static void handScale(float scale) { preferences.handScale = scale; }
    public static float shieldScale() { return preferences.shieldScale; }
    public static boolean smoothHotbar() { return preferences.smoothHotbar; }
    public static float animationSpeed() { return preferences.animationSpeed; }
    public static float brightness() { return preferences.brightness; }

    /** Only the left and right buttons are counted. */
    public static void mouseClick(int button) { if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT || button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) (button == GLFW.GLFW_MOUSE_BUTTON_LEFT ? leftClicks : rightClicks).addLast(System.nanoTime()); }
    static int leftCps() { return lastSecond(leftClicks); }
    static int rightCps() { return lastSecond(rightClicks); }
    /** Left, then right, e.g. "7 | 2 CPS". */
    static String clicks() { return leftCps() + " | " + rightCps() + " CPS"; }
    private static int lastSecond(Deque<Long> clicks) {
        long now = System.nanoTime();
        while (!clicks.isEmpty() && now - clicks.peekFirst() > 1_000_000_000L) clicks.pollFirst();
        return clicks.size();
    }

    /** While the key is held, or with zoomToggle from one press to the next. */
    static boolean zooming() { return preferences.zoomToggle ? zoomToggled : zoomKey != null && zoomKey.method_1434(); }
    /** 1 when not zooming; the zoom factor when zooming, reached by halves with zoomSmooth. */
    static float currentZoom() { return zoom; }
    public static float zoomFov(float fov) { return fov / currentZoom(); }

    /** True when blockedParticle names the particle's type, e.g. "minecraft:flame". */
    public static boolean suppressParticle(class_2394 particle) {
        return !preferences.blockedParticle.isEmpty()
                && preferences.blockedParticle.equals(String.valueOf(class_7923.field_41180.method_10221(particle.method_10295())));
    }

    /** The perspective lock: PERSPECTIVE on and a player present. */
    public static boolean orbiting() { return enabled(Feature.PERSPECTIVE) && class_310.method_1551().field_1724 != null; }
    public static float orbitYaw() { return orbitYaw; }
    public static float orbitPitch() { return orbitPitch; }

    /**
     * In the lock the turn moves the camera's own angles as the game moves the player's, 0.15
     * degrees a unit with pitch within ±90, and the player keeps its facing. Outside it the player
     * turns, and the orbit starts from where the player then looks.
     */
    public static void moveCamera(class_746 player, double yaw, double pitch) {
        if (orbiting()) {
            orbitPitch = (float) Math.clamp(orbitPitch + pitch * .15, -90, 90);
            orbitYaw += (float) (yaw * .15);
            return;
        }
        player.method_5872(yaw, pitch);
        orbitYaw = player.method_36454();
        orbitPitch = player.method_36455();
    }
}
