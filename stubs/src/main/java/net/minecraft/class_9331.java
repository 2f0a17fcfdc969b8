// Stand-in for Minecraft: ComponentType, the key of one kind of item data.
package net.minecraft;

public interface class_9331<T> {
}
