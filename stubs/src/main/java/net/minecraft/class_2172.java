// Stand-in for Minecraft: CommandSource.
package net.minecraft;

public interface class_2172 {
}
