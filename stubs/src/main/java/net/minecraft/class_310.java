// Stand-in for Minecraft: MinecraftClient, the game. It loads the client entry points, joins and leaves worlds, ticks,
// draws frames and plays the commands of the start (net.minecraft.client.main.Main) one line at a time.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.StandInLoader;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757(this);
    public final class_309 field_1774 = new class_309(this);
    public final File field_1697;
    private final class_312 mouse = new class_312(this);
    private final class_329 hud = new class_329(this);
    final class_702 particles = new class_702();
    private final class_1144 sounds = new class_1144();
    private final class_340 debugHud = new class_340();
    private final class_1041 window = new class_1041();
    private final class_1076 languages = new class_1076();
    private class_634 connection;
    private class_1132 server;
    private class_642 serverEntry;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Deque<Long> frames = new ArrayDeque<>();
    private class_332 frame = new class_332();
    String commandBlock = "";
    private final StringBuilder out = new StringBuilder();

    /** Creates the client and runs every client entry point, as Fabric does. */
    public class_310(File gameDir) throws ReflectiveOperationException {
        instance = this;
        field_1697 = gameDir;
        for (String name : StandInLoader.clientEntrypoints())
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    public static class_310 method_1551() { return instance; }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        // A null screen stays null here, while Minecraft opens the title screen when no world is
        // loaded and may open the death screen when the player is dead.
        if (screen == null) return;
        class_304.ALL.forEach(binding -> binding.pressed = false);
        // Always 427 by 240 here, the size of a frame; Minecraft passes the window's scaled size.
        screen.method_25423(this, 427, 240);
    }

    public class_634 method_1562() { return connection; }
    public class_1132 method_1576() { return server; }
    public class_642 method_1558() { return serverEntry; }
    public class_340 method_53526() { return debugHud; }
    public class_1041 method_22683() { return window; }
    public boolean method_1569() { return true; }
    public class_1144 method_1483() { return sounds; }
    public class_1076 method_1526() { return languages; }
    /**
     * Always queued here, to run at the next tick or at the end of a command; Minecraft runs the
     * task at once when called on its render thread while no queued task is running.
     */
    public void execute(Runnable task) { tasks.add(task); }

    /** Frames drawn in the last second. */
    public int method_47599() {
        long now = System.nanoTime();
        frames.removeIf(time -> now - time > 1_000_000_000L);
        return frames.size();
    }

    void report(String line) { out.append(line).append('\n'); }

    private void runTasks() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }

    void tick() {
        runTasks();
        if (field_1724 != null) {
            field_1724.sinceAttack++;
            field_1724.method_7357().tick();
            field_1724.tickEffects();
            field_1687.time++;
            field_1724.sprinting = !field_1724.dead && field_1690.field_1894.method_1434() && field_1690.field_1867.method_1434();
        }
        particles.tick();
        // Only the end event fires here; Fabric also fires START_CLIENT_TICK at the start of each
        // tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    void render() {
        frames.add(System.nanoTime());
        class_332 context = new class_332();
        if (field_1724 != null) {
            field_1773.render(context, 1);
            hud.method_1753(context, new class_9779() { });
        }
        if (field_1755 != null) field_1755.method_25394(context, (int) mouse.x, (int) mouse.y, 1);
        frame = context;
    }

    /** A spyglass is held up while the button is down; an ender pearl is thrown unless cooling down; a command block opens its screen. */
    void use(boolean down) {
        class_1799 held = field_1724.method_6047();
        field_1724.usingSpyglass = down && held.method_31574(class_1802.get("spyglass"));
        if (!down) return;
        if (held.method_31574(class_1802.get("ender_pearl")) && !field_1724.method_7357().cooling(held.method_7909())) {
            field_1724.method_7357().set(held.method_7909(), 20);
            held.count--;
        }
        if (held.method_31574(class_1802.get("command_block"))) method_1507(new class_477());
    }

    private void join(class_1132 server, class_642 entry, int latency) {
        disconnect();
        this.server = server;
        serverEntry = entry;
        field_1687 = new class_638("minecraft:overworld");
        field_1724 = new class_746();
        if (server != null) server.method_3760().players.put(field_1724.method_5667(), new class_3222(field_1724.method_5667()));
        connection = new class_634(this, latency);
    }

    void disconnect() {
        if (server != null) server.shutdown();
        server = null; serverEntry = null; connection = null; field_1687 = null; field_1724 = null;
        method_1507(null);
    }

    private static int key(String name) throws ReflectiveOperationException {
        return name.matches("\\d+") && name.length() > 1 ? Integer.parseInt(name) : GLFW.class.getField("GLFW_KEY_" + name.toUpperCase(Locale.ROOT)).getInt(null);
    }

    /** Runs one line of the start's commands and returns what it reports. */
    public String command(String line) {
        String[] words = line.strip().split(" +");
        String rest = line.stripLeading().length() > words[0].length() ? line.stripLeading().substring(words[0].length() + 1) : "";
        try {
            switch (words[0]) {
                case "world" -> {
                    Path save = field_1697.toPath().resolve("saves").resolve(rest);
                    Files.createDirectories(save);
                    join(new class_1132(save), null, 0);
                }
                case "server" -> join(null, new class_642(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 0);
                case "leave" -> disconnect();
                case "dimension" -> {
                    if (field_1724 == null || class_2960.method_12829(rest) == null) throw new IllegalArgumentException("no player or a bad id");
                    field_1687 = new class_638(rest);
                }
                case "respawn" -> {
                    class_746 next = new class_746();
                    next.uuid = field_1724.method_5667();
                    field_1724 = next;
                }
                case "tick" -> {
                    for (int i = 0; i < (words.length > 1 ? Integer.parseInt(words[1]) : 1); i++) {
                        long end = System.nanoTime() + 50_000_000L;
                        tick();
                        render();
                        Thread.sleep(Math.max(0, (end - System.nanoTime()) / 1_000_000));
                    }
                }
                case "frame" -> render();
                case "text" -> frame.drawn.forEach(this::report);
                case "widgets" -> widgets();
                case "shot" -> {
                    render();
                    ImageIO.write(frame.image, "PNG", new File(rest));
                    report("Saved " + rest);
                }
                case "state" -> state();
                case "key" -> {
                    int code = key(words[1]);
                    if (words.length < 3 || words[2].equals("down")) field_1774.key(code, true);
                    if (words.length < 3 || words[2].equals("up")) field_1774.key(code, false);
                }
                case "type" -> rest.chars().forEach(character -> { if (field_1755 != null) field_1755.method_25400((char) character, 0); });
                case "click", "press", "release", "drag" -> {
                    double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]), dx = x - mouse.x, dy = y - mouse.y;
                    int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
                    mouse.x = x; mouse.y = y;
                    if (words[0].equals("drag")) { if (field_1755 != null) field_1755.method_25403(x, y, button, dx, dy); }
                    else {
                        if (!words[0].equals("release")) mouse.button(button, true);
                        if (!words[0].equals("press")) mouse.button(button, false);
                    }
                }
                case "mouse" -> { mouse.x = Double.parseDouble(words[1]); mouse.y = Double.parseDouble(words[2]); }
                case "scroll" -> {
                    double amount = Double.parseDouble(words[3]);
                    if (field_1755 != null) field_1755.method_25401(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0, amount);
                    else if (field_1724 != null) field_1724.selected = Math.floorMod(field_1724.selected - (int) Math.signum(amount), 9);
                }
                case "look" -> mouse.turn(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                case "chat" -> {
                    // Client commands run first, even after leaving, with the tree of the last join.
                    if (rest.startsWith("/") && ClientCommandManager.run(rest.substring(1), new class_637(this))) break;
                    if (connection == null) report("Not connected");
                    else if (rest.startsWith("/")) connection.sendCommand(rest.substring(1));
                    else report("<Player> " + rest);
                }
                default -> report("Unknown command: " + words[0]);
            }
        } catch (Exception e) {
            report("Error: " + e);
        }
        runTasks();
        String result = out.toString();
        out.setLength(0);
        return result;
    }

    private void widgets() {
        report("screen: " + (field_1755 == null ? "none" : name(field_1755)));
        if (field_1755 != null) for (class_364 child : field_1755.method_25396())
            if (child instanceof class_339 widget) report(name(widget) + " " + widget.x + " " + widget.y + " " + widget.width + " " + widget.height
                    + " \"" + widget.method_25369().getString() + "\"" + (widget instanceof class_342 field ? " text=\"" + field.text + "\"" : "")
                    + (widget.field_22763 ? "" : " inactive"));
    }

    private static String name(Object object) { return object.getClass().getName().substring(object.getClass().getName().lastIndexOf('.') + 1); }

    private void state() {
        class_4184 camera = field_1773.method_19418();
        class_243 eye = camera.method_19326();
        report("screen: " + (field_1755 == null ? "none" : name(field_1755)));
        report("perspective: " + field_1690.method_31044());
        report("fov: " + field_1773.fov);
        report("gamma: " + field_1773.lightmap.gamma);
        report(String.format(Locale.ROOT, "camera: %.2f %.2f %.2f yaw %.2f pitch %.2f", eye.field_1352, eye.field_1351, eye.field_1350, camera.yaw, camera.pitch));
        if (field_1724 == null) report("player: none");
        else {
            class_746 player = field_1724;
            report(String.format(Locale.ROOT, "player: %.2f %.2f %.2f yaw %.2f pitch %.2f%s%s", player.x, player.y, player.z, player.yaw, player.pitch,
                    player.sprinting ? " sprinting" : "", player.dead ? " dead" : ""));
            report("held: " + held(player.method_6047()) + " | " + held(player.method_6079()) + (player.method_31550() ? " (spyglass in use)" : ""));
        }
        var hand = field_1773.hand.last;
        report(hand == null ? "hand: none" : String.format(Locale.ROOT, "hand: %.3f %.3f %.3f scale %.3f", hand.m30(), hand.m31(), hand.m32(), hand.m00()));
        report("hotbar highlight x: " + frame.sprites.stream().filter(sprite -> sprite.startsWith("minecraft:hud/hotbar_selection ")).map(sprite -> sprite.substring(31)).findFirst().orElse("none"));
        report("particles: " + particles.alive.size());
        report("clipboard: " + field_1774.clipboard);
        report("sounds: " + String.join(", ", sounds.played));
        sounds.played.clear();
    }

    private static String held(class_1799 stack) { return stack.method_7960() ? "empty" : stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909()); }
}
