// Stand-in for Minecraft: SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14622 = new class_6880.class_6883<>("sound_event", "block.note_block.pling", new class_3414("block.note_block.pling"));
}
