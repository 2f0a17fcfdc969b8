// Stand-in for Minecraft: WorldSavePath, a folder within a save.
package net.minecraft;

public final class class_5218 {
    public static final class_5218 field_24188 = new class_5218(".");
    final String path;

    private class_5218(String path) { this.path = path; }

    @Override public String toString() { return path; }
}
