// Stand-in for Minecraft: Entity, a position and a facing.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    double x, y = 64, z;
    float yaw, pitch;
    UUID uuid = UUID.randomUUID();

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public UUID method_5667() { return uuid; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double method_5649(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }

    /** Yaw 0 faces south, 90 west, 180 north, 270 east. */
    public class_2350 method_5735() { return class_2350.values()[Math.floorMod(Math.round(yaw / 90), 4)]; }

    /** The game's mouse turn: 0.15 degrees a unit, pitch kept within ±90. */
    public void method_5872(double yawDelta, double pitchDelta) {
        pitch = (float) Math.clamp(pitch + pitchDelta * .15, -90, 90);
        yaw += (float) (yawDelta * .15);
    }
}
