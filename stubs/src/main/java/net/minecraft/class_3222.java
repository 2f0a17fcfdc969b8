// Stand-in for Minecraft: ServerPlayerEntity, the integrated server's copy of the player.
package net.minecraft;

public class class_3222 extends class_1657 {
    final java.util.UUID id;

    class_3222(java.util.UUID id) { this.id = id; }
}
