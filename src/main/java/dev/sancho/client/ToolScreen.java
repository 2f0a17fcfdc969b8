package dev.sancho.client;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Base of every tool screen. Closing it, by the back button or Escape, returns to the screen it
 * was opened from.
 */
abstract class ToolScreen extends class_437 {
    private final class_437 previous;

    ToolScreen(class_437 previous, String key) {
        super(text(key));
        this.previous = previous;
    }

    /** The mod's lang text, e.g. "paint" gives "sancho.client.paint". */
    static class_2561 text(String key) { return class_2561.method_43471("sancho.client." + key); }

    /** A button 20 px high labelled text(key), in the NORMAL tone. */
    class_4185 button(int x, int y, int width, String key, Runnable action) {
        class_4185 button = method_37063(class_4185.method_46430(text(key), pressed -> action.run()).method_46434(x, y, width, 20).method_46431());
        PauseTheme.style(button, PauseTheme.Tone.NORMAL);
        return button;
    }

    /** The back button, 100 wide, centred 24 px above the bottom edge. */
    void back() { button(field_22789 / 2 - 50, field_22790 - 24, 100, "back", this::method_25419); }

    @Override public void method_25419() { field_22787.method_1507(previous); }
}
