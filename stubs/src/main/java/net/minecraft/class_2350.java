// Stand-in for Minecraft: Direction, the horizontal ones in yaw order.
package net.minecraft;

import java.util.Locale;

public enum class_2350 {
    field_11035, field_11039, field_11043, field_11034;

    private static final String[] NAMES = {"south", "west", "north", "east"};

    public String method_10151() { return NAMES[ordinal()].toLowerCase(Locale.ROOT); }
}
