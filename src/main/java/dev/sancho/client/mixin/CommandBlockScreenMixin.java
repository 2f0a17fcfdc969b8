/*
 * Mixin into class_463 that, once method_25426 has finished, adds a button opening a CommandHelper
 * screen. The helper is seeded with the current text of the shadowed field_2751, and whatever
 * command it hands back is written into that same field.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.CommandHelper;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_463;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_463.class)
abstract class CommandBlockScreenMixin extends class_437 {
	/**
	 * The shadow must keep the target's exact field name and type, or the mixin fails to apply.
	 */
	@Shadow
	protected class_342 field_2751;

	/**
	 * Present only so the class can extend class_437; mixin classes are never instantiated
	 * themselves.
	 */
	protected CommandBlockScreenMixin(class_2561 title) {
		super(title);
	}

	@Inject(method = "method_25426", at = @At("TAIL"))
	private void sanchoCommandEditor(CallbackInfo ci) {
		// The button is 84 by 17, placed 88 pixels from the right edge and 4 from the top, so on a
		// 320-wide screen it spans x 232 to 315.
		method_37063(class_4185.method_46430(class_2561.method_43471("sancho.client.command_helper"),
						button -> field_22787.method_1507(new CommandHelper(this, field_2751.method_1882(),
								command -> field_2751.method_1852(command))))
				.method_46434(field_22789 - 88, 4, 84, 17).method_46431());
	}
}
