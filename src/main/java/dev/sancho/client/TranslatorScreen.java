package dev.sancho.client;

import net.minecraft.class_2477;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

/**
 * Shows a translation key's text in the game's current language, updated as the key is typed.
 */
final class TranslatorScreen extends ToolScreen {
    private String key = "";

    TranslatorScreen(class_437 previous) { super(previous, "translator"); }

    @Override protected void method_25426() {
        class_342 field = new class_342(field_22793, 8, 26, field_22789 - 16, 20, text("translator_key"));
        field.method_1880(256);
        field.method_47404(text("translator_key"));
        // Put back after a rebuild, before the listener, like the recipe search.
        field.method_1852(key);
        field.method_1863(value -> key = value.strip());
        method_37063(field);
        back();
    }

    /** Nothing for an empty key; the notice for a key the language lacks. */
    @Override public void method_25394(class_332 gfx, int mouseX, int mouseY, float delta) {
        super.method_25394(gfx, mouseX, mouseY, delta);
        if (key.isEmpty()) return;
        class_2477 language = class_2477.method_10517();
        if (language.method_4678(key))
            gfx.method_25300(field_22793, field_22793.method_27523(language.method_48307(key), field_22789 - 16), field_22789 / 2, 58, 0xFFE9F7F1);
        else gfx.method_27534(field_22793, text("translator_missing"), field_22789 / 2, 58, 0xFFFAB8B8);
    }
}
