// Stand-in for Minecraft: Perspective; F5 steps through them in order.
package net.minecraft;

public enum class_5498 {
    field_26664, field_26665, field_26666;

    class_5498 next() { return values()[(ordinal() + 1) % 3]; }
    @Override public String toString() { return new String[]{"first_person", "third_person_back", "third_person_front"}[ordinal()]; }
}
