// Stand-in for Minecraft: RegistryKey, the id of a value within one registry.
package net.minecraft;

public final class class_5321<T> {
    private final String registry;
    private final class_2960 value;

    class_5321(String registry, class_2960 value) { this.registry = registry; this.value = value; }

    public class_2960 method_29177() { return value; }
    @Override public boolean equals(Object other) { return other instanceof class_5321<?> key && key.registry.equals(registry) && key.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
