/*
 * Lets the user pick, place and resize HUD widgets on a live preview. Each frame method_25420
 * rebuilds boxes from Hud.preview and the shared layouts, and the mouse handlers hit-test that
 * list. Dragging writes the box position back into the selected widget's Layout as a fraction of
 * free space, which Hud.render reads directly. Buttons cycle the selection, toggle it, reset its
 * layout or open HudStyleScreen, and closing the screen saves the config.
 */
package dev.sancho.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

final class HudEditor extends ToolScreen {
    /**
     * The widget that the buttons, sliders and style screen act on; it gets a box even when
     * disabled so it can still be placed.
     */
    private SanchoClient.Feature selected = SanchoClient.Feature.FPS;
    /**
     * Cursor offset inside the grabbed box, so dragging keeps the box from jumping to the cursor.
     */
    private int grabX;
    private int grabY;
    private boolean dragging;
    /**
     * Rebuilt on every background pass; the mouse handlers hit-test the boxes from the last frame.
     */
    private final List<Box> boxes = new ArrayList<>();

    private record Box(SanchoClient.Feature feature, int x, int y, int width, int height, Hud.Content content) {
        boolean hits(double mouseX, double mouseY) {
            return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        }
    }

    HudEditor(class_437 previous) { super(previous, "hud_edit"); }
    @Override protected void method_25426() {
        // Three centered button columns up to 100 px wide; the sliders split the same total width
        // in halves.
        int cell = Math.min(100, (field_22789 - 16) / 3);
        int left = (field_22789 - cell * 3) / 2;
        int y = field_22790 - 68;
        class_4185 choose = button(left, y, cell - 3, selected.id, () -> {
            // Moves cyclically through WIDGETS, then method_41843 rebuilds buttons and sliders for
            // the new selection.
            selected = Hud.WIDGETS.get((Hud.WIDGETS.indexOf(selected) + 1) % Hud.WIDGETS.size());
            method_41843();
        });
        choose.method_47400(class_7919.method_47407(text("hud_cycle")));

        class_4185 enabled = button(left + cell, y, cell - 3, SanchoClient.enabled(selected) ? "enabled" : "disabled",
                () -> {
                    SanchoClient.toggle(selected);
                    method_41843();
                });
        enabled.method_47400(class_7919.method_47407(text("hud_toggle")));
        button(left + 2 * cell, y, cell - 3, "reset", () -> {
            // Without a stored layout, Hud.layout recreates the defaults on next access, sending
            // the widget back to its default spot.
            SanchoClient.preferences().layouts.remove(selected);
            method_41843();
        });
        method_37063(slider(left, y + 22, cell * 3 / 2 - 3, true));
        method_37063(slider(left + cell * 3 / 2, y + 22, cell * 3 / 2 - 3, false));
        button(left, y - 22, cell, "hud_style", () -> field_22787.method_1507(new HudStyleScreen(this, selected)));
        back();
    }

    /**
     * The slider works on 0..1: scale maps as (s − 0.5) / 1.5, so scale 1 starts at 1/3, and
     * opacity maps through alpha / 255 over 0.15..1. Changes write straight into the live Layout
     * and are saved when the screen closes.
     */
    private class_357 slider(int x, int y, int size, boolean scale) {
        Hud.Layout layout = Hud.layout(selected);
        return new class_357(x, y, size, 20, class_2561.method_43473(),
                scale ? (Hud.scale(layout) - .5) / 1.5 : (Hud.alpha(layout) / 255.0 - .15) / .85) {
            { method_25346(); }
            @Override protected void method_25346() {
                method_25355(class_2561.method_43469("sancho.client." + (scale ? "hud_scale" : "hud_opacity"),
                        Math.round((scale ? .5 + field_22753 * 1.5 : .15 + field_22753 * .85) * 100)));
            }
            @Override protected void method_25344() {
                if (scale) layout.scale = (float) (.5 + field_22753 * 1.5);
                else layout.opacity = (float) (.15 + field_22753 * .85);
            }
        };
    }

    @Override public void method_25420(class_332 gfx, int mouseX, int mouseY, float delta) {
        super.method_25420(gfx, mouseX, mouseY, delta);
        boxes.clear();
        for (SanchoClient.Feature feature : Hud.WIDGETS) {
            if (feature != selected && !SanchoClient.enabled(feature)) continue;
            Hud.Layout layout = Hud.layout(feature);
            Hud.Content content = Hud.preview(feature);
            int w = Math.round(content.width(field_22787) * Hud.scale(layout));
            int h = Math.round(content.height() * Hud.scale(layout));
            boxes.add(new Box(feature, Hud.left(feature, layout, field_22789, w),
                    Hud.top(feature, layout, field_22790, h), w, h, content));
        }
        // A stable sort puts the selected box last, so it draws on top and is the first box the
        // reversed hit test finds.
        boxes.sort(Comparator.comparing(box -> box.feature == selected));
        for (Box box : boxes) {
            if (box.feature == selected)
                gfx.method_25294(box.x - 1, box.y - 1, box.x + box.width + 1, box.y + box.height + 1, 0xFF4B8C70);
            Hud.draw(gfx, field_22787, Hud.layout(box.feature), box.content, box.x, box.y);
        }
    }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) return true;
        if (button != 0) return false;
        // Tests topmost boxes first, matching draw order.
        for (Box box : boxes.reversed()) {
            if (!box.hits(mouseX, mouseY)) continue;
            selected = box.feature;
            grabX = (int) mouseX - box.x;
            grabY = (int) mouseY - box.y;
            dragging = true;
            method_41843();
            return true;
        }
        return false;
    }

    @Override public boolean method_25403(double mouseX, double mouseY, int button, double dx, double dy) {
        if (!dragging) return super.method_25403(mouseX, mouseY, button, dx, dy);
        for (Box box : boxes) if (box.feature == selected) {
            Hud.Layout layout = Hud.layout(selected);
            // Inverse of Hud.left and Hud.top: cursor minus grab offset over free space, bounded
            // to 0..1; Math.max(1, …) prevents division by zero when a box fills the screen.
            layout.x = class_3532.method_15363((float) (mouseX - grabX) / Math.max(1, field_22789 - box.width), 0, 1);
            layout.y = class_3532.method_15363((float) (mouseY - grabY) / Math.max(1, field_22790 - box.height), 0, 1);
            break;
        }
        return true;
    }

    @Override public boolean method_25406(double mouseX, double mouseY, int button) {
        boolean wasDragging = dragging;
        dragging = false;
        // A release that ends a drag is consumed so it does not reach other widgets.
        return wasDragging || super.method_25406(mouseX, mouseY, button);
    }

    /**
     * Saves every layout change made here, including drags and slider moves, on close.
     */
    @Override public void method_25432() { SanchoClient.saveConfig(); }
}
