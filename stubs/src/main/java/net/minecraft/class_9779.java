// Stand-in for Minecraft: RenderTickCounter.
package net.minecraft;

public interface class_9779 {
}
