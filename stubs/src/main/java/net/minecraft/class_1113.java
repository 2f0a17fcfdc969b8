// Stand-in for Minecraft: SoundInstance.
package net.minecraft;

public interface class_1113 {
}
