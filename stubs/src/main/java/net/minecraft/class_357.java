// Stand-in for Minecraft: SliderWidget, a value from 0 to 1 set by clicking or dragging along it.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) { super(x, y, width, height, text); field_22753 = value; }

    protected abstract void method_25346();
    protected abstract void method_25344();

    /** The value is the pointer's place between the 4-pixel ends; a change is applied, then the message follows. */
    private void setFromMouse(double mouseX) {
        double value = Math.clamp((mouseX - (x + 4)) / (width - 8), 0, 1);
        if (value != field_22753) { field_22753 = value; method_25344(); }
        method_25346();
    }
    @Override public void method_25348(double mouseX, double mouseY) { setFromMouse(mouseX); }
    @Override public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { setFromMouse(mouseX); return true; }

    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF303030);
        int knob = x + (int) (field_22753 * (width - 8));
        context.method_25294(knob, y, knob + 8, y + height, method_25367() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_27534(class_310.method_1551().field_1772, method_25369(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
