// Stand-in for Minecraft: LanguageOptionsScreen, the list of languages with Done.
package net.minecraft;

public class class_426 extends class_437 {
    private final class_437 parent;

    public class_426(class_437 parent, class_315 options, class_1076 languageManager) { super(class_2561.method_43471("options.language.title")); this.parent = parent; }

    @Override protected void method_25426() {
        method_37063(new class_7842(0, 16, field_22789, 9, field_22785));
        // One inert en_us button; Minecraft lists all languages and applies the chosen one on
        // Done.
        method_37063(class_4185.method_46430(class_2561.method_43471("language.name.en_us"), button -> { }).method_46434(field_22789 / 2 - 100, 40, 200, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419()).method_46434(field_22789 / 2 - 100, field_22790 - 30, 200, 20).method_46431());
    }

    @Override public void method_25419() { field_22787.method_1507(parent); }
}
