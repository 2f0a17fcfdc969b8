// Stand-in for Minecraft: ContainerComponent, the items kept inside a shulker box.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public final class class_9288 {
    private final List<class_1799> stacks;

    class_9288(List<class_1799> stacks) { this.stacks = List.copyOf(stacks); }

    public Stream<class_1799> method_59712() { return stacks.stream().filter(stack -> !stack.method_7960()); }
}
