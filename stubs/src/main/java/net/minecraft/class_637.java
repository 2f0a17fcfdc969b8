// Stand-in for Minecraft: ClientCommandSource, which Fabric makes the source of client commands too.
package net.minecraft;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class class_637 implements FabricClientCommandSource {
    private final class_310 client;

    class_637(class_310 client) { this.client = client; }

    @Override public class_310 getClient() { return client; }
    @Override public void sendError(class_2561 message) { client.report(message.getString()); }
}
