// Stand-in for Minecraft: MinecraftServer, a save folder and a thread of its own that runs tasks.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.class_3324;
import net.minecraft.class_5218;

public abstract class MinecraftServer {
    private final Path save;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread server = new Thread(task, "Server thread");
        server.setDaemon(true);
        return server;
    });

    protected MinecraftServer(Path save) { this.save = save; }

    public Path method_27050(class_5218 path) { return save.resolve(path.toString()); }
    public abstract class_3324 method_3760();
    /**
     * Runs tasks on one daemon thread, not within Minecraft's server tick loop.
     */
    public void execute(Runnable task) { thread.execute(task); }
    protected void stop() { thread.shutdown(); }
}
