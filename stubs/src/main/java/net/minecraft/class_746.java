// Stand-in for Minecraft: ClientPlayerEntity, the local player.
package net.minecraft;

public class class_746 extends class_742 {
    boolean sprinting;
}
