// Stand-in for Minecraft: DebugHud, shown and hidden with F3.
package net.minecraft;

public class class_340 {
    boolean shown;

    public boolean method_53536() { return shown; }
}
