/*
 * When SPRINT is enabled, forces method_1434 to return true for the single mapping that is
 * client.field_1690.field_1867. This holds only while a client and field_1724 exist and field_1755
 * is null; every other mapping keeps its own result.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_304.class)
abstract class KeyMappingMixin {
	@Inject(method = "method_1434", at = @At("RETURN"), cancellable = true)
	private void sanchoSprint(CallbackInfoReturnable<Boolean> cir) {
		if (!SanchoClient.enabled(SanchoClient.Feature.SPRINT))
			return;
		class_310 client = class_310.method_1551();
		// Casting to Object lets the mixin instance be compared by reference with the option
		// field.
		if (client != null && client.field_1724 != null && client.field_1755 == null
				&& (Object) this == client.field_1690.field_1867)
			cir.setReturnValue(true);
	}
}
