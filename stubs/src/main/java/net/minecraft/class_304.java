// Stand-in for Minecraft: KeyBinding, a named key that is held or has been pressed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_304 implements Comparable<class_304> {
    /** Every registered binding; the keyboard updates those bound to a key. */
    public static final List<class_304> ALL = new ArrayList<>();
    private final String id, category;
    final int code;
    boolean pressed;
    int times;

    public class_304(String id, int code, String category) { this.id = id; this.code = code; this.category = category; }

    public boolean method_1434() { return pressed; }
    public boolean method_1436() { if (times == 0) return false; times--; return true; }

    /** The GLFW name of the bound key, e.g. W or SPACE. */
    public class_2561 method_16007() {
        for (var field : GLFW.class.getFields())
            try { if (field.getName().startsWith("GLFW_KEY_") && field.getInt(null) == code) return class_2561.method_43470(field.getName().substring(9)); }
            catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        return class_2561.method_43470(String.valueOf(code));
    }

    @Override public int compareTo(class_304 other) { return (category + id).compareTo(other.category + other.id); }
}
