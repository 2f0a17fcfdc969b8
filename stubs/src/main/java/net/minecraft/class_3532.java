// Stand-in for Minecraft: MathHelper.
package net.minecraft;

public final class class_3532 {
    /** 190 gives -170, -190 gives 170. */
    public static double method_15338(double degrees) {
        double wrapped = degrees % 360;
        return wrapped >= 180 ? wrapped - 360 : wrapped < -180 ? wrapped + 360 : wrapped;
    }
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
