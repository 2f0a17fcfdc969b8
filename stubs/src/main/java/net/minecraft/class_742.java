// Stand-in for Minecraft: AbstractClientPlayerEntity.
package net.minecraft;

public abstract class class_742 extends class_1657 {
}
