/*
 * Exercises the client's rules through the Game helpers: fresh takes optional setup commands, run
 * sends commands and returns their text output, and click presses a labelled widget. Every test
 * but hudPlaces calls fresh before acting. Screens are passed to CLIENT.method_1507 and read back
 * through frame text, state or screenshots. Sounds are counted as pling lines in run's output.
 */
package dev.sancho.client;

import static dev.sancho.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.sancho.client.SanchoClient.Feature;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.class_1304;
import net.minecraft.class_4185;
import org.junit.jupiter.api.Test;

/** The rules, branches and error paths the jobs rest on. */
class RulesTest {
    /**
     * Sixteen BACKSPACE presses, enough to empty a field of at most 16 characters before new text
     * is typed.
     */
    static String[] erase() {
        return java.util.Collections.nCopies(16, "key BACKSPACE").toArray(String[]::new);
    }

    static boolean put(String name, boolean death) {
        return Waypoints.put(CLIENT, name, CLIENT.field_1724.method_24515(), death);
    }

    @Test void waypointNamesLimitAndWorlds() throws Exception {
        fresh();
        // 28 characters is the longest name accepted; the 29-character one below is refused.
        assertTrue(put("x".repeat(28), false));
        assertTrue(put("Home", false));
        // HOME is refused because Home already exists, so the duplicate check ignores case.
        for (String bad : new String[] {" ", "x".repeat(29), "a§b", "a\tb", "HOME"}) assertFalse(put(bad, false), bad);
        // The 28-character name, Home and p2 to p63 make 64 named points, the limit that refuses
        // extra.
        for (int i = 2; i < 64; i++) assertTrue(put("p" + i, false));
        assertFalse(put("extra", false));
        // A death point with an empty name still fits once the named limit is reached.
        assertTrue(put("", true));
        run("chat /tp @s 5 70 5");
        // This second death point replaces the first instead of adding one, so one death remains,
        // at x 5.
        assertTrue(put("", true));
        var deaths = Waypoints.current(CLIENT).stream().filter(Waypoints.Point::death).toList();
        // 64 named points plus the one death point
        assertEquals(65, Waypoints.current(CLIENT).size());
        assertEquals(5, deaths.getFirst().x());
        assertEquals(1, deaths.size());
        // Points are kept per world.
        run("leave", "world other");
        assertEquals(0, Waypoints.current(CLIENT).size());
    }

    @Test void colourAndNumberFields() throws Exception {
        assertEquals(0xFF8800, TuningScreen.color("#ff8800"));
        assertEquals(0xFF8800, TuningScreen.color("ff8800"));
        for (String bad : new String[] {"#fff", "#gg0000", "#ff88001"})
            assertThrows(IllegalArgumentException.class, () -> TuningScreen.color(bad));
        fresh();
        CLIENT.method_1507(new TuningScreen(null));
        for (String value : new String[] {"2.5", "2", "NaN"}) {
            click("Hand X offset");
            run(erase());
            run("type " + value);
            click("Apply");
            // only "2" is inside -2..2, and the bound is inclusive
            assertEquals(!value.equals("2"), run("frame", "text").contains("Invalid value"), value);
            // Traced: 2.5 is refused and handX stays 0, 2 is applied, and NaN is refused, leaving
            // 2.
            assertEquals(value.equals("2.5") ? 0 : 2, SanchoClient.preferences().handX);
        }
    }

    @Test void hudPlaces() {
        Hud.Layout at = new Hud.Layout();
        // Default layout: FPS sits at 6, or 3 on a 63-wide screen, while ARMOR and KEYS share 253.
        assertEquals(6, Hud.left(Feature.FPS, at, 320, 60));
        assertEquals(3, Hud.left(Feature.FPS, at, 63, 60));
        assertEquals(253, Hud.left(Feature.ARMOR, at, 320, 60));
        assertEquals(253, Hud.left(Feature.KEYS, at, 320, 60));
        assertEquals(7, Hud.top(Feature.FPS, at, 240, 20));
        assertEquals(200, Hud.top(Feature.WAYPOINTS, at, 240, 40));
        at.x = .5F;
        at.y = 2;
        // x = .5 puts ARMOR at 130, half of 320 - 60; y = 2 gives FPS 220 = 240 - 20.
        assertEquals(130, Hud.left(Feature.ARMOR, at, 320, 60));
        assertEquals(0, Hud.left(Feature.FPS, at, 50, 60));
        assertEquals(220, Hud.top(Feature.FPS, at, 240, 20));
        at.scale = 3;
        at.opacity = 0;
        // Scale 3 is cut to 2 (and .1 below is raised to .5), while opacity 0 still gives alpha
        // 38.
        assertEquals(2, Hud.scale(at));
        assertEquals(38, Hud.alpha(at));
        at.scale = .1F;
        assertEquals(.5F, Hud.scale(at));
        at.scale = at.opacity = Float.NaN;
        // NaN scale and opacity fall back to scale 1 and alpha 209.
        assertEquals(1, Hud.scale(at));
        assertEquals(209, Hud.alpha(at));
    }

    static int plings(String... lines) {
        // The -1 limit keeps trailing empty pieces, so a pling that ends the output still counts.
        return run(lines).split("block.note_block.pling", -1).length - 1;
    }

    static String helmet(int damage) {
        return "chat /item replace entity @s armor.head with iron_helmet[damage=" + damage + "]";
    }

    @Test void lowArmourWarning() throws Exception {
        fresh(helmet(146), "state");
        enable(Feature.ARMOR);
        // iron helmet: 165 uses, 19 left is 11.5%
        assertEquals(11, ClientIntegrations.durability(CLIENT.field_1724.method_6118(class_1304.field_6169)));
        // At 11 no pling sounds; damage 148 leaves 17 of 165, 10 after rounding down, and plays
        // one.
        assertEquals(0, plings("tick", "state"));
        assertEquals(1, plings(helmet(148), "tick 2", "state"));
        // A drop taken while armorWarning is off is not warned about once the setting is switched
        // back on.
        run(helmet(0), "tick");
        SanchoClient.preferences().armorWarning = false;
        run(helmet(148), "tick");
        SanchoClient.preferences().armorWarning = true;
        assertEquals(0, plings("tick", "state"));
    }

    @Test void effectTimers() throws Exception {
        fresh("chat /effect give @s speed 2", "chat /effect give @s slowness 6 1", "chat /effect give @s haste infinite", "state");
        enable(Feature.EFFECTS);
        // 21 ticks left round up to 0:02; speed sounds on the first tick, slowness at 100 left
        String text = run("tick 19", "text");
        assertTrue(text.contains("Speed  0:02") && text.contains("Slowness 2  0:06") && text.contains("Haste ∞"), text);
        assertEquals(1, plings("state"));
        assertEquals(1, plings("tick", "state"));
        assertTrue(run("text").contains("Speed  0:01"));
        SanchoClient.preferences().effectInfinite = false;
        assertFalse(run("tick", "text").contains("Haste"));
        assertEquals(0, plings("state"));
    }

    @Test void commandTextAndStaleSuggestions() throws Exception {
        fresh();
        CLIENT.method_1507(new CommandHelper(null, "", null));
        click("Command");
        run("key ENTER", "type /time set", "key ENTER", "key ENTER", "type 1", "key ENTER");
        click("Copy");
        assertTrue(run("state").contains("clipboard: /time set 1\n"));
        click("Command");
        CommandHelper screen = (CommandHelper) CLIENT.field_1755;
        // Pressing each Suggest button, then typing x, must add no widgets and show no stale No
        // suggestions line.
        int widgets = run("widgets").split("\n").length;
        screen.method_25396().stream().filter(w -> w instanceof class_4185 b && b.method_25369().getString().equals("Suggest"))
                .forEach(w -> ((class_4185) w).method_25306());
        screen.method_25400('x', 0);
        assertEquals(widgets, run("widgets").split("\n").length);
        assertFalse(run("frame", "text").contains("No suggestions"));
    }

    static boolean inked(File file, int x, int y) throws Exception {
        // Cell (x, y) is read at screenshot point (117 + 2x, 24 + 2y); by that mapping the drag
        // from 117 24 to 129 30 spans cells (0,0) to (6,3).
        return ImageIO.read(file).getRGB(117 + 2 * x, 24 + 2 * y) == 0xFF202431;
    }

    @Test void paintStrokesAndUndoLimit() throws Exception {
        fresh();
        CLIENT.method_1507(new PaintScreen(null));
        click("Clear");
        run("press 117 24", "drag 129 30", "release 129 30");
        // Each click inks cell (20,20): (157 - 117) / 2 by (64 - 24) / 2.
        for (int i = 0; i < 24; i++) run("click 157 64");
        File shot = DIR.resolve("rules-paint.png").toFile();
        run("shot " + shot);
        // dots one pixel apart along (0,0)-(6,3)
        for (int[] p : new int[][] {{0, 0}, {1, 0}, {2, 1}, {3, 1}, {4, 2}, {5, 2}, {6, 3}, {20, 20}}) assertTrue(inked(shot, p[0], p[1]));
        assertFalse(inked(shot, 2, 0));
        // 24 snapshots: the one before the first stroke is gone
        for (int i = 0; i < 25; i++) click("Undo");
        run("shot " + shot);
        // One drag plus 24 clicks is 25 strokes, so the drag's (6,3) outlives the 25 Undo presses.
        assertTrue(inked(shot, 6, 3));
        assertFalse(inked(shot, 20, 20));
    }

    @Test void recipeFilterAndPaging() throws Exception {
        fresh();
        CLIENT.method_1507(new RecipeSearch(null));
        // 12 recipes at 7 rows: page 2 is the last
        run("scroll 200 100 -1", "scroll 200 100 -1", "scroll 200 100 -1", "scroll 200 100 1");
        assertTrue(run("frame", "text").contains(" 1 / 2\n"));
        click("Search recipes");
        String text = run("type MINECRAFT:STICK", "frame", "text");
        assertTrue(text.contains(" Stick\n") && !text.contains("Planks"), text);
        assertTrue(run("key BACKSPACE", "type x", "frame", "text").contains("No recipes found"));
        run(erase());
        // Search ignores case and matches a partial second word.
        assertTrue(run("type iRoN hE", "frame", "text").contains(" Iron Helmet\n"));
    }
}
