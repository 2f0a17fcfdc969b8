// Stand-in for Fabric API: FabricClientCommandSource, the source of client commands.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public interface FabricClientCommandSource extends class_2172 {
    class_310 getClient();
    void sendError(class_2561 message);
}
