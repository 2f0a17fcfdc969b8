/*
 * Builds a tabbed settings panel in which each of four tabs lays out a column of rows that edit
 * values on the object returned by SanchoClient.preferences() and then save the config.
 * method_25426 computes the panel geometry, adds the tab buttons and then adds the rows for the
 * selected tab. Each row call appends its key to labels, and both draw methods use that list's
 * size to place the panel, the labels and the error line. An apply action that throws
 * IllegalArgumentException leaves the value unsaved and sets error to the "invalid_value" text.
 */
package dev.sancho.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

final class TuningScreen extends ToolScreen {
    /**
     * The array index is the value kept in tab, and it matches the case numbers of the switch
     * below.
     */
    private static final String[] TABS = {"tune_hand", "tune_camera", "tune_hud", "tune_world"};
    private final List<String> labels = new ArrayList<>();
    /**
     * Set in method_25426 and read by row, field and both draw methods, so the controls and the
     * drawn labels share one layout.
     */
    private int tab, left, top, span;
    /**
     * Empty text means there is nothing to report; it is shown centered below the last row.
     */
    private class_2561 error = class_2561.method_43473();

    TuningScreen(class_437 previous) {
        super(previous, "tune");
    }

    @Override
    protected void method_25426() {
        // The span is at most 365 px and leaves an 8 px margin per side on narrow screens, e.g. a
        // width of 300 gives span 284 and left 8.
        span = Math.min(365, field_22789 - 16);
        left = (field_22789 - span) / 2;
        // Centers a 200 px tall area, but the top never goes above y 12.
        top = Math.max(12, (field_22790 - 200) / 2);
        // row derives each y from the list's size, so without clearing, a second run would push
        // every row down.
        labels.clear();
        // For a span of 365 each cell is 91 px and each button 89 px, leaving a 2 px gap; the
        // integer-division remainder stays unused.
        int cell = span / TABS.length;
        for (int i = 0; i < TABS.length; i++) {
            // Copies i into an effectively final local so the lambda can capture it.
            int next = i;
            class_4185 button = button(left + i * cell, top, cell - 2, TABS[i], () -> {
                tab = next;
                error = class_2561.method_43473();
                method_41843();
            });
            // Only the button of the selected tab gets the CLIENT tone.
            if (i == tab) PauseTheme.style(button, PauseTheme.Tone.CLIENT);
        }
        var p = SanchoClient.preferences();
        switch (tab) {
            case 0 -> {
                number("hand_x", p.handX, -2, 2, v -> p.handX = (float) v);
                number("hand_y", p.handY, -1, 1, v -> p.handY = (float) v);
                // Hand size is read and written through SanchoClient.handScale rather than a field
                // on the preferences object.
                number("hand_size", SanchoClient.handScale(), .2, 2, v -> SanchoClient.handScale((float) v));
                number("shield_size", p.shieldScale, .2, 2, v -> p.shieldScale = (float) v);
                number("animation_speed", p.animationSpeed, .25, 3, v -> p.animationSpeed = (float) v);
                toggle("smooth_hotbar", p.smoothHotbar, v -> p.smoothHotbar = v);
            }
            case 1 -> {
                number("brightness_strength", p.brightness, -100, 200, v -> p.brightness = (float) v);
                number("zoom_factor", p.zoom, 2, 64, v -> p.zoom = (float) v);
                toggle("smooth_zoom", p.zoomSmooth, v -> p.zoomSmooth = v);
                toggle("zoom_toggle", p.zoomToggle, v -> p.zoomToggle = v);
                toggle("zoom_frame", p.zoomFrame, v -> p.zoomFrame = v);
            }
            case 2 -> {
                // The cast truncates, so 12.7 is stored as 12.
                number("armor_threshold", p.armorThreshold, 1, 100, v -> p.armorThreshold = (int) v);
                toggle("armor_warning", p.armorWarning, v -> p.armorWarning = v);
                toggle("effect_infinite", p.effectInfinite, v -> p.effectInfinite = v);
                toggle("effect_warning", p.effectWarning, v -> p.effectWarning = v);
            }
            case 3 -> {
                toggle("death_point", p.deathPoint, v -> p.deathPoint = v);
                toggle("waypoint_distance", p.waypointDistance, v -> p.waypointDistance = v);
                // Shows only the low 24 bits as # plus six uppercase hex digits, e.g. 0xFF33AA00
                // shows as "#33AA00".
                field("waypoint_color", "#%06X".formatted(p.markerColor & 0xFFFFFF),
                        v -> p.markerColor = color(v));
                field("particle_filter", p.blockedParticle, v -> {
                    // Empty input clears the filter; otherwise the id must be non-null and
                    // accepted by field_41180.method_10250, and it is stored in its toString form
                    // rather than as typed.
                    class_2960 id = class_2960.method_12829(v);
                    if (!v.isEmpty() && (id == null || !class_7923.field_41180.method_10250(id))) throw new IllegalArgumentException();
                    p.blockedParticle = v.isEmpty() ? "" : id.toString();
                });
            }
        }
        back();
    }

    /**
     * Takes an optional leading # and exactly six hex digits, so "#ff8000" gives 0xFF8000 while
     * "fff" is rejected; the result carries no alpha bits.
     */
    static int color(String value) {
        if (!value.matches("#?[0-9a-fA-F]{6}")) throw new IllegalArgumentException();
        return Integer.parseInt(value.replace("#", ""), 16);
    }

    private int row(String key) {
        // The first row sits 27 px below top, and each further row is 23 px lower, so the row at
        // index 2 is at top + 73.
        int y = top + 27 + labels.size() * 23;
        labels.add(key);
        return y;
    }

    private void toggle(String key, boolean value, Consumer<Boolean> set) {
        button(left + span - 63, row(key), 63, value ? "enabled" : "disabled", () -> {
            // value was captured when the row was built, so the click inverts that value;
            // method_41843 is then called after the save.
            set.accept(!value);
            SanchoClient.saveConfig();
            method_41843();
        });
    }

    private void number(String key, float value, double minimum, double maximum, DoubleConsumer set) {
        field(key, Float.toString(value), text -> {
            // Unparseable text throws NumberFormatException, a subclass of
            // IllegalArgumentException, so field's apply action catches it.
            double parsed = Double.parseDouble(text);
            // NaN and infinities are rejected, and both bounds are inclusive.
            if (!Double.isFinite(parsed) || parsed < minimum || parsed > maximum) throw new IllegalArgumentException();
            set.accept(parsed);
        });
    }

    private void field(String key, String value, Consumer<String> set) {
        // The field is at most 111 px wide or a third of the span, and it ends 5 px left of the 42
        // px apply button at the right edge.
        int y = row(key), controlWidth = Math.min(111, span / 3);
        var input = new class_342(field_22793, left + span - controlWidth - 47, y, controlWidth, 20, text(key));
        input.method_1880(120);
        // A null value is shown as an empty field.
        input.method_1852(value == null ? "" : value);
        method_37063(input);
        button(left + span - 42, y, 42, "apply", () -> {
            try {
                // The setter gets the stripped text; saveConfig and clearing error run only if it
                // returns without throwing.
                set.accept(input.method_1882().strip());
                SanchoClient.saveConfig();
                error = class_2561.method_43473();
            } catch (IllegalArgumentException ignored) {
                error = text("invalid_value");
            }
        });
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Drawn after super; the panel reaches 5 px past the span on each side, so six rows give a
        // height of 36 + 138 = 174 px.
        super.method_25420(graphics, mouseX, mouseY, partialTick);
        // The panel grows 23 px per row.
        PauseTheme.surface(graphics, left - 5, top - 5, span + 10, 36 + labels.size() * 23, 0xFF393D45, 0xF5191C21);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Labels are drawn 6 px below their control's y so they line up with the 20 px controls.
        for (int i = 0; i < labels.size(); i++)
            graphics.method_27535(field_22793, text(labels.get(i)), left + 3, top + 33 + i * 23, 0xFFE9E6EB);
        // The error sits just below the last label, but never lower than 37 px above the bottom
        // edge.
        graphics.method_27534(field_22793, error, field_22789 / 2,
                Math.min(field_22790 - 37, top + 34 + labels.size() * 23), 0xFFFFBAAE);
    }
}
