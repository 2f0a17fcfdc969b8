// Stand-in for Minecraft: EntityAttributeModifier, here only its amount.
package net.minecraft;

public record class_1322(double comp_2449) {
}
