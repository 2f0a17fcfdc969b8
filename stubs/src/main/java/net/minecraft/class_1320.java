// Stand-in for Minecraft: EntityAttribute.
package net.minecraft;

public class class_1320 {
}
