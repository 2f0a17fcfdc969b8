package dev.sancho.client.mixin;

import dev.sancho.client.SanchoClient;

import net.minecraft.class_310;
import net.minecraft.class_7172;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_765.class)
abstract class LightTextureMixin {
	/**
	 * Only the gamma option's value is raised, by brightness / 100: 0.5 at brightness 100 reads
	 * 1.5, and at -100 reads -0.5. Other options read in method_3313 keep their value.
	 */
	@Redirect(method = "method_3313", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_7172;method_41753()Ljava/lang/Object;"))
	private Object sanchoBrightness(class_7172<?> option) {
		Object value = option.method_41753();
		return option == class_310.method_1551().field_1690.method_42473() ? (Double) value + SanchoClient.brightness() / 100.0 : value;
	}
}
