// Stand-in for Minecraft: GameMenuScreen, the pause menu with the game's buttons and the exit button last.
package net.minecraft;

public class class_433 extends class_437 {
    private final boolean showMenu;
    private class_4185 field_40792;

    public class_433(boolean showMenu) { super(class_2561.method_43471("menu.game")); this.showMenu = showMenu; }

    private class_4185 button(String key, int x, int y, int width, class_4185.class_4241 action) {
        return method_37063(class_4185.method_46430(class_2561.method_43471(key), action).method_46434(x, y, width, 20).method_46431());
    }

    /** The game's layout: back to game, four buttons in pairs with no action in the stand-in, then the exit button. */
    @Override protected void method_25426() {
        method_37063(new class_7842(0, 40, field_22789, 9, field_22785));
        int x = field_22789 / 2 - 102, y = field_22790 / 4 + 8;
        button("menu.returnToGame", x, y, 204, button -> field_22787.method_1507(null));
        button("gui.advancements", x, y + 24, 98, button -> { });
        button("gui.stats", x + 106, y + 24, 98, button -> { });
        button("menu.options", x, y + 48, 98, button -> { });
        button("menu.shareToLan", x + 106, y + 48, 98, button -> { });
        field_40792 = button(field_22787.method_1576() != null ? "menu.returnToMenu" : "menu.disconnect", x, y + 72, 204, button -> field_22787.disconnect());
    }

    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (showMenu) super.method_25420(context, mouseX, mouseY, delta);
    }
}
