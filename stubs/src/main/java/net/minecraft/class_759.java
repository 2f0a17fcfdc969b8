// Stand-in for Minecraft: HeldItemRenderer; it draws nothing, and keeps the transform the held item got.
package net.minecraft;

import org.joml.Matrix4f;

public class class_759 {
    Matrix4f last;

    void render(class_746 player, class_4587 matrices) {
        method_3228(player, 1, player.pitch, class_1268.field_5808, 0, player.method_6047(), 0, matrices, new class_4597() { }, 0xF000F0);
    }

    /** With a spyglass in use the overlay replaces the hand; otherwise the item sits at the right hand's place. */
    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
                             float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (player.method_31550()) return;
        matrices.method_22903();
        matrices.method_46416(.56F, -.52F, -.72F);
        last = new Matrix4f(matrices.peek());
        matrices.method_22909();
    }
}
