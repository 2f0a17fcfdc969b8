// Stand-in for Minecraft: RegistryEntry and its interned Reference.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();
    Optional<class_5321<T>> method_40230();

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(String registry, String id, T value) { this.key = new class_5321<>(registry, class_2960.method_60656(id)); this.value = value; }

        /**
         * Returns even null unchecked; Minecraft's Reference throws when unbound.
         */
        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
    }
}
