/*
 * Keeps waypoints in the preferences' points list, keyed by a per-world string. It validates new
 * points, records one death point per death, picks up to four nearby points in the current
 * dimension, and draws them as compass labels and as projected screen markers. world gives the
 * key, current filters by it, and nearby feeds both labels and drawMarkers. trackDeath compares
 * against state from its previous call, so it sees a death only when called repeatedly.
 */
package dev.sancho.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.class_1132;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4208;
import net.minecraft.class_5218;
import net.minecraft.class_642;
import net.minecraft.class_746;

import org.joml.Quaternionf;
import org.joml.Vector3f;

final class Waypoints {
    /**
     * Equality covers every component, which delete relies on; death points are stored with an
     * empty name.
     */
    record Point(String world, String dimension, String name, int x, int y, int z, boolean death) {}

    /**
     * Kept between trackDeath calls to detect the change from alive to dead.
     */
    private static class_746 observed;
    private static boolean wasDead;

    private static String world(class_310 minecraft) {
        class_1132 server = minecraft.method_1576();
        // A local server gives a "single:" key from its normalized path; otherwise the lowercased
        // field_3761 of method_1558 gives a "remote:" key, and null means neither is present.
        if (server != null) return "single:" + server.method_27050(class_5218.field_24188).normalize();
        class_642 remote = minecraft.method_1558();
        return remote == null ? null : "remote:" + remote.field_3761.toLowerCase(Locale.ROOT);
    }

    static List<Point> current(class_310 minecraft) {
        String world = world(minecraft);
        if (world == null) return List.of();
        return SanchoClient.preferences().points.stream()
                .filter(point -> world.equals(point.world)).toList();
    }

    static void trackDeath(class_310 minecraft) {
        var player = minecraft.field_1724;
        // A new player object resets wasDead, so a death state from the old object is not carried
        // over.
        if (player != observed) {
            observed = player;
            wasDead = false;
        }
        if (player == null || minecraft.field_1687 == null) return;
        boolean dead = player.method_29504();
        // Fires only on the change from alive to dead, so one death point is added per death.
        if (dead && !wasDead && SanchoClient.preferences().deathPoint) {
            // The method_43122 position is used only if it is in the current dimension and within
            // squared distance 64 (8 blocks) of the player; otherwise the player's own block
            // position is used.
            class_2338 position = player.method_43122()
                    .filter(value -> value.comp_2207().equals(minecraft.field_1687.method_27983()))
                    .map(class_4208::comp_2208)
                    .filter(value -> value.method_10262(player.method_24515()) <= 64.0)
                    .orElseGet(player::method_24515);
            put(minecraft, "", position, true);
        }
        wasDead = dead;
    }

    static boolean put(class_310 minecraft, String name, class_2338 pos, boolean death) {
        String world = world(minecraft);
        if (world == null || minecraft.field_1687 == null) return false;
        String dimension = minecraft.field_1687.method_27983().method_29177().toString();
        var points = SanchoClient.preferences().points;
        if (death) {
            // A new death point replaces any earlier one in the same world, and its name is not
            // validated.
            points.removeIf(point -> point.death && world.equals(point.world));
        } else if (name.isBlank() || name.length() > 28 || name.indexOf('§') >= 0
                || name.chars().anyMatch(Character::isISOControl)
                || current(minecraft).size() >= 64
                || current(minecraft).stream().anyMatch(point ->
                        !point.death && name.equalsIgnoreCase(point.name))) {
            return false;
        }
        points.add(new Point(world, dimension, name, pos.method_10263(), pos.method_10264(), pos.method_10260(), death));
        SanchoClient.saveConfig();
        return true;
    }

    static void delete(Point target) {
        SanchoClient.preferences().points.remove(target);
        SanchoClient.saveConfig();
    }

    static String label(Point point) {
        // Death points show the "death" text, and a null name shows as "".
        return point.death ? ToolScreen.text("death").getString() : Objects.toString(point.name, "");
    }

    private static List<Point> nearby(class_310 minecraft) {
        var player = minecraft.field_1724;
        if (minecraft.field_1687 == null || player == null) return List.of();
        String dimension = minecraft.field_1687.method_27983().method_29177().toString();
        // Keeps points in the player's dimension, dropping death points while deathPoint is off.
        // It sorts death points first (false from !death orders first), then by squared distance
        // to the block center, and keeps four.
        return current(minecraft).stream()
                .filter(point -> dimension.equals(point.dimension)
                        && (!point.death || SanchoClient.preferences().deathPoint))
                .sorted(Comparator.comparing((Point point) -> !point.death)
                        .thenComparingDouble(point -> player.method_5649(
                                point.x + .5, point.y + .5, point.z + .5)))
                .limit(4).toList();
    }

    static List<String> labels(class_310 minecraft) {
        var player = minecraft.field_1724;
        List<String> labels = new ArrayList<>();
        for (var point : nearby(minecraft)) {
            // player is non-null here, because nearby returns an empty list without a player.
            double x = point.x + .5 - player.method_23317(), z = point.z + .5 - player.method_23321();
            // The bearing is atan2(-x, z) in degrees minus the player's yaw, passed through
            // method_15338; for x = 10, z = 0 and yaw −90, the result is −90 − (−90) = 0, giving
            // "↑".
            double relative = class_3532.method_15338(Math.toDegrees(Math.atan2(-x, z)) - player.method_36454());
            // Within 20° gives up, beyond 160° gives down, and otherwise the sign picks left or
            // right.
            String arrow = Math.abs(relative) < 20 ? "↑" : Math.abs(relative) > 160 ? "↓" : relative < 0 ? "←" : "→";
            int distance = (int) Math.round(Math.sqrt(player.method_5649(
                    point.x + .5, point.y + .5, point.z + .5)));
            labels.add((point.death ? "§c" : "") + arrow + " " + label(point)
                    + (SanchoClient.preferences().waypointDistance ? "  " + distance + " m" : ""));
        }
        return labels;
    }

    static void drawMarkers(class_332 graphics, class_310 minecraft) {
        class_4184 camera = minecraft.field_1773.method_19418();
        class_243 view = camera.method_19326();
        // The conjugate turns world offsets into camera space, where −z points forward.
        var rotation = new Quaternionf(camera.method_23767()).conjugate();
        float centerX = graphics.method_51421() / 2F, centerY = graphics.method_51443() / 2F;
        // This is the focal length in pixels; with a center of 240, a field value of 70 and a zoom
        // of 1, tan 35° ≈ 0.700 gives about 343, and a zoom of 4 gives about 1560.
        double focal = centerY / Math.tan(Math.toRadians(
                minecraft.field_1690.method_41808().method_41753() / SanchoClient.currentZoom()) * .5);
        for (var point : nearby(minecraft)) {
            Vector3f relative = new Vector3f((float) (point.x + .5 - view.field_1352),
                    (float) (point.y + 1.5 - view.field_1351), (float) (point.z + .5 - view.field_1350));
            rotation.transform(relative);
            // skip points behind or too close to the camera
            if (relative.z >= -1) continue;
            // Perspective divide by the forward depth; y is subtracted because screen y grows
            // downward.
            int x = (int) (centerX + relative.x * focal / -relative.z);
            int y = (int) (centerY - relative.y * focal / -relative.z);
            // Drops markers within 12 px of the sides, 21 px of the top or 35 px of the bottom.
            if (x < 12 || x >= graphics.method_51421() - 12 || y < 21 || y >= graphics.method_51443() - 35) continue;
            // Death points use a fixed color; other points use markerColor's RGB with alpha forced
            // opaque.
            int color = 0xFF000000 | (point.death ? 0xFF757A : SanchoClient.preferences().markerColor & 0xFFFFFF);
            // The stem uses alpha 0x88, so it is drawn translucent above the solid base.
            graphics.method_25294(x - 1, y - 15, x + 2, y - 3, color & 0xFFFFFF | 0x88000000);
            graphics.method_25294(x - 4, y - 3, x + 5, y + 1, color);
            String text = label(point);
            // The distance is measured from the camera position, not from the player's block.
            if (SanchoClient.preferences().waypointDistance) text += " · " + Math.round(relative.length()) + " m";
            graphics.method_25300(minecraft.field_1772, text, x, y + 4, color);
        }
    }
}
