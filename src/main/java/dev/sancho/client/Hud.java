/*
 * Builds and draws the client's on-screen info widgets. render walks WIDGETS in order and asks
 * content for each enabled widget's text lines, item icons or keystroke flag. It places the box
 * with left and top from the widget's Layout, then paints it with draw inside a pushed matrix.
 * Layouts live in the preferences map keyed by feature and are created on first access by layout,
 * so the editor and style screens change the same objects the renderer reads. Stored positions are
 * fractions of the free screen space, or -1 to use per-widget defaults.
 */
package dev.sancho.client;

import dev.sancho.client.mixin.CooldownAccessor;
import dev.sancho.client.mixin.CooldownEntryAccessor;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_746;
import net.minecraft.class_9282;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

final class Hud {
    /**
     * The order sets drawing order and is also the index into DEFAULT_Y, so both lists must stay
     * the same length and aligned; only features listed here may reach top, which looks them up
     * with indexOf.
     */
    static final List<SanchoClient.Feature> WIDGETS = List.of(
            SanchoClient.Feature.FPS, SanchoClient.Feature.CPS, SanchoClient.Feature.PING,
            SanchoClient.Feature.COORDINATES, SanchoClient.Feature.KEYS, SanchoClient.Feature.ARMOR,
            SanchoClient.Feature.COOLDOWNS, SanchoClient.Feature.EFFECTS, SanchoClient.Feature.WAYPOINTS, SanchoClient.Feature.TIME);
    /**
     * Default top offsets in unscaled pixels, one per WIDGETS entry, used while Layout.y is
     * negative; for example COOLDOWNS starts at 95 unless the screen leaves less room below its
     * box.
     */
    static final int[] DEFAULT_Y = {7, 23, 39, 55, 46, 7, 95, 117, 205, 180};

    /**
     * Per-widget settings saved with the preferences: x and y of -1 mean unplaced, otherwise they
     * are 0..1 fractions of free width and height; font is an index read by styled; colors are
     * RGB, with alpha taken from opacity.
     */
    static final class Layout {
        float x = -1;
        float y = -1;
        float scale = 1;
        float opacity = 0.82F;
        int foreground = 0xEEF0F5;
        int background = 0x13161B;
        int font;
    }

    /**
     * Returns the shared mutable Layout for the feature, inserting defaults on first access, so
     * any caller that edits the result changes what gets saved.
     */
    static Layout layout(SanchoClient.Feature feature) {
        return SanchoClient.preferences().layouts.computeIfAbsent(feature, ignored -> new Layout());
    }

    /**
     * Non-finite values, such as NaN from a hand-edited config, fall back to 1; finite values are
     * bounded to 0.5..2 by method_15363.
     */
    static float scale(Layout layout) { return Float.isFinite(layout.scale) ? class_3532.method_15363(layout.scale, .5F, 2F) : 1; }
    /**
     * Non-finite opacity falls back to 209, which is round(255 * 0.82), the default opacity;
     * finite values are bounded to 0.15..1, so 0.15 yields alpha 38.
     */
    static int alpha(Layout layout) { return Float.isFinite(layout.opacity) ? Math.round(255 * class_3532.method_15363(layout.opacity, .15F, 1F)) : 209; }

    /**
     * Maps a stored fraction onto the free width: with width 400 and box 100, x 0.5 gives 150.
     * Unplaced ARMOR and KEYS sit 7 px from the right edge, others 6 px from the left; available
     * never drops below 0, so an oversized box is pinned at 0.
     */
    static int left(SanchoClient.Feature feature, Layout layout, int width, int boxWidth) {
        int available = Math.max(0, width - boxWidth);
        if (layout.x >= 0) return class_3532.method_15340(Math.round(layout.x * available), 0, available);
        return feature == SanchoClient.Feature.ARMOR || feature == SanchoClient.Feature.KEYS ? Math.max(0, available - 7) : Math.min(6, available);
    }

    /**
     * Same mapping vertically; unplaced widgets use DEFAULT_Y but are pulled up to stay on screen,
     * so height 100 with an 84 px box puts KEYS at 16 instead of 46.
     */
    static int top(SanchoClient.Feature feature, Layout layout, int height, int boxHeight) {
        int available = Math.max(0, height - boxHeight);
        return layout.y >= 0 ? class_3532.method_15340(Math.round(layout.y * available), 0, available)
                : Math.min(DEFAULT_Y[WIDGETS.indexOf(feature)], available);
    }

    /**
     * A widget's payload: text lines, a row of item icons, or, when keystrokes is set, the fixed
     * keycap grid; sizes are unscaled and callers multiply them by the layout scale.
     */
    record Content(List<String> lines, List<class_1799> icons, boolean keystrokes) {
        Content(List<String> lines) { this(lines, List.of(), false); }
        Content(List<String> lines, List<class_1799> icons) { this(lines, icons, false); }
        /**
         * Keystrokes take a fixed 94 px, the width of the bottom keycap bar; otherwise the widest
         * line plus 8 px, or 31 px per icon plus 4, whichever is larger, so three icons give 97.
         */
        int width(class_310 mc) {
            if (keystrokes) return 94;
            return Math.max(lines.stream().mapToInt(mc.field_1772::method_1727).max().orElse(0) + 8, icons.size() * 31 + 4);
        }
        /**
         * Lines are 11 px apart plus 5 px padding, so three lines give 38; any icon switches to a
         * fixed 31 px row; keycaps span 84 px, the last row ending at 70 + 14.
         */
        int height() { return keystrokes ? 84 : icons.isEmpty() ? lines.size() * 11 + 5 : 31; }
    }

    /**
     * Editor screens use this so a widget with nothing to show, such as ARMOR with no armor worn,
     * still gets a box labelled with its feature name.
     */
    static Content preview(SanchoClient.Feature feature) {
        Content live = content(class_310.method_1551(), feature);
        return live == null ? new Content(List.of(feature.label().getString())) : live;
    }

    /**
     * Nothing is drawn without a player, when field_1842 is set or method_53536 is true, or while
     * HudEditor is open, since that screen draws its own previews.
     */
    static void render(class_332 gfx, class_9779 delta) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842 || mc.method_53526().method_53536()
                || mc.field_1755 instanceof HudEditor) return;
        // The zoom frame and waypoint markers go first so the widget boxes are painted over them.
        if (SanchoClient.preferences().zoomFrame && SanchoClient.zooming() && !mc.field_1724.method_31550()) drawZoomFrame(gfx);
        if (SanchoClient.enabled(SanchoClient.Feature.WAYPOINTS)) Waypoints.drawMarkers(gfx, mc);
        for (SanchoClient.Feature feature : WIDGETS) {
            if (!SanchoClient.enabled(feature)) continue;
            Content content = content(mc, feature);
            // Widgets with nothing to show come back null and are skipped rather than drawn as
            // empty boxes.
            if (content == null) continue;
            Layout layout = layout(feature);
            float scale = scale(layout);
            // left and top get the scaled size so placement follows the on-screen footprint, while
            // draw itself works in unscaled units.
            draw(gfx, mc, layout, content, left(feature, layout, gfx.method_51421(), Math.round(content.width(mc) * scale)),
                    top(feature, layout, gfx.method_51443(), Math.round(content.height() * scale)));
        }
    }

    /**
     * Draws at (x, y) in a pushed, scaled matrix; the finally block pops it even on the early
     * keystrokes return, keeping the matrix stack balanced.
     */
    static void draw(class_332 gfx, class_310 mc, Layout layout, Content content, int x, int y) {
        int alpha = alpha(layout);
        gfx.method_51448().method_22903();
        gfx.method_51448().method_46416(x, y, 0);
        gfx.method_51448().method_22905(scale(layout), scale(layout), 1);
        try {
            if (content.keystrokes) { drawKeystrokes(gfx, mc, layout, alpha); return; }
            // The background uses the opacity alpha, while text alpha is never below 12.
            gfx.method_25294(0, 0, content.width(mc), content.height(), alpha << 24 | layout.background & 0xffffff);
            int color = (Math.max(12, alpha) << 24) | (layout.foreground & 0xffffff);
            for (int i = 0; i < content.lines.size(); i++) gfx.method_27535(mc.field_1772, styled(content.lines.get(i), layout), 4, 3 + i * 11, color);
            for (int i = 0; i < content.icons.size(); i++) {
                class_1799 stack = content.icons.get(i);
                // Icons sit 31 px apart from x 7, each over a 20 by 18 swatch colored by the
                // item's dye component when present, otherwise by its armor material.
                int iconX = 7 + i * 31;
                class_9282 dye = stack.method_57824(class_9334.field_49644);
                int material = dye == null ? materialColor(stack) : dye.comp_2384();
                gfx.method_25294(iconX - 2, 2, iconX + 18, 20, (alpha << 24) | material);
                gfx.method_51427(stack, iconX, 3);
                if (stack.method_7963()) {
                    int percent = ClientIntegrations.durability(stack);
                    boolean low = percent <= SanchoClient.preferences().armorThreshold;
                    // At or below the armorThreshold preference the percentage blinks: nanoTime
                    // divided by 420 ms flips parity every 420 ms, and even periods show red.
                    int valueColor = low && System.nanoTime() / 420_000_000L % 2 == 0 ? 0xFFFF626B : color;
                    gfx.method_27534(mc.field_1772, styled(percent + "%", layout), iconX + 8, 21, valueColor);
                }
            }
        } finally { gfx.method_51448().method_22909(); }
    }

    /**
     * Builds one widget's Content for the current frame, or null when nothing would show; most
     * cases add text and fall through to the final empty check, while KEYS and ARMOR return their
     * own Content.
     */
    private static Content content(class_310 mc, SanchoClient.Feature feature) {
        class_746 player = mc.field_1724;
        if (player == null) return null;
        List<String> lines = new ArrayList<>();
        switch (feature) {
            case FPS -> lines.add(mc.method_47599() + " FPS");
            case CPS -> lines.add(SanchoClient.clicks());
            case PING -> {
                class_634 connection = mc.method_1562();
                // Latency comes from the player's own entry in the connection's player list; with
                // no connection or entry, lines stay empty and the widget is hidden.
                class_640 info = connection == null ? null : connection.method_2871(player.method_5667());
                if (info != null) lines.add(info.method_2959() + " ms");
            }
            case COORDINATES -> {
                class_2338 pos = player.method_24515();
                // Block coordinates separated by two spaces, then the facing name upper-cased with
                // Locale.ROOT so the result does not depend on the user's locale.
                lines.add(pos.method_10263() + "  " + pos.method_10264() + "  " + pos.method_10260()
                        + "  " + player.method_5735().method_10151().toUpperCase(Locale.ROOT));
                // The biome name is a translation key built from its registry id with slashes
                // turned into dots, so namespace minecraft and path plains give
                // biome.minecraft.plains.
                if (mc.field_1687 != null) mc.field_1687.method_23753(pos).method_40230()
                        .ifPresent(key -> lines.add(class_2561.method_43471("biome."
                                + key.method_29177().method_12836() + "." + key.method_29177().method_12832()
                                .replace('/', '.')).getString()));
            }
            case KEYS -> { return new Content(List.of(), List.of(), true); }
            case ARMOR -> {
                // Only non-empty slots are kept, in SanchoClient.ARMOR order.
                List<class_1799> armor = new ArrayList<>(4);
                for (class_1304 slot : SanchoClient.ARMOR) {
                    class_1799 stack = player.method_6118(slot);
                    if (!stack.method_7960()) armor.add(stack);
                }
                return armor.isEmpty() ? null : new Content(List.of(), armor);
            }
            case COOLDOWNS -> {
                // The attack value is scaled by 100 and truncated, so 0.857 shows 85%.
                lines.add(ToolScreen.text("attack").getString() + " " + (int) (player.method_7261(0) * 100) + "%");
                heldCooldown(player.method_6047(), lines, player.method_7357());
                class_1799 offhand = player.method_6079();
                // The offhand is listed only when its item differs from the main hand, since
                // cooldowns are looked up per item and the line would repeat.
                if (!offhand.method_7960() && !offhand.method_7909().equals(player.method_6047().method_7909()))
                    heldCooldown(offhand, lines, player.method_7357());
            }
            // Sorted by remaining ticks with infinite effects last, then capped at 8 before
            // filtering, so infinite effects that are hidden still use up slots.
            case EFFECTS -> player.method_6026().stream()
                    .sorted(Comparator.comparingInt(effect -> effect.method_48559() ? Integer.MAX_VALUE : effect.method_5584()))
                    .limit(8).forEach(effect -> {
                        String name = effect.method_5579().comp_349().method_5560().getString();
                        // Amplifier 0 shows no number; amplifier 1 shows 2.
                        if (effect.method_5578() > 0) name += " " + (effect.method_5578() + 1);
                        if (effect.method_48559()) {
                            if (SanchoClient.preferences().effectInfinite) lines.add(name + " ∞");
                            // return ends only this effect's lambda call and skips the timer.
                            return;
                        }
                        // Ticks round up to whole seconds at 20 per second, so 21 ticks show 0:02
                        // and a running timer never reads 0:00; five seconds or less get the red
                        // formatting prefix.
                        int seconds = (effect.method_5584() + 19) / 20;
                        lines.add((seconds <= 5 ? "§c" : "") + name + "  "
                                + String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
                    });
            case WAYPOINTS -> lines.addAll(Waypoints.labels(mc));
            case TIME -> {
                LocalTime now = LocalTime.now();
                lines.add(ToolScreen.text("time_local").getString() + " " + String.format(Locale.ROOT, "%02d:%02d",
                        now.getHour(), now.getMinute()));
                if (mc.field_1687 != null) {
                    // Day tick 0 corresponds to 06:00
                    int minute = (int) ((Math.floorMod(mc.field_1687.method_8532(), 24_000L) * 60 / 1000 + 360) % 1440);
                    lines.add(ToolScreen.text("time_world").getString() + " "
                            + String.format(Locale.ROOT, "%02d:%02d", minute / 60, minute % 60));
                }
            }
            // Features without a case add no lines and therefore yield null.
            default -> { }
        }
        return lines.isEmpty() ? null : new Content(lines);
    }

    /**
     * Reads the cooldown map through the mixin accessors: remaining ticks are the entry's end tick
     * minus the current tick, shown with one decimal, so 30 ticks show 1.5s; expired or absent
     * entries add nothing.
     */
    private static void heldCooldown(class_1799 stack, List<String> lines, class_1796 cooldowns) {
        if (stack.method_7960()) return;
        CooldownAccessor access = (CooldownAccessor) cooldowns;
        Object value = access.sanchoCooldowns().get(stack.method_7909());
        if (value instanceof CooldownEntryAccessor entry) {
            int ticks = entry.sanchoEnd() - access.sanchoTick();
            if (ticks > 0) lines.add(stack.method_7964().getString() + "  "
                    + String.format(Locale.ROOT, "%.1fs", ticks / 20F));
        }
    }

    private static class_2561 styled(String value, Layout layout) {
        // Font index 1 or 2 selects an alternate font and any other value the default;
        // HudStyleScreen cycles it through 0..2.
        String font = switch (layout.font) {
            case 1 -> "uniform";
            case 2 -> "alt";
            default -> "default";
        };
        return class_2561.method_43470(value).method_27694(style -> style.method_27704(class_2960.method_60656(font)));
    }

    private static int materialColor(class_1799 stack) {
        // Non-armor items get the neutral grey; armor picks a swatch by its material's registry
        // path, and unknown or unregistered materials also get grey.
        if (!(stack.method_7909() instanceof class_1738 armor)) return 0x575C64;
        return armor.method_7686().method_40230().map(id -> switch (id.method_29177().method_12832()) {
            case "leather" -> 0x9A663F;
            case "chainmail", "iron" -> 0x838C97;
            case "gold" -> 0xC59945;
            case "diamond" -> 0x3A9A9A;
            case "netherite" -> 0x634D66;
            case "copper" -> 0xA46A53;
            default -> 0x575C64;
        }).orElse(0x575C64);
    }

    private static void drawZoomFrame(class_332 gfx) {
        // Darkens everything outside a centered circle 8 px inside the shorter half-dimension, in
        // 2 px strips: each strip's half-width dx comes from radius² − dy², and rows outside the
        // circle get dx 0 and are filled fully.
        int cx = gfx.method_51421() / 2, cy = gfx.method_51443() / 2;
        int radius = Math.min(cx, cy) - 8;
        if (radius <= 0) return;
        for (int y = 0; y < gfx.method_51443(); y += 2) {
            int dy = y - cy, circle = radius * radius - dy * dy;
            int dx = circle > 0 ? (int) Math.sqrt(circle) : 0;
            gfx.method_25294(0, y, cx - dx, Math.min(y + 2, gfx.method_51443()), 0xF5000000);
            gfx.method_25294(cx + dx, y, gfx.method_51421(), Math.min(y + 2, gfx.method_51443()), 0xF5000000);
        }
    }

    private static void drawKeystrokes(class_332 gfx, class_310 mc, Layout layout, int alpha) {
        class_315 keys = mc.field_1690;
        long window = mc.method_22683().method_4490();
        // Keys light up only when no screen is open and method_1569 is true.
        boolean live = mc.field_1755 == null && mc.method_1569();
        // Four 28 px caps in two rows, then two rows of 45 px halves for the mouse buttons and
        // sprint and sneak, then one 94 px bar; together they fill the 94 by 84 box Content
        // reports.
        keycap(gfx, mc, layout, 33, 0, 28, 18, keys.field_1894.method_16007().getString(),
                live && keys.field_1894.method_1434(), alpha);
        keycap(gfx, mc, layout, 0, 20, 28, 18, keys.field_1913.method_16007().getString(),
                live && keys.field_1913.method_1434(), alpha);
        keycap(gfx, mc, layout, 33, 20, 28, 18, keys.field_1881.method_16007().getString(),
                live && keys.field_1881.method_1434(), alpha);
        keycap(gfx, mc, layout, 66, 20, 28, 18, keys.field_1849.method_16007().getString(),
                live && keys.field_1849.method_1434(), alpha);
        // Mouse buttons are polled from GLFW directly rather than through a key binding.
        keycap(gfx, mc, layout, 0, 40, 45, 13, "L " + SanchoClient.leftCps() + " CPS",
                live && GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS, alpha);
        keycap(gfx, mc, layout, 49, 40, 45, 13, "R " + SanchoClient.rightCps() + " CPS",
                live && GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS, alpha);
        keycap(gfx, mc, layout, 0, 55, 45, 13, ToolScreen.text("sprint").getString(),
                live && keys.field_1867.method_1434(), alpha);
        keycap(gfx, mc, layout, 49, 55, 45, 13, ToolScreen.text("sneak").getString(),
                live && keys.field_1832.method_1434(), alpha);
        keycap(gfx, mc, layout, 0, 70, 94, 14, keys.field_1903.method_16007().getString(),
                live && keys.field_1903.method_1434(), alpha);
    }

    /**
     * A pressed cap switches to a light face with dark text; the label is limited to w − 4 px by
     * method_27523 and centered, with the vertical offset assuming 8 px glyphs.
     */
    private static void keycap(class_332 gfx, class_310 mc, Layout layout, int x, int y, int w, int h,
                               String label, boolean down, int alpha) {
        int alphaBits = alpha << 24;
        PauseTheme.surface(gfx, x, y, w, h, alphaBits | (down ? 0xF2F2F4 : 0x4C515A),
                alphaBits | (down ? 0xE5E5EA : (layout.background & 0xffffff)));
        class_2561 text = styled(mc.field_1772.method_27523(label, w - 4), layout);
        gfx.method_51439(mc.field_1772, text, x + (w - mc.field_1772.method_27525(text)) / 2,
                y + (h - 8) / 2, alphaBits | (down ? 0x1A1A1E : layout.foreground & 0xffffff), false);
    }
}
