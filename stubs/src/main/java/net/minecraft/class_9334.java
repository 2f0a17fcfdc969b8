// Stand-in for Minecraft: DataComponentTypes.
package net.minecraft;

public final class class_9334 {
    /**
     * Unregistered here, unlike the game's.
     */
    public static final class_9331<class_4174> field_50075 = new class_9331<>() { };
    public static final class_9331<class_9288> field_49622 = new class_9331<>() { };
    public static final class_9331<class_9282> field_49644 = new class_9331<>() { };
}
