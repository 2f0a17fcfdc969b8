// Stand-in for Minecraft: BlockView, what the camera is placed in.
package net.minecraft;

public interface class_1922 {
}
