/*
 * A hub screen that lays out eight buttons in a two-column grid, each opening another tool screen
 * with this one as its parent. The grid sits on a themed panel drawn in method_25420. The config
 * is saved in method_25432.
 */
package dev.sancho.client;

import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ClientTools extends ToolScreen {
    public ClientTools(class_437 previous) { super(previous, "title"); }
    @Override protected void method_25426() {
        // The grid is at most 290 wide with a 6 px gap, e.g. a width of 400 gives size 290, cell
        // 142, x 55.
        int size = Math.min(290, field_22789 - 16), x = (field_22789 - size) / 2, cell = (size - 6) / 2;
        int y = Math.max(30, (field_22790 - 133) / 2 + 22);
        button(x, y, cell, "toggles", () -> field_22787.method_1507(new SanchoScreen(this)));
        button(x + cell + 6, y, cell, "hud_edit", () -> field_22787.method_1507(new HudEditor(this)));
        button(x, y + 25, cell, "recipes", () -> field_22787.method_1507(new RecipeSearch(this)));
        button(x + cell + 6, y + 25, cell, "waypoints", () -> field_22787.method_1507(new WaypointScreen(this)));
        button(x, y + 50, cell, "paint", () -> field_22787.method_1507(new PaintScreen(this)));
        button(x + cell + 6, y + 50, cell, "tune", () -> field_22787.method_1507(new TuningScreen(this)));
        button(x, y + 75, cell, "command_helper", () -> field_22787.method_1507(new CommandHelper(this, "", null)));
        button(x + cell + 6, y + 75, cell, "translator", () -> field_22787.method_1507(new TranslatorScreen(this)));
        back();
    }
    @Override public void method_25420(class_332 gfx, int mouseX, int mouseY, float delta) {
        super.method_25420(gfx, mouseX, mouseY, delta);
        // Repeats the layout math from method_25426 so the 129-high panel frames the four 25 px
        // rows, starting 23 px above the first row.
        int w = Math.min(290, field_22789 - 16), y = Math.max(30, (field_22790 - 133) / 2 + 22) - 23, x = (field_22789 - w) / 2 - 7;
        PauseTheme.surface(gfx, x, y, w + 14, 129, 0xFF3B414A, 0xF5191C21);
        gfx.method_51439(field_22793, text("pause_settings"), x + 8, y + 8, 0xFFE4E4E8, false); }
    @Override public void method_25432() { SanchoClient.saveConfig(); }
}
