// Stand-in for Fabric API: ClientCommandManager, the client command tree; its commands run before the server's.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2561;
import net.minecraft.class_7157;

public final class ClientCommandManager {
    private static CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<FabricClientCommandSource, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    /** On joining: the callbacks fill a fresh tree, whose commands the server's tree also gets for suggestions. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void load(CommandDispatcher<?> serverCommands) {
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { });
        dispatcher.getRoot().getChildren().forEach(node -> ((CommandDispatcher) serverCommands).getRoot().addChild(node));
    }

    /** Runs the command when its first word names a client command, reporting a failure as an error; false otherwise. */
    public static boolean run(String command, FabricClientCommandSource source) {
        ParseResults<FabricClientCommandSource> parse = dispatcher.parse(command, source);
        if (parse.nodes().isEmpty()) return false;
        try { dispatcher.execute(parse); } catch (CommandSyntaxException e) { source.sendError(class_2561.method_43470(e.getMessage())); }
        return true;
    }
}
