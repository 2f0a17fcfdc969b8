// Stand-in for Minecraft: VertexConsumerProvider; nothing is really rendered.
package net.minecraft;

public interface class_4597 {
}
