/*
 * Accessor mixin exposing two private fields of class_1796: a map keyed by class_2960 with a
 * wildcard value type, and an int.
 */
package dev.sancho.client.mixin;

import java.util.Map;

import net.minecraft.class_1796;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1796.class)
public interface CooldownAccessor {
	@Accessor("field_8024")
	Map<class_2960, ?> sanchoCooldowns();

	@Accessor("field_8025")
	int sanchoTick();
}
