// Stand-in for Minecraft: PressableWidget, a widget that acts when clicked.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    public abstract void method_25306();
    /**
     * Pressed only by clicks here; Minecraft's also presses on Enter or Space while focused.
     */
    @Override public void method_25348(double mouseX, double mouseY) { method_25306(); }

    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, method_25367() ? 0xFFFFFFFF : 0xFF000000);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF6F6F6F);
        context.method_27534(class_310.method_1551().field_1772, method_25369(), x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
}
