/*
 * Right after method_22903 is called on the pose stack inside method_3228, shifts the stack by
 * SanchoClient.handX and handY, then scales it uniformly. The scale is shieldScale when the item
 * matches class_1802.field_8255, and handScale for every other item. Both changes therefore act on
 * whatever the method draws after that point.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
abstract class HandRendererMixin {
	@Inject(method = "method_3228", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_22903()V", shift = At.Shift.AFTER))
	private void sanchoScaleHand(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
	                             class_1799 item, float equipProgress, class_4587 poseStack, class_4597 buffer, int light,
	                             CallbackInfo ci) {
		float size = item.method_31574(class_1802.field_8255) ? SanchoClient.shieldScale() : SanchoClient.handScale();
		poseStack.method_46416(SanchoClient.handX(), SanchoClient.handY(), 0.0f);
		// Scaling is skipped at exactly 1.0, where it would change nothing; the translation is
		// applied every time, even at zero offsets.
		if (size != 1.0f)
			poseStack.method_22905(size, size, size);
	}
}
