// Stand-in for Minecraft: MatrixStack, a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class class_4587 {
    /**
     * Position matrices only; Minecraft's entries also carry a normal matrix.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    class_4587() { stack.push(new Matrix4f()); }

    public void method_22903() { stack.push(new Matrix4f(stack.peek())); }
    public void method_22909() { stack.pop(); }
    public void method_46416(float x, float y, float z) { stack.peek().translate(x, y, z); }
    public void method_22905(float x, float y, float z) { stack.peek().scale(x, y, z); }
    Matrix4f peek() { return stack.peek(); }
}
