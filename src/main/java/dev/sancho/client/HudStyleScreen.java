/*
 * Edits one widget's text and background colors and its font, with a live preview of the widget
 * under the controls. The font button saves at once. The two hex fields are applied together only
 * when both parse through TuningScreen.color; otherwise an error line appears and the layout is
 * left as it was.
 */
package dev.sancho.client;

import net.minecraft.class_332;
import net.minecraft.class_342;

final class HudStyleScreen extends ToolScreen {
    private final SanchoClient.Feature feature;
    /**
     * Set when the last apply failed to parse and cleared after a successful one.
     */
    private boolean invalid;

    HudStyleScreen(HudEditor previous, SanchoClient.Feature feature) {
        super(previous, "hud_style");
        this.feature = feature;
    }

    @Override protected void method_25426() {
        int center = field_22789 / 2;
        int y = field_22790 / 2 - 50;
        Hud.Layout layout = Hud.layout(feature);
        class_342 foreground = color(center - 108, y + 13, "hud_foreground", layout.foreground);
        class_342 background = color(center + 2, y + 13, "hud_background", layout.background);
        button(center - 108, y + 41, 106, "hud_font_" + layout.font, () -> {
            // floorMod keeps the index in 0..2 even for a negative stored value; method_41843
            // rebuilds the button so its label follows.
            layout.font = Math.floorMod(layout.font + 1, 3);
            SanchoClient.saveConfig();
            method_41843();
        });
        button(center + 2, y + 41, 106, "apply", () -> {
            // Both fields are parsed before either is assigned, so a bad background value also
            // leaves the foreground unchanged.
            try {
                int text = TuningScreen.color(foreground.method_1882());
                int fill = TuningScreen.color(background.method_1882());
                layout.foreground = text;
                layout.background = fill;
                SanchoClient.saveConfig();
                invalid = false;
            } catch (IllegalArgumentException ex) {
                invalid = true;
            }
        });
        back();
    }

    private class_342 color(int x, int y, String label, int value) {
        class_342 field = new class_342(field_22793, x, y, 106, 20, text(label));
        // Seven characters fit a # plus six hex digits, the form the field is prefilled with.
        field.method_1880(7);
        field.method_1852(String.format("#%06X", value & 0xffffff));
        return method_37063(field);
    }

    @Override public void method_25394(class_332 gfx, int mx, int my, float delta) {
        super.method_25394(gfx, mx, my, delta);
        int center = field_22789 / 2;
        int y = field_22790 / 2 - 50;
        gfx.method_27535(field_22793, text("hud_foreground"), center - 108, y, 0xFFEFEDEF);
        gfx.method_27535(field_22793, text("hud_background"), center + 2, y, 0xFFEFEDEF);
        Hud.Content sample = Hud.preview(feature);
        Hud.Layout layout = Hud.layout(feature);
        // The preview is centered horizontally by its scaled width and drawn below the controls.
        Hud.draw(gfx, field_22787, layout, sample,
                center - Math.round(sample.width(field_22787) * Hud.scale(layout)) / 2, y + 80);
        if (invalid) gfx.method_27534(field_22793, text("invalid_value"), center, y + 65, 0xFFFAB8B8);
    }
}
