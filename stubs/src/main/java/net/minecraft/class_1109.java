// Stand-in for Minecraft: PositionedSoundInstance.
package net.minecraft;

/**
 * Only the sound, pitch and volume are kept; unlike the game's master sound, no category,
 * attenuation or position is set.
 */
public class class_1109 implements class_1113 {
    final class_3414 sound;
    final float pitch, volume;

    private class_1109(class_3414 sound, float pitch, float volume) { this.sound = sound; this.pitch = pitch; this.volume = volume; }

    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) { return new class_1109(sound, pitch, volume); }
}
