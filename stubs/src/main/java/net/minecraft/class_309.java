// Stand-in for Minecraft: Keyboard, the clipboard and key events.
package net.minecraft;

public class class_309 {
    private final class_310 client;
    String clipboard = "";

    class_309(class_310 client) { this.client = client; }

    public void method_1455(String text) { clipboard = text; }

    /**
     * With a screen open a press goes to it. Otherwise Escape pauses, E opens the inventory, 1 to 9 pick a hotbar slot,
     * F1 hides the HUD, F3 shows the debug screen, F5 changes the perspective, and every key updates its bindings.
     */
    void key(int key, boolean down) {
        if (client.field_1755 != null) {
            if (down) client.field_1755.method_25404(key, 0, 0);
            return;
        }
        for (class_304 binding : class_304.ALL) if (binding.code == key) { binding.pressed = down; if (down) binding.times++; }
        if (!down || client.field_1724 == null) return;
        switch (key) {
            case 256 -> client.method_1507(new class_433(true));
            case 69 -> client.method_1507(new class_490());
            case 290 -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case 292 -> client.method_53526().shown = !client.method_53526().shown;
            case 294 -> client.field_1690.method_31043(client.field_1690.method_31044().next());
            default -> { if (key >= 49 && key <= 57) client.field_1724.selected = key - 49; }
        }
    }
}
