// Stand-in for Minecraft: InventoryScreen, the armor, hotbar and off-hand slots; a hovered item shows its tooltip. E closes it.
package net.minecraft;

public class class_490 extends class_437 {
    class_490() { super(class_2561.method_43471("container.inventory")); }

    private class_1799 slot(int index) {
        class_746 player = field_22787.field_1724;
        return index < 4 ? player.method_6118(class_1304.values()[5 - index]) : index < 13 ? player.hotbar[index - 4] : player.method_6079();
    }

    /** Slot i sits at 20 * i from the left of a row: armor head to feet, then the hotbar, then the off hand. */
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int left = field_22789 / 2 - 140, top = field_22790 / 2 - 9;
        for (int i = 0; i < 14; i++) {
            int x = left + i * 20;
            context.method_25294(x, top, x + 18, top + 18, 0xFF8B8B8B);
            context.method_51427(slot(i), x + 1, top + 1);
            if (mouseX >= x && mouseX < x + 18 && mouseY >= top && mouseY < top + 18 && !slot(i).method_7960())
                context.method_51446(field_22793, slot(i), mouseX, mouseY);
        }
    }

    @Override public boolean method_25404(int key, int scancode, int modifiers) {
        if (key == 69) { method_25419(); return true; }
        return super.method_25404(key, scancode, modifiers);
    }
}
