// Stand-in for Minecraft: ParticleManager, the particles alive.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702 {
    final List<class_703> alive = new ArrayList<>();

    /**
     * Ignores every argument, unlike the game's particle factories.
     */
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_703 particle = new class_703();
        alive.add(particle);
        return particle;
    }

    void tick() { alive.removeIf(particle -> ++particle.age >= 20); }
}
