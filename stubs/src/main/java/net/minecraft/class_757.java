// Stand-in for Minecraft: GameRenderer. A world frame in the game's order: lightmap, camera, FOV, hand.
package net.minecraft;

public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();
    final class_765 lightmap;
    final class_759 hand = new class_759();
    double fov;

    class_757(class_310 client) { this.client = client; lightmap = new class_765(client); }

    public class_4184 method_19418() { return camera; }

    /** The FOV option, a tenth of it through a spyglass. */
    private double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        double fov = changingFov ? client.field_1690.method_41808().method_41753() : 70;
        return client.field_1724.method_31550() ? fov * .1 : fov;
    }

    /** The sky's shade follows the gamma the lightmap read. */
    void render(class_332 context, float tickDelta) {
        lightmap.method_3313(tickDelta);
        class_5498 perspective = client.field_1690.method_31044();
        camera.method_19321(client.field_1687, client.field_1724, perspective != class_5498.field_26664, perspective == class_5498.field_26666, tickDelta);
        fov = method_3196(camera, tickDelta, true);
        int shade = (int) Math.clamp(80 + lightmap.gamma * 80, 0, 255);
        context.method_25294(0, 0, context.method_51421(), context.method_51443(), 0xFF000000 | shade / 2 << 16 | shade * 3 / 4 << 8 | shade);
        hand.last = null;
        if (perspective == class_5498.field_26664) hand.render(client.field_1724, new class_4587());
    }
}
