/*
 * Plays the mod through Game's text commands (run, click, type) and asserts on what the game
 * prints back: widget lists, HUD text, state dumps and screenshots. Nearly every test begins with
 * fresh(), which writes default values into the shared preferences object and reloads a world, so
 * no test depends on what an earlier one changed. TUNING is that same object, so a test can set a
 * field and the next tick or frame reads the new value. One test instead launches separate JVMs to
 * check that settings survive a restart.
 */
package dev.sancho.client;

import static dev.sancho.client.Game.*;
import static dev.sancho.client.SanchoClient.Feature.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** One test a job, played as a player would through the stand-in game. */
class JobsTest {
    /**
     * Captured once; fresh() resets this object's fields in place rather than swapping in a new
     * one, so assignments here keep reaching the mod.
     */
    private static final SanchoClient.Preferences TUNING = SanchoClient.preferences();

    /** The start as the README gives it, in a JVM of its own with this one's agent and class path. */
    private static String start(Path dir, String... lines) throws Exception {
        // The new JVM reuses this one's java executable and input arguments, so any agent attached
        // to the test run also applies to the child.
        List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElseThrow()));
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", dir.toString()));
        Process game = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing the input right after writing lets the game see the end of its commands;
        // readAllBytes then blocks until the game closes its output, so the whole transcript is
        // returned.
        try (var input = game.getOutputStream()) { input.write(String.join("\n", lines).getBytes()); }
        return new String(game.getInputStream().readAllBytes());
    }

    private static int pixel(int x, int y) throws Exception {
        // The screenshot goes into the shared temp directory and is overwritten on each call;
        // getRGB returns ARGB, so opaque colours read as 0xFF followed by the RGB value.
        Path file = DIR.resolve("frame.png");
        run("shot " + file);
        return ImageIO.read(file.toFile()).getRGB(x, y);
    }

    @Test void startedGameSavesSettingsThatSurviveARestart() throws Exception {
        Path dir = Files.createTempDirectory("start"), picture = dir.resolve("f.png");
        // Tools menu, Tuning, World tab, waypoint distance off.
        String first = start(dir, "world test", "chat /waypoint add home", "key ESCAPE", "click 213 159", "click 287 135",
                "click 348 30", "click 364 80", "widgets", "shot " + picture, "leave", "chat /waypoint add x");
        assertTrue(first.contains("screen: TuningScreen"));
        assertTrue(Files.size(picture) > 0);
        // After "leave" no world is loaded, so the waypoint command reports that nothing changed.
        assertTrue(first.endsWith("No waypoint was added or removed\n"));
        // The second start shows the saved point only as "← home", with no distance, so both the
        // waypoint and the waypoint-distance setting came back from the file.
        assertTrue(start(dir, "world test", "tick", "text").endsWith("← home\n"));
    }

    @Test void pauseMenuIsRestyledAndOpensTheToolsMenu() throws Exception {
        fresh("key ESCAPE");
        String widgets = run("widgets");
        assertFalse(widgets.contains("class_7842"));
        // The last two widgets must be exactly these buttons at these positions and sizes (x 94,
        // width 238, height 20, 25 px apart).
        assertTrue(widgets.matches("(?s).*Open to LAN.*\n\\S+ 94 149 238 20 \"Client Settings\"\n\\S+ 94 174 238 20 \"Save and Quit to Title\"\n"));
        click("Client Settings");
        assertEquals("ClientTools", screen());
        assertEquals(0xFFE4E4E8, pixel(70, 64));
    }

    @Test void toolsMenuOpensEachToolAndSavesOnClose() throws Exception {
        fresh();
        CLIENT.method_1507(new ClientTools(null));
        // Pairs of button label and expected screen class name, read two at a time by the loop.
        String[] tools = {"Toggles", "SanchoScreen", "Edit HUD", "HudEditor", "Recipes", "RecipeSearch", "Waypoints", "WaypointScreen",
                "Paint", "PaintScreen", "Tuning", "TuningScreen", "Command Helper", "CommandHelper", "Translator", "TranslatorScreen"};
        // Each tool is closed once with Back and once with Escape; both must return to
        // ClientTools, since a ToolScreen reopens the screen it came from.
        for (int i = 0; i < tools.length; i += 2) {
            click(tools[i]);
            assertEquals(tools[i + 1], screen());
            click("Back");
            click(tools[i]);
            run("key ESCAPE");
            assertEquals("ClientTools", screen());
        }
        Path config = DIR.resolve("config/sancho.json");
        // The config is removed first, so its reappearance shows that closing the tools menu
        // writes it again.
        Files.delete(config);
        click("Back");
        assertTrue(Files.exists(config));
    }

    @Test void togglesScreenTurnsFeaturesOnAndOff() throws Exception {
        fresh();
        CLIENT.method_1507(new SanchoScreen(null));
        click("Disabled", 0);
        // Enabling FPS rebuilds the screen and its button now reads "Enabled", so the "Disabled"
        // buttons are CPS (0), PING (1) and COORDINATES (2); index 2 turns on COORDINATES.
        click("Disabled", 2);
        assertTrue(SanchoClient.enabled(FPS) && SanchoClient.enabled(COORDINATES));
        assertTrue(run("key ESCAPE", "tick", "text").contains(" FPS\n10 58 #D1EEF0F5 0  64  0  SOUTH\n"));
        CLIENT.method_1507(new SanchoScreen(null));
        // Only FPS and COORDINATES show "Enabled", and FPS comes first in feature order, so this
        // turns FPS off.
        click("Enabled", 0);
        assertFalse(run("key ESCAPE", "tick", "text").contains("FPS"));
    }

    @Test void hudShowsEveryWidgetAndWaypointMarkers() throws Exception {
        fresh("chat /tp @s 0 64 10", "chat /waypoint add home", "chat /tp @s 0 64 0", "chat /item replace entity @s armor.head with iron_helmet",
                "chat /give ender_pearl 2", "click 1 1 1", "chat /effect give @s speed 30", "chat /time set 0");
        enable(FPS, CPS, PING, COORDINATES, KEYS, ARMOR, COOLDOWNS, EFFECTS, TIME);
        String text = run("tick", "text");
        for (String shown : List.of(" FPS", "CPS", "0 ms", "0  64  0  SOUTH", "Plains", "SPACE", "item minecraft:iron_helmet", "100%",
                "Attack 100%", "Ender Pearl  0.9s", "Speed  0:30", "↑ home  11 m", "home · 11 m", "World 06:00", "Local "))
            assertTrue(text.contains(shown), shown);
    }

    @Test void hudEditorCyclesTogglesDragsScalesAndResets() throws Exception {
        fresh();
        CLIENT.method_1507(new HudEditor(null));
        click("FPS");
        click("Disabled");
        assertTrue(SanchoClient.enabled(CPS));
        run("frame", "press 10 26", "drag 200 120", "release 200 120");
        assertTrue(run("frame", "text").contains("200 120 #D1EEF0F5 "));
        Hud.Layout layout = Hud.layout(CPS);
        click("Scale: 100%");
        click("Opacity: 82%");
        // One click on each button moves scale from 1.0 to 1.25 and opacity from the shown 82% to
        // 0.575.
        assertEquals(1.25F, layout.scale, .01);
        assertEquals(.575F, layout.opacity, .01);
        click("Reset");
        // An x of -1 is what the layout reads after Reset.
        assertEquals(-1, Hud.layout(CPS).x);
    }

    @Test void hudStyleSetsColoursAndFont() throws Exception {
        fresh();
        CLIENT.method_1507(new HudEditor(null));
        click("Style");
        type("Text colour", "#FF0000");
        click("Apply");
        click("Font: Default");
        type("Background colour", "#12");
        String shown = click("Apply") + run("frame", "text");
        assertEquals(0xFF0000, Hud.layout(FPS).foreground);
        // "#12" is refused, so the background keeps 0x13161B and the screen shows "Invalid value".
        assertEquals(0x13161B, Hud.layout(FPS).background);
        assertTrue(shown.matches("(?s).*#D1FF0000 \\d+ FPS \\[uniform].*"));
        assertTrue(shown.contains("Invalid value"));
    }

    @Test void recipeSearchFiltersPagesAndShowsARecipe() throws Exception {
        fresh();
        CLIENT.method_1507(new RecipeSearch(null));
        assertTrue(run("frame", "text").contains("1 / 2"));
        assertTrue(run("scroll 200 100 -1", "frame", "text").contains("2 / 2"));
        // a taller window fits all 12 rows on one page
        CLIENT.field_1755.method_25423(CLIENT, 427, 400);
        assertTrue(run("frame", "text").contains("Oak Planks"));
        type("Search recipes", "iron");
        String list = run("frame", "text");
        assertTrue(list.contains("Iron Sword") && !list.contains("Stick") && !list.contains(" / "));
        assertTrue(run("click 100 60", "frame", "text").contains("item minecraft:iron_ingot"));
    }

    @Test void waypointsAreAddedAndDeletedAndDeathIsMarked() throws Exception {
        fresh();
        CLIENT.method_1507(new WaypointScreen(null));
        type("Waypoint name", "Home");
        click("Add");
        assertTrue(SanchoClient.enabled(WAYPOINTS));
        assertTrue(run("frame", "text").contains("Home  0 64 0  minecraft:overworld"));
        run("key ESCAPE", "chat /waypoint add Mine", "chat /waypoint delete home");
        assertEquals(List.of("Mine"), Waypoints.current(CLIENT).stream().map(Waypoints.Point::name).toList());
        assertEquals("No waypoint was added or removed\n", run("chat /waypoint delete home"));
        run("chat /kill", "tick");
        // The death mark is added on the tick after /kill, as the last point in the list.
        assertTrue(Waypoints.current(CLIENT).getLast().death());
    }

    @Test void paintDrawsErasesUndoesAndSaves() throws Exception {
        fresh();
        CLIENT.method_1507(new PaintScreen(null));
        click("Clear");
        run("click 150 50");
        assertEquals(0xFF202431, pixel(149, 50));
        // The second click at 177 160 lands on the palette and picks the colour then checked at
        // 179 50.
        run("click 177 160", "click 180 50");
        assertEquals(0xFFFA5B66, pixel(179, 50));
        click("Eraser");
        run("click 150 50");
        assertNotEquals(0xFF202431, pixel(149, 50));
        click("Undo");
        assertEquals(0xFF202431, pixel(149, 50));
        assertTrue((click("Brush") + run("frame", "text")).contains("Brush: 2 px"));
        click("Save");
        try (var saved = Files.list(DIR.resolve("sancho-paint"))) { assertEquals(1, saved.count()); }
    }

    @Test void tuningScreenSwitchesTabsAndAppliesValues() throws Exception {
        fresh();
        CLIENT.method_1507(new TuningScreen(null));
        type("Hand X offset", "1.5");
        click("Apply");
        assertEquals(1.5F, TUNING.handX);
        click("Camera");
        click("Enabled");
        assertFalse(TUNING.zoomSmooth);
        assertTrue(Files.readString(DIR.resolve("config/sancho.json")).contains("\"zoomSmooth\": false"));
        click("World");
        type("Hidden particle", "nope");
        // Index 1 chooses the second "Apply" on the World tab, the one for the hidden particle
        // field.
        assertTrue((click("Apply", 1) + run("frame", "text")).contains("Invalid value"));
    }

    @Test void handAndShieldAreMovedAndScaled() throws Exception {
        fresh("chat /give shield", "key 2");
        TUNING.handX = .5F;
        TUNING.handScale = 2;
        TUNING.shieldScale = .5F;
        // With the shield in hand shieldScale 0.5 applies; after "key 1" the hand uses handScale
        // 2.
        assertTrue(run("frame", "state").contains("hand: 1.620 -1.040 -1.440 scale 2.000"));
        assertTrue(run("key 1", "frame", "state").contains("hand: 0.780 -0.260 -0.360 scale 0.500"));
    }

    @Test void smoothHotbarEasesTheHighlight() throws Exception {
        fresh("frame");
        TUNING.smoothHotbar = true;
        int eased = Integer.parseInt(run("key 9", "tick 2", "state").replaceAll("(?s).*highlight x: (\\d+).*", "$1"));
        // After two ticks the eased highlight lies strictly between the start (121) and the target
        // slot (281); with easing off it jumps straight to 281.
        assertTrue(eased > 121 && eased < 281, "x " + eased);
        TUNING.smoothHotbar = false;
        assertTrue(run("frame", "state").contains("highlight x: 281"));
    }

    @Test void zoomHoldsTogglesSmoothsAndFrames() throws Exception {
        fresh();
        TUNING.zoomSmooth = false;
        // Without smoothing the factor jumps to 4, so 70 / 4 gives 17.5.
        assertTrue(run("key C down", "tick", "state").contains("fov: 17.5"));
        assertTrue(run("key C up", "tick", "state").contains("fov: 70.0"));
        TUNING.zoomSmooth = true;
        // Smoothing moves halfway each tick: zoom 1 becomes 2.5 and 70 / 2.5 gives 28.0; on
        // release 2.5 becomes 1.75 and 70 / 1.75 gives 40.0.
        assertTrue(run("key C down", "tick", "state").contains("fov: 28.0"));
        assertTrue(run("key C up", "tick", "state").contains("fov: 40.0"));
        TUNING.zoomSmooth = false;
        TUNING.zoomToggle = true;
        // In toggle mode one press keeps the zoom on across later ticks.
        assertTrue(run("key C", "tick", "tick", "state").contains("fov: 17.5"));
        TUNING.zoomFrame = true;
        // The mask drops the low four bits of each channel, so any near-black opaque frame pixel
        // passes.
        assertEquals(0xFF000000, pixel(2, 120) & 0xFFF0F0F0);
        TUNING.zoomToggle = false;
        // A tick with toggle mode off clears the toggled flag, so switching it back on starts
        // unzoomed (70.0) until the next press.
        run("tick");
        TUNING.zoomToggle = true;
        assertTrue(run("tick", "state").contains("fov: 70.0"));
        assertTrue(run("key C", "tick", "state").contains("fov: 17.5"));
        assertTrue(run("key C", "tick", "state").contains("fov: 70.0"));
    }

    @Test void brightnessRaisesTheGamma() throws Exception {
        fresh();
        TUNING.brightness = 100;
        // Brightness 100 adds 100 / 100 to the gamma read of 0.5, giving 1.5; at 0 the option is
        // unchanged.
        assertTrue(run("frame", "state").contains("gamma: 1.5"));
        TUNING.brightness = 0;
        assertTrue(run("frame", "state").contains("gamma: 0.5"));
    }

    @Test void particleFilterStopsOnlyTheBlockedParticle() throws Exception {
        fresh();
        TUNING.blockedParticle = "minecraft:flame";
        // Of the two particles, only the heart is counted, since the flame matches
        // blockedParticle.
        assertTrue(run("chat /particle flame", "chat /particle heart", "state").contains("particles: 1"));
    }

    @Test void toggleSprintSprintsWhileWalking() throws Exception {
        fresh("key W down");
        assertFalse(run("tick", "state").contains("sprinting"));
        enable(SPRINT);
        assertTrue(run("tick", "state").contains("sprinting"));
    }

    @Test void perspectiveLockOrbitsTheCamera() throws Exception {
        fresh();
        enable(PERSPECTIVE);
        // In the lock "look 100 0" turns the camera by 100 × 0.15 = 15 degrees while the player
        // keeps yaw 0; with the lock removed, the same turn goes to the player.
        assertTrue(run("key F5", "look 100 0", "frame", "state").matches("(?s).*perspective: third_person_back.*yaw 15.00.*player: .* yaw 0.00 .*"));
        SanchoClient.preferences().enabled.remove(PERSPECTIVE);
        assertTrue(run("look 100 0", "frame", "state").matches("(?s).*perspective: first_person.*player: .* yaw 15.00 .*"));
    }

    @Test void clicksPerSecondCountAndFallAway() throws Exception {
        fresh("tick 21");
        enable(CPS);
        // Button 0 counts as left and 1 as right, giving "2 | 1 CPS".
        assertTrue(run("click 1 1 0", "click 1 1 0", "click 1 1 1", "tick", "text").contains("2 | 1 CPS"));
        // lastSecond drops clicks older than one second of System.nanoTime, so the counts reach
        // zero only if these 21 ticks take longer than that.
        assertTrue(run("tick 21", "text").contains("0 | 0 CPS"));
    }

    @Test void tooltipsShowFoodArmorContainerAndEnderChest() throws Exception {
        fresh("chat /give apple", "chat /give diamond_helmet", "chat /give shulker_box[container=bread*2]", "chat /give ender_chest",
                "chat /item replace entity @s enderchest.3 with apple 5", "key E");
        enable(TOOLTIPS);
        // The ender chest is copied every 10 ticks on the server's thread.
        run("tick 20");
        String[] lines = {"Food: 4 hunger, 2.4 saturation", "Armor: +3.0", "2 × Bread", "5 × Apple"};
        // Slots are hovered 20 px apart from x 160 at y 115, in the order the items were given.
        for (int slot = 0; slot < 4; slot++) assertTrue(run("mouse " + (160 + slot * 20) + " 115", "frame", "text").contains(lines[slot]), lines[slot]);
        // After joining a server the ender chest tooltip shows a notice instead of contents.
        run("server example.org", "chat /give ender_chest", "key E", "mouse 160 115", "frame");
        assertTrue(run("text").contains("Ender chest contents are known in singleplayer only"));
    }

    @Test void warningsSoundForLowArmorAndEndingEffects() throws Exception {
        fresh();
        enable(ARMOR, EFFECTS);
        assertTrue(run("chat /item replace entity @s armor.head with iron_helmet[damage=160]", "tick", "state").contains("pling"));
        // Each warning sounds once; the next tick with the same condition stays quiet.
        assertFalse(run("tick", "state").contains("pling"));
        assertTrue(run("chat /effect give @s speed 4", "tick", "state").contains("pling"));
        assertFalse(run("tick", "state").contains("pling"));
    }

    @Test void commandHelperSuggestsCopiesAndAppliesToTheCommandBlock() throws Exception {
        fresh("chat /give command_block", "click 1 1 1");
        click("Command Helper");
        type("Command", "/giv");
        click("Suggest");
        click("give");
        click("Copy");
        assertTrue(run("state").contains("clipboard: /give"));
        click("Command");
        // The typed text starts with a space, so the field becomes "/give apple".
        run("type  apple");
        click("Apply");
        assertTrue(run("widgets").contains("\"Console Command\" text=\"/give apple\""));
    }

    @Test void translatorShowsTheTextOfAKey() throws Exception {
        fresh();
        CLIENT.method_1507(new TranslatorScreen(null));
        type("Translation key", "sancho.client.paint");
        assertTrue(run("frame", "text").contains(" Paint\n"));
        type("Translation key", "item.minecraft.apple");
        assertTrue(run("frame", "text").contains(" Apple\n"));
        type("Translation key", "no.such.key");
        assertTrue(run("frame", "text").contains("The current language has no such key"));
    }

    @Test void langAndLanguageOpenTheLanguageScreen() throws Exception {
        for (String command : List.of("lang", "language")) {
            fresh("chat /" + command);
            // Both chat commands open the game's language screen; Done closes it to no screen.
            assertEquals("class_426", screen());
            click("Done");
            assertEquals("none", screen());
        }
    }
}
