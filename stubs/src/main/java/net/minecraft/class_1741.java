// Stand-in for Minecraft: ArmorMaterial, known by its registry key alone.
package net.minecraft;

public final class class_1741 {
}
