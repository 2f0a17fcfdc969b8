// Stand-in for Minecraft: TooltipType.
package net.minecraft;

public interface class_1836 {
}
