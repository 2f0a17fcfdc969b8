// Stand-in for Minecraft: SoundEvent.
package net.minecraft;

public class class_3414 {
    final String id;

    class_3414(String id) { this.id = id; }
}
