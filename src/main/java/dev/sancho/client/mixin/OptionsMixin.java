/*
 * While PERSPECTIVE is enabled and a client with field_1724 exists, method_31044 returns
 * class_5498.field_26665 and method_31043 does nothing. The stored value is left as it was and
 * takes effect again once the lock ends.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_315.class)
abstract class OptionsMixin {
	@Inject(method = "method_31044", at = @At("HEAD"), cancellable = true)
	private void sanchoPerspective(CallbackInfoReturnable<class_5498> cir) {
		if (sanchoLockActive()) cir.setReturnValue(class_5498.field_26665);
	}

	/**
	 * Cancelling the setter, instead of overriding its argument, preserves the value chosen before
	 * the lock.
	 */
	@Inject(method = "method_31043", at = @At("HEAD"), cancellable = true)
	private void sanchoKeepVanillaPreference(class_5498 perspective, CallbackInfo ci) {
		if (sanchoLockActive()) ci.cancel();
	}

	/**
	 * Both injections share this check so the getter and setter lock and unlock together; it is
	 * static because it reads no instance state.
	 */
	@Unique
	private static boolean sanchoLockActive() {
		if (!SanchoClient.enabled(SanchoClient.Feature.PERSPECTIVE)) return false;
		class_310 client = class_310.method_1551();
		return client != null && client.field_1724 != null;
	}
}
