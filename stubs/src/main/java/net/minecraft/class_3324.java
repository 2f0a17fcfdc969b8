// Stand-in for Minecraft: PlayerManager, the players on the integrated server.
package net.minecraft;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class class_3324 {
    final Map<UUID, class_3222> players = new ConcurrentHashMap<>();

    public class_3222 method_14602(UUID id) { return players.get(id); }
}
