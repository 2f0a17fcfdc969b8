// Stand-in for Minecraft: LightmapTextureManager; its update reads the gamma option.
package net.minecraft;

public class class_765 {
    private final class_310 client;
    double gamma;

    class_765(class_310 client) { this.client = client; }

    public void method_3313(float delta) { gamma = client.field_1690.method_42473().method_41753(); }
}
