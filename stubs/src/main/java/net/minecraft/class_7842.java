// Stand-in for Minecraft: TextWidget, a centred label that takes no input.
package net.minecraft;

public class class_7842 extends class_339 {
    class_7842(int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(class_310.method_1551().field_1772, method_25369(), x + width / 2, y, 0xFFFFFF);
    }
}
