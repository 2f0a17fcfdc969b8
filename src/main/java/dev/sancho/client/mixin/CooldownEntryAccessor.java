/*
 * Accessor mixin reading the int field_8027 of the nested class class_1796$class_1797, which is
 * targeted by name string.
 */
package dev.sancho.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net/minecraft/class_1796$class_1797")
public interface CooldownEntryAccessor {
	@Accessor("field_8027")
	int sanchoEnd();
}
