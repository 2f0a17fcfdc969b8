// Stand-in for Minecraft: Selectable.
package net.minecraft;

public interface class_6379 {
}
