// Stand-in for Minecraft: ClickableWidget, a box with a message that can be hovered, focused and clicked.
package net.minecraft;

import java.util.List;

public abstract class class_339 implements class_4068, class_364, class_6379 {
    int x, y, width, height;
    private class_2561 message;
    public boolean field_22763 = true;
    boolean hovered, focused;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public int method_25368() { return width; }
    public int method_25364() { return height; }
    public void method_48229(int x, int y) { this.x = x; this.y = y; }
    public void method_25358(int width) { this.width = width; }
    public void method_53533(int height) { this.height = height; }
    public class_2561 method_25369() { return message; }
    public void method_25355(class_2561 message) { this.message = message; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
    public boolean method_25367() { return hovered || focused; }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = method_25405(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
        if (hovered && tooltip != null) context.tooltip(List.of(tooltip.text), mouseX, mouseY);
    }
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /**
     * Ignores field_22763, unlike Minecraft, whose check also needs the widget active and visible.
     */
    @Override public boolean method_25405(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || button != 0 || !method_25405(mouseX, mouseY)) return false;
        // Minecraft plays the click sound before onClick; this stub plays none.
        method_25348(mouseX, mouseY);
        return true;
    }
    public void method_25348(double mouseX, double mouseY) { }
    @Override public void method_25365(boolean focused) { this.focused = focused; }
}
