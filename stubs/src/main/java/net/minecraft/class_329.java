// Stand-in for Minecraft: InGameHud, the hotbar and then Fabric's HUD callback.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private static final class_2960 HOTBAR = class_2960.method_60656("hud/hotbar"), SELECTION = class_2960.method_60656("hud/hotbar_selection");
    private final class_310 client;

    class_329(class_310 client) { this.client = client; }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (!client.field_1690.field_1842) method_1759(context, tickCounter);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    /** The bar, then the selected slot's highlight, then the items. */
    private void method_1759(class_332 context, class_9779 tickCounter) {
        int x = context.method_51421() / 2 - 91, y = context.method_51443() - 22;
        context.method_52706(HOTBAR, x, y, 182, 22);
        context.method_52706(SELECTION, x - 1 + client.field_1724.selected * 20, y - 1, 24, 23);
        // Items only here; Minecraft also draws stack counts and, when that hand holds something,
        // the offhand slot.
        for (int i = 0; i < 9; i++) context.method_51427(client.field_1724.hotbar[i], x + 3 + i * 20, y + 3);
    }
}
