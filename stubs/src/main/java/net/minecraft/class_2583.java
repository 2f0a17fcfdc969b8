// Stand-in for Minecraft: Style, here only the font a text is drawn in.
package net.minecraft;

public final class class_2583 {
    static final class_2583 EMPTY = new class_2583(null);
    final class_2960 font;

    private class_2583(class_2960 font) { this.font = font; }

    public class_2583 method_27704(class_2960 font) { return new class_2583(font); }
}
