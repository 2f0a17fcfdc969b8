/*
 * Lets PauseTheme.renderButton draw each class_4264 at the start of method_48579; when it returns
 * true the stock drawing is cancelled, otherwise it runs as usual.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.PauseTheme;

import net.minecraft.class_332;
import net.minecraft.class_4264;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4264.class)
abstract class PauseButtonMixin {
	@Inject(method = "method_48579", at = @At("HEAD"), cancellable = true)
	private void sanchoPauseButton(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
		// The double cast through Object is needed because the mixin class is not a class_4264 at
		// compile time.
		if (PauseTheme.renderButton((class_4264) (Object) this, graphics))
			ci.cancel();
	}
}
