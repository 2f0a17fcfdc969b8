/*
 * Hands two input paths to SanchoClient: the method_5872 call inside method_1606 with its yaw and
 * pitch arguments, and each button event reaching method_1601.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_312;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
abstract class MouseHandlerMixin {
	/**
	 * The redirect replaces the call entirely, so the player turns only if SanchoClient.moveCamera
	 * turns it.
	 */
	@Redirect(method = "method_1606", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_5872(DD)V"))
	private void sanchoOrbit(class_746 player, double yaw, double pitch) {
		SanchoClient.moveCamera(player, yaw, pitch);
	}

	/**
	 * Runs at HEAD and never cancels, so the original handling still follows.
	 */
	@Inject(method = "method_1601", at = @At("HEAD"))
	private void sanchoCps(long window, int button, int action, int mods, CallbackInfo ci) {
		// Only presses are counted, not releases or repeats.
		if (action == GLFW.GLFW_PRESS) SanchoClient.mouseClick(button);
	}
}
