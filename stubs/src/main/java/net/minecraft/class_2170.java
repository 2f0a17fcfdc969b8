// Stand-in for Minecraft: CommandManager, the commands of the stand-in server. They act on the local player, and on
// the integrated server's copy for the ender chest.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;
import static com.mojang.brigadier.arguments.StringArgumentType.getString;
import static com.mojang.brigadier.arguments.StringArgumentType.word;

final class class_2170 {
    /**
     * Only a damage value or a comma list such as apple*3,bread is accepted after the id; in the
     * game the component syntax is far wider, and a container is given as a list of slot and item
     * entries.
     */
    private static final Pattern ITEM = Pattern.compile("([a-z0-9_:]+)(?:\\[damage=(\\d+)]|\\[container=(.*)])?");
    private static final Map<String, class_1304> ARMOR = Map.of("armor.head", class_1304.field_6169, "armor.chest", class_1304.field_6174,
            "armor.legs", class_1304.field_6172, "armor.feet", class_1304.field_6166, "weapon.offhand", class_1304.field_6171);

    private static LiteralArgumentBuilder<class_2172> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    private static <T> RequiredArgumentBuilder<class_2172, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    static CommandDispatcher<class_2172> create(class_310 client) {
        CommandDispatcher<class_2172> commands = new CommandDispatcher<>();
        commands.register(literal("give").then(argument("item", word())
                .executes(context -> give(client, stack(getString(context, "item"), 1)))
                .then(argument("count", integer(1, 6400)).executes(context -> give(client, stack(getString(context, "item"), getInteger(context, "count")))))));
        commands.register(literal("item").then(literal("replace").then(literal("entity").then(literal("@s").then(argument("slot", word())
                .then(literal("with").then(argument("item", word()).executes(context -> replace(client, context, 1))
                        .then(argument("count", integer(1, 99)).executes(context -> replace(client, context, getInteger(context, "count")))))))))));
        commands.register(literal("effect")
                .then(literal("give").then(literal("@s").then(argument("effect", word()).then(argument("seconds", word())
                        .executes(context -> effect(client, context, 0))
                        .then(argument("amplifier", integer(0, 255)).executes(context -> effect(client, context, getInteger(context, "amplifier"))))))))
                .then(literal("clear").then(literal("@s").executes(context -> { player(client).effects.clear(); return 1; }))));
        // Only a plain tick count is taken; the game's time set also accepts day, noon, night and
        // midnight, and values with unit suffixes such as 1d.
        commands.register(literal("time").then(literal("set").then(argument("ticks", integer(0)).executes(context -> {
            player(client);
            client.field_1687.time = getInteger(context, "ticks");
            return 1;
        }))));
        commands.register(literal("tp").then(literal("@s").then(argument("x", word()).then(argument("y", word()).then(argument("z", word())
                .executes(context -> teleport(client, context, false))
                .then(argument("yaw", word()).then(argument("pitch", word()).executes(context -> teleport(client, context, true)))))))));
        // Sets the dead flag and the death spot with no damage, health change or drops, unlike the
        // game's kill.
        commands.register(literal("kill").executes(context -> {
            class_746 player = player(client);
            player.dead = true;
            player.lastDeath = new class_4208(client.field_1687.method_27983(), player.method_24515());
            client.report("Killed the player at " + player.method_24515());
            return 1;
        }));
        commands.register(literal("particle").then(argument("id", word()).executes(context -> {
            class_746 player = player(client);
            class_2396<?> type = class_7923.simple(class_7923.field_41180).get(getString(context, "id"));
            if (type == null) throw new CommandSyntaxException("Unknown particle: " + getString(context, "id"));
            client.particles.method_3056(type, player.x, player.y, player.z, 0, 0, 0);
            return 1;
        })));
        return commands;
    }

    private static class_746 player(class_310 client) throws CommandSyntaxException {
        if (client.field_1724 == null) throw new CommandSyntaxException("No player");
        return client.field_1724;
    }

    /** "apple", "iron_helmet[damage=100]" or "shulker_box[container=apple*3,bread]". */
    static class_1799 stack(String spec, int count) throws CommandSyntaxException {
        Matcher match = ITEM.matcher(spec);
        class_1792 item = match.matches() ? class_1802.get(match.group(1)) : null;
        if (item == null) throw new CommandSyntaxException("Unknown item: " + spec);
        class_1799 stack = new class_1799(item, count);
        if (match.group(2) != null) stack.damage = Integer.parseInt(match.group(2));
        if (match.group(3) != null) {
            List<class_1799> contents = new ArrayList<>();
            for (String part : match.group(3).split(",")) {
                String[] itemAndCount = part.split("\\*");
                contents.add(stack(itemAndCount[0], itemAndCount.length > 1 ? Integer.parseInt(itemAndCount[1]) : 1));
            }
            stack.components.put(class_9334.field_49622, new class_9288(contents));
        }
        return stack;
    }

    private static int give(class_310 client, class_1799 stack) throws CommandSyntaxException {
        class_1799[] hotbar = player(client).hotbar;
        // Puts the whole stack into the first empty hotbar slot and fails when none is free; the
        // game's give merges into any inventory slot and drops what does not fit.
        for (int i = 0; i < hotbar.length; i++) if (hotbar[i].method_7960()) {
            hotbar[i] = stack;
            client.report("Gave " + stack.method_7947() + " " + stack.method_7964().getString());
            return 1;
        }
        throw new CommandSyntaxException("The hotbar is full");
    }

    /** SLOT: armor.head|chest|legs|feet, weapon.mainhand|offhand, hotbar.N or enderchest.N. */
    private static int replace(class_310 client, CommandContext<class_2172> context, int count) throws CommandSyntaxException {
        class_746 player = player(client);
        String slot = getString(context, "slot");
        class_1799 stack = stack(getString(context, "item"), count);
        try {
            if (ARMOR.containsKey(slot)) player.equipment.put(ARMOR.get(slot), stack);
            else if (slot.equals("weapon.mainhand")) player.hotbar[player.selected] = stack;
            else if (slot.startsWith("hotbar.")) player.hotbar[Integer.parseInt(slot.substring(7))] = stack;
            else if (slot.startsWith("enderchest.")) {
                int index = Integer.parseInt(slot.substring(11));
                class_1132 server = client.method_1576();
                if (server == null) player.method_7274().stacks[index] = stack;
                else server.execute(() -> server.method_3760().method_14602(player.method_5667()).method_7274().stacks[index] = stack);
            } else throw new CommandSyntaxException("Unknown slot: " + slot);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            throw new CommandSyntaxException("Unknown slot: " + slot);
        }
        client.report("Replaced " + slot + " with " + stack.method_7947() + " " + stack.method_7964().getString());
        return 1;
    }

    /** SECONDS is a whole number or "infinite". */
    private static int effect(class_310 client, CommandContext<class_2172> context, int amplifier) throws CommandSyntaxException {
        class_746 player = player(client);
        class_6880<class_1291> type = class_7923.EFFECTS.get(getString(context, "effect").replace("minecraft:", ""));
        if (type == null) throw new CommandSyntaxException("Unknown effect: " + getString(context, "effect"));
        String seconds = getString(context, "seconds");
        try {
            player.effects.put(type, new class_1293(type, seconds.equals("infinite") ? -1 : Math.multiplyExact(Integer.parseInt(seconds), 20), amplifier));
        } catch (NumberFormatException | ArithmeticException e) {
            throw new CommandSyntaxException("Invalid duration: " + seconds);
        }
        return 1;
    }

    private static int teleport(class_310 client, CommandContext<class_2172> context, boolean facing) throws CommandSyntaxException {
        class_746 player = player(client);
        try {
            double x = Double.parseDouble(getString(context, "x")), y = Double.parseDouble(getString(context, "y")), z = Double.parseDouble(getString(context, "z"));
            if (facing) { player.yaw = Float.parseFloat(getString(context, "yaw")); player.pitch = Float.parseFloat(getString(context, "pitch")); }
            player.x = x; player.y = y; player.z = z;
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid position");
        }
        return 1;
    }
}
