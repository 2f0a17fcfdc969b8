// Stand-in for Minecraft: Biome.
package net.minecraft;

public class class_1959 {
}
