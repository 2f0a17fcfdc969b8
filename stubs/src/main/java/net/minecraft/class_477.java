// Stand-in for Minecraft: CommandBlockScreen, opened by using a command block.
package net.minecraft;

public class class_477 extends class_463 {
}
