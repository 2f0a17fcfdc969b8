// Stand-in for Minecraft: ParticleType; a simple type is its own effect.
package net.minecraft;

public class class_2396<T> implements class_2394 {
    @Override public class_2396<?> method_10295() { return this; }
}
