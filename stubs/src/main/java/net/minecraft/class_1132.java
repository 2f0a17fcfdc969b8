// Stand-in for Minecraft: IntegratedServer, the singleplayer world's server with the player's server copy.
package net.minecraft;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    private final class_3324 players = new class_3324();

    class_1132(Path save) { super(save); }

    @Override public class_3324 method_3760() { return players; }
    void shutdown() { stop(); }
}
