/*
 * Redirects the second method_52706 sprite draw in method_1759 so its x eases toward the requested
 * position rather than jumping. Across frames it keeps the last drawn x, the screen width, the
 * player and a timestamp. A change of width or player, a gap over half a second, or smoothing
 * being off snaps straight to the target.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_329.class)
abstract class GuiMixin {
	@Unique
	private float sanchoSlotX;
	@Unique
	private int sanchoScreenWidth;
	/**
	 * Held as Object and only compared by reference with the current player.
	 */
	@Unique
	private Object sanchoPlayer;
	@Unique
	private long sanchoFrame;

	@Redirect(method = "method_1759", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/class_332;method_52706(Lnet/minecraft/class_2960;IIII)V", ordinal = 1))
	private void sanchoMoveSlot(class_332 graphics, class_2960 sprite, int x, int y, int width, int height) {
		long now = System.nanoTime();
		class_746 player = class_310.method_1551().field_1724;
		if (SanchoClient.smoothHotbar() && sanchoScreenWidth == graphics.method_51421() && player == sanchoPlayer
				&& now - sanchoFrame <= 500_000_000L) {
			float dt = (now - sanchoFrame) / 1_000_000_000.0f;
			// Frame-rate independent easing: at speed 1 and a 16 ms frame, alpha is 1 - e^-0.368,
			// about 0.31, so roughly 31 percent of the remaining distance is covered.
			float alpha = (float) (1.0 - Math.exp(-23.0f * dt * SanchoClient.animationSpeed()));
			sanchoSlotX = class_3532.method_16439(alpha, sanchoSlotX, x);
		} else {
			sanchoSlotX = x;
		}
		sanchoScreenWidth = graphics.method_51421();
		sanchoPlayer = player;
		sanchoFrame = now;
		// Only x changes; sprite, y and size pass through, and the eased float is rounded to whole
		// pixels.
		graphics.method_52706(sprite, Math.round(sanchoSlotX), y, width, height);
	}
}
