// Stand-in for Minecraft: Mouse, the pointer in GUI coordinates, its buttons and view turning.
package net.minecraft;

public class class_312 {
    private final class_310 client;
    double x, y, turnX, turnY;

    class_312(class_310 client) { this.client = client; }

    void turn(double dx, double dy) { turnX += dx; turnY += dy; method_1606(.05); }

    private void method_1606(double timeDelta) {
        if (client.field_1724 != null && client.field_1755 == null) client.field_1724.method_5872(turnX, turnY);
        turnX = turnY = 0;
    }

    void button(int button, boolean down) { method_1601(client.method_22683().method_4490(), button, down ? 1 : 0, 0); }

    /** A screen gets presses and releases; with none, 0 attacks and 1 uses the held item while down. */
    private void method_1601(long window, int button, int action, int modifiers) {
        if (client.field_1755 != null) {
            if (action == 1) client.field_1755.method_25402(x, y, button);
            else client.field_1755.method_25406(x, y, button);
        } else if (client.field_1724 != null) {
            if (button == 0 && action == 1) client.field_1724.sinceAttack = 0;
            if (button == 1) client.use(action == 1);
        }
    }
}
