// Stand-in for Minecraft: AbstractCommandBlockScreen, the command field with Done and Cancel.
package net.minecraft;

public abstract class class_463 extends class_437 {
    protected class_342 field_2751;

    class_463() { super(class_2561.method_43473()); }

    /** Done keeps the field's command in the block (the client, here); Cancel leaves it. */
    @Override protected void method_25426() {
        field_2751 = method_37063(new class_342(field_22793, field_22789 / 2 - 150, 50, 300, 20, class_2561.method_43471("advMode.command")));
        field_2751.method_1880(32500);
        field_2751.method_1852(field_22787.commandBlock);
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> {
            field_22787.commandBlock = field_2751.method_1882();
            field_22787.report("Command set: " + field_22787.commandBlock);
            method_25419();
        }).method_46434(field_22789 / 2 - 154, field_22790 - 30, 150, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> method_25419()).method_46434(field_22789 / 2 + 4, field_22790 - 30, 150, 20).method_46431());
    }
}
