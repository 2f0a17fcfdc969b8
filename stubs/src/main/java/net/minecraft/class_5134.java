// Stand-in for Minecraft: EntityAttributes.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23724 = new class_6880.class_6883<>("attribute", "generic.armor", new class_1320());
}
