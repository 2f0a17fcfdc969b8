// Stand-in for Minecraft: Identifier, a namespace:path name.
package net.minecraft;

public final class class_2960 {
    private final String namespace, path;

    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }

    /**
     * Accepts any path here; Minecraft throws on a path with characters it does not allow.
     */
    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }

    /** "flame" and "minecraft:flame" give minecraft:flame; upper case, spaces or a second colon give null. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new class_2960(namespace.isEmpty() ? "minecraft" : namespace, path) : null;
    }

    public String method_12836() { return namespace; }
    public String method_12832() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object other) { return other instanceof class_2960 id && id.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
