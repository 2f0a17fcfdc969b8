/*
 * Injects at each return of method_3196 and, only when its boolean argument is true, replaces the
 * returned double with SanchoClient.zoomFov of that value.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
abstract class GameRendererMixin {
	@Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
	private void sanchoZoom(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
		// The value passes through float and back, so any precision beyond float is dropped;
		// cancellable is required for setReturnValue.
		if (changingFov)
			cir.setReturnValue((double) SanchoClient.zoomFov((float) (double) cir.getReturnValue()));
	}
}
