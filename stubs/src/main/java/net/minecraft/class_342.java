// Stand-in for Minecraft: TextFieldWidget, one line of typed text; typing appends, backspace removes the last character.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    final class_327 renderer;
    String text = "";
    int maxLength = 32;
    class_2561 placeholder;
    private Consumer<String> listener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); this.renderer = renderer; }

    public void method_1880(int maxLength) { this.maxLength = maxLength; if (text.length() > maxLength) method_1852(text); }
    public void method_1852(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; if (listener != null) listener.accept(this.text); }
    public String method_1882() { return text; }
    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    /** The game's rule for typed characters: no control characters and no section sign. */
    @Override public boolean method_25400(char character, int modifiers) {
        if (!focused || character < ' ' || character == 127 || character == '§' || text.length() >= maxLength) return false;
        // Appends only; Minecraft's field inserts at its cursor, replacing any selection.
        method_1852(text + character);
        return true;
    }
    @Override public boolean method_25404(int key, int scancode, int modifiers) {
        if (!focused || key != 259 || text.isEmpty()) return false;
        // Drops the last character; Minecraft's erases at the cursor or selection.
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        if (text.isEmpty() && placeholder != null) context.method_27535(renderer, placeholder, x + 4, y + (height - 8) / 2, 0x707070);
        // Draws newline-split rows; Minecraft's field draws one scrolled line.
        String[] lines = text.isEmpty() ? new String[0] : text.split("\n", -1);
        for (int i = 0; i < lines.length && (i + 1) * 9 < height; i++) context.method_25303(renderer, renderer.method_27523(lines[i], width - 8), x + 4, y + 6 + i * 9, 0xE0E0E0);
    }
}
