// Stand-in for Minecraft: ClientPlayNetworkHandler, the connection: the server's commands, recipes and player list.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;

public class class_634 {
    private final class_310 client;
    private final int latency;
    private final class_637 source;
    private final CommandDispatcher<class_2172> commands;
    private final class_1863 recipes = new class_1863();

    class_634(class_310 client, int latency) {
        this.client = client; this.latency = latency; source = new class_637(client);
        commands = class_2170.create(client);
        ClientCommandManager.load(commands);
    }

    public CommandDispatcher<class_2172> method_2886() { return commands; }
    public class_637 method_2875() { return source; }
    public class_1863 method_2877() { return recipes; }
    /**
     * Only the local player's UUID gets an entry, with the fixed latency; Minecraft's handler
     * finds any listed player.
     */
    public class_640 method_2871(UUID id) { return client.field_1724 != null && client.field_1724.method_5667().equals(id) ? new class_640(latency) : null; }

    void sendCommand(String command) {
        try { commands.execute(command, source); } catch (CommandSyntaxException e) { client.report(e.getMessage()); }
    }
}
