// Stand-in for Minecraft: EditBoxWidget, text over several lines; Enter starts a new line.
package net.minecraft;

import java.util.function.Consumer;

public class class_7529 extends class_342 {
    public class_7529(class_327 renderer, int x, int y, int width, int height, class_2561 placeholder, class_2561 message) {
        super(renderer, x, y, width, height, message);
        method_47404(placeholder);
    }

    public void method_44402(int maxLength) { method_1880(maxLength); }
    public void method_44400(String text) { method_1852(text); }
    public void method_44401(Consumer<String> listener) { method_1863(listener); }

    @Override public boolean method_25404(int key, int scancode, int modifiers) {
        return key == 257 && focused && text.length() < maxLength ? newline() : super.method_25404(key, scancode, modifiers);
    }
    /**
     * Appends the newline at the text's end; the game inserts it at the cursor.
     */
    private boolean newline() { method_1852(text + "\n"); return true; }
}
