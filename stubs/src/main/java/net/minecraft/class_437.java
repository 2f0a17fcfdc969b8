// Stand-in for Minecraft: Screen, a title and a list of widgets that get the input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client; field_22793 = client.field_1772; field_22789 = width; field_22790 = height;
        method_41843();
    }
    protected void method_41843() { children.clear(); drawables.clear(); focused = null; method_25426(); }
    protected void method_25426() { }
    public void method_25432() { }
    public void method_25419() { field_22787.method_1507(null); }
    public class_2561 method_25440() { return field_22785; }
    public List<? extends class_364> method_25396() { return children; }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T widget) { drawables.add(widget); children.add(widget); return widget; }
    protected void method_37066(class_364 child) { children.remove(child); drawables.remove(child); }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 drawable : List.copyOf(drawables)) drawable.method_25394(context, mouseX, mouseY, delta);
    }
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010); }

    /** The first child that takes the click gets the focus. */
    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) if (child.method_25402(mouseX, mouseY, button)) {
            if (focused != null) focused.method_25365(false);
            (focused = child).method_25365(true);
            dragging = button == 0;
            return true;
        }
        return false;
    }
    @Override public boolean method_25406(double mouseX, double mouseY, int button) { dragging = false; return focused != null && focused.method_25406(mouseX, mouseY, button); }
    @Override public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return focused != null && dragging && button == 0 && focused.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }
    @Override public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
        return children.stream().anyMatch(child -> child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, horizontal, vertical));
    }
    /** Escape closes the screen; other keys go to the focused child. */
    @Override public boolean method_25404(int key, int scancode, int modifiers) {
        // Minecraft's screen closes on Escape only when shouldCloseOnEsc allows it, and uses
        // unhandled Tab and arrow keys to move focus; this stub has neither.
        if (key == 256) { method_25419(); return true; }
        return focused != null && focused.method_25404(key, scancode, modifiers);
    }
    @Override public boolean method_25400(char character, int modifiers) { return focused != null && focused.method_25400(character, modifiers); }
}
