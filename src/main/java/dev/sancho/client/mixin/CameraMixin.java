package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_4184.class)
abstract class CameraMixin {
	@Shadow
	protected abstract void method_19325(float yaw, float pitch);

	/**
	 * The first rotation set in method_19321 takes the orbit angles in place of the entity's while
	 * the perspective lock is active, so the third-person view sits behind the orbit.
	 */
	@Redirect(method = "method_19321", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4184;method_19325(FF)V", ordinal = 0))
	private void sanchoOrbit(class_4184 camera, float yaw, float pitch) {
		if (SanchoClient.orbiting()) method_19325(SanchoClient.orbitYaw(), SanchoClient.orbitPitch());
		else method_19325(yaw, pitch);
	}
}
