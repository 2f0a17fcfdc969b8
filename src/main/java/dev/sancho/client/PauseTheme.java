/*
 * Draws registered buttons in a custom flat style in place of the default look. Callers tag a
 * button with a tone through style(), and the button's render path asks renderButton() whether it
 * drew the button. The lookup map holds buttons weakly, so tagged buttons can still be collected
 * once nothing else refers to them. surface() builds the cut-corner shape that renderButton()
 * uses.
 */
package dev.sancho.client;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;

public final class PauseTheme {
    public enum Tone { NORMAL, RESUME, CLIENT, EXIT }

    /**
     * A weak-keyed map drops an entry once its button is no longer strongly reachable, so
     * registration does not keep old buttons alive.
     */
    private static final Map<class_4264, Tone> BUTTONS = new WeakHashMap<>();

    /** Registers a button to be drawn with the given tone. */
    public static void style(class_4264 button, Tone tone) {
        BUTTONS.put(button, tone);
    }

    /** Returns true when the styled renderer replaced vanilla rendering. */
    public static boolean renderButton(class_4264 button, class_332 graphics) {
        Tone tone = BUTTONS.get(button);
        if (tone == null) {
            return false;
        }

        int x = button.method_46426(), y = button.method_46427();
        int width = button.method_25368(), height = button.method_25364();
        // The hover colour is used only when field_22763 is set as well as method_25367 being
        // true.
        boolean hover = button.field_22763 && button.method_25367();
        int edge = switch (tone) {
            case NORMAL -> hover ? 0xFF6A707D : 0xFF40454E;
            case RESUME -> hover ? 0xFFF7F7F8 : 0xFFE4E4E8;
            case CLIENT -> hover ? 0xFFE4E4E8 : 0xFF71717B;
            case EXIT -> hover ? 0xFFD99BA9 : 0xFF653F4C;
        };
        int fill = switch (tone) {
            case NORMAL -> hover ? 0xFF333842 : 0xFF242830;
            case RESUME -> hover ? 0xFFF2F2F4 : 0xFFE4E4E8;
            case CLIENT -> hover ? 0xFF46464D : 0xFF303035;
            case EXIT -> hover ? 0xFF582F3E : 0xFF33232D;
        };

        surface(graphics, x, y, width, height, edge, fill);
        // CLIENT buttons get a 2-pixel stripe on the left, inset 3 pixels from the top and bottom.
        if (tone == Tone.CLIENT) {
            graphics.method_25294(x + 1, y + 3, x + 3, y + height - 3, 0xFFE4E4E8);
        }

        class_327 font = class_310.method_1551().field_1772;
        String label = font.method_27523(button.method_25369().getString(), width - 16);
        // When field_22763 is clear the label is grey whatever the tone; otherwise RESUME uses
        // dark text on its light fill.
        int ink = !button.field_22763 ? 0xFFA0ABAE
                : tone == Tone.RESUME ? 0xFF1A1A1E : tone == Tone.EXIT ? 0xFFFFC7D0 : 0xFFE8EBF1;
        // Centres the label using its measured width and an 8-pixel text height: a 20-high button
        // puts the text at y + 6.
        graphics.method_51433(font, label, x + (width - font.method_1727(label)) / 2,
                y + (height - 8) / 2, ink, false);
        return true;
    }

    /** Draws an octagonal surface: an edge colour around an inset fill. */
    public static void surface(class_332 graphics, int x, int y, int width, int height, int edge, int fill) {
        // Two overlapping edge rectangles form a cross, which leaves 2×2 corners empty. The two
        // fill rectangles repeat that shape one pixel further in, so a 1-pixel edge remains all
        // round and the corners look cut.
        graphics.method_25294(x + 2, y, x + width - 2, y + height, edge);
        graphics.method_25294(x, y + 2, x + width, y + height - 2, edge);
        graphics.method_25294(x + 2, y + 1, x + width - 2, y + height - 1, fill);
        graphics.method_25294(x + 1, y + 3, x + width - 1, y + height - 3, fill);
    }
}
