// Stand-in for Minecraft: DefaultedList.
package net.minecraft;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only here; Minecraft's list allows set.
 */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> items;

    class_2371(List<E> items) { this.items = items; }

    @Override public E get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
}
