// Stand-in for Minecraft: Window; its GLFW handle is non-zero and no real window exists.
package net.minecraft;

public class class_1041 {
    public long method_4490() { return 1; }
}
