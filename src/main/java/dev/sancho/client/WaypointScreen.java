/*
 * Lists the waypoints of the current world page by page, with a name field and an add button that
 * saves the player's block position, plus a remove button beside each listed point. method_25426
 * reloads points from Waypoints.current and builds controls only for the current page's slice.
 * method_25394 draws text for the same slice, using the same page and rows, so each line stays
 * level with its remove button. failed is set by the add button and selects the bottom message.
 */
package dev.sancho.client;

import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

final class WaypointScreen extends ToolScreen {
    private List<Waypoints.Point> points = List.of();
    private class_342 name;
    private int page, rows;
    /**
     * Set true by a rejected add and left unchanged until a later add succeeds.
     */
    private boolean failed;

    WaypointScreen(class_437 previous) {
        super(previous, "waypoints");
    }

    @Override
    protected void method_25426() {
        points = Waypoints.current(field_22787);
        // There are 22 px per row and at least one row, e.g. a height of 250 gives 167 / 22 = 7
        // rows.
        rows = Math.max(1, (field_22790 - 83) / 22);
        // Clamps page to the last page, so the Integer.MAX_VALUE set after an add lands on the
        // last page; 15 points at 7 rows give page 2, and an empty list gives (−1) / 7 = 0.
        page = Math.min(page, Math.max(0, (points.size() - 1) / rows));
        name = new class_342(field_22793, 8, 26, Math.max(50, field_22789 - 100), 20, text("waypoint_name"));
        name.method_47404(text("waypoint_name"));
        name.method_1880(28);
        method_37063(name);
        button(field_22789 - 84, 26, 76, "waypoint_add", () -> {
            if (field_22787.field_1724 == null) return;
            // § is removed here as well, because Waypoints.put rejects any name containing it.
            String label = name.method_1882().strip().replace("§", "");
            failed = label.isBlank()
                    || !Waypoints.put(field_22787, label, field_22787.field_1724.method_24515(), false);
            if (!failed) {
                // A successful add also turns the WAYPOINTS feature on if it was off.
                if (!SanchoClient.enabled(SanchoClient.Feature.WAYPOINTS))
                    SanchoClient.toggle(SanchoClient.Feature.WAYPOINTS);
                page = Integer.MAX_VALUE;
                method_41843();
            }
        });
        for (int row = 0; row < rows && page * rows + row < points.size(); row++) {
            var point = points.get(page * rows + row);
            // Each button captures its own Point, and delete removes it by record equality.
            button(field_22789 - 58, 50 + row * 22, 50, "remove", () -> {
                Waypoints.delete(point);
                method_41843();
            });
        }
        if (page > 0) button(8, field_22790 - 24, 40, "prev", () -> {
            page--;
            method_41843();
        });
        // Next appears only while points remain beyond this page.
        if ((page + 1) * rows < points.size()) button(field_22789 - 48, field_22790 - 24, 40, "next", () -> {
            page++;
            method_41843();
        });
        back();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        for (int row = 0; row < rows && page * rows + row < points.size(); row++) {
            var point = points.get(page * rows + row);
            String text = Waypoints.label(point) + "  " + point.x() + " " + point.y() + " " + point.z()
                    + "  " + point.dimension();
            graphics.method_25303(field_22793, field_22793.method_27523(text, field_22789 - 70), 8, 56 + 22 * row, 0xFFE9F7F1);
        }
        // The failure message takes precedence over the empty-list message.
        if (failed || points.isEmpty())
            graphics.method_27535(field_22793, failed ? text("waypoint_failed") : text("waypoint_empty"),
                    8, field_22790 - 36, 0xFFD9EDDF);
    }
}
