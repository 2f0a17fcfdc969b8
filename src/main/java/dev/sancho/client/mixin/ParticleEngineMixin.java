/*
 * At the head of method_3056, asks SanchoClient.suppressParticle about the particle and, if it
 * says yes, returns null at once, so no class_703 is created.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_2394;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_702.class)
abstract class ParticleEngineMixin {
	@Inject(method = "method_3056", at = @At("HEAD"), cancellable = true)
	private void sanchoFilter(class_2394 particle, double x, double y, double z, double xs, double ys, double zs,
	                          CallbackInfoReturnable<class_703> cir) {
		// Callers of method_3056 then receive null for every filtered particle.
		if (SanchoClient.suppressParticle(particle))
			cir.setReturnValue(null);
	}
}
