package dev.sancho.client;

import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * One row per feature in two columns: its label and a button that toggles it.
 */
final class SanchoScreen extends ToolScreen {
    private int left, top, column, rows;

    SanchoScreen(class_437 previous) { super(previous, "toggles"); }

    @Override protected void method_25426() {
        // Columns are at most 200 wide with 8 px between them; 13 features give 7 rows on the left
        // and 6 on the right, 22 px apart, centred above the back button.
        column = Math.min(200, (field_22789 - 24) / 2);
        left = (field_22789 - column * 2 - 8) / 2;
        rows = (SanchoClient.Feature.values().length + 1) / 2;
        top = Math.max(8, (field_22790 - 24 - rows * 22) / 2);
        for (SanchoClient.Feature feature : SanchoClient.Feature.values()) {
            int i = feature.ordinal();
            button(left + i / rows * (column + 8) + column - 63, top + i % rows * 22, 63, SanchoClient.enabled(feature) ? "enabled" : "disabled", () -> {
                SanchoClient.toggle(feature);
                method_41843();
            });
        }
        back();
    }

    @Override public void method_25394(class_332 gfx, int mouseX, int mouseY, float delta) {
        super.method_25394(gfx, mouseX, mouseY, delta);
        for (SanchoClient.Feature feature : SanchoClient.Feature.values()) {
            int i = feature.ordinal();
            gfx.method_27535(field_22793, feature.label(), left + i / rows * (column + 8), top + i % rows * 22 + 6, 0xFFE9E6EB);
        }
    }
}
