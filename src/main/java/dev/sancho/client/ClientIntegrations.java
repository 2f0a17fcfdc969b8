/*
 * Adds client-side extras that run off game events: item tooltip lines, the "waypoint add/delete"
 * and "lang"/"language" client commands, and a per-tick check that sounds a warning for worn-down
 * armor and for effects about to run out. register() hooks the tooltip and command callbacks once,
 * and tick() is called every client tick. The two share enderSnapshot: tick() fills it from the
 * integrated server and the tooltip callback only reads it. State is static, and tick() resets it
 * whenever no player is present.
 */
package dev.sancho.client;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1109;
import net.minecraft.class_1132;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1730;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4174;
import net.minecraft.class_426;
import net.minecraft.class_5134;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

final class ClientIntegrations {
    /**
     * Keys of the effects that counted as near expiry on the previous tick, so each one warns once
     * rather than every tick.
     */
    private static final Set<Object> warnedEffects = new HashSet<>();
    /**
     * Armor state on the previous tick, so the warning fires only when the state turns from fine
     * to low.
     */
    private static boolean lowArmor;

    static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!SanchoClient.enabled(SanchoClient.Feature.TOOLTIPS)) return;
            class_4174 food = stack.method_57824(class_9334.field_50075);
            // The second value is rounded to one decimal, e.g. 1.2345 becomes 12.345, rounds to
            // 12, then 1.2.
            if (food != null) lines.add(sancho("tooltip_food", food.comp_2491(), Math.round(food.comp_2492() * 10f) / 10f));

            if (stack.method_7909() instanceof class_1738 armor) {
                stack.method_57354(armor.method_7685(), (attribute, modifier) -> {
                    if (attribute.equals(class_5134.field_23724)) lines.add(sancho("tooltip_armor", modifier.comp_2449()));
                });
            }
            class_9288 contents = stack.method_57824(class_9334.field_49622);
            // At most 10 entries are listed, each as "count × name".
            if (contents != null) contents.method_59712().limit(10).forEach(content ->
                    lines.add(class_2561.method_43470(content.method_7947() + " × ").method_10852(content.method_7964())));

            if (stack.method_31574(class_1802.field_8466)) {
                class_310 mc = class_310.method_1551();
                // With no integrated server the snapshot can't be filled, so a notice is shown
                // instead of contents.
                if (mc.method_1576() == null) lines.add(sancho("tooltip_ender_unavailable"));
                else for (class_1799 item : enderSnapshot) {
                    lines.add(class_2561.method_43470(item.method_7947() + " × ").method_10852(item.method_7964()));
                }
            }
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registry) -> {
            dispatcher.register(ClientCommandManager.literal("waypoint")
                    .then(ClientCommandManager.literal("add").then(ClientCommandManager.argument("name", StringArgumentType.greedyString()).executes(context -> {
                        class_310 client = context.getSource().getClient();
                        String label = StringArgumentType.getString(context, "name").strip();
                        // Fails without a player; otherwise the result of Waypoints.put decides
                        // success.
                        boolean success = client.field_1724 != null && Waypoints.put(client, label, client.field_1724.method_24515(), false);
                        // A waypoint added while the WAYPOINTS feature is off turns the feature
                        // on.
                        if (success && !SanchoClient.enabled(SanchoClient.Feature.WAYPOINTS)) {
                            SanchoClient.toggle(SanchoClient.Feature.WAYPOINTS);
                        }
                        if (!success) context.getSource().sendError(sancho("waypoint_failed"));
                        return success ? 1 : 0;
                    })))
                    .then(ClientCommandManager.literal("delete").then(ClientCommandManager.argument("name", StringArgumentType.greedyString()).executes(context -> {
                        class_310 client = context.getSource().getClient();
                        String query = StringArgumentType.getString(context, "name").strip();
                        // Only non-death points match, compared case-insensitively; the first
                        // match is deleted and any others with the same name remain.
                        var point = Waypoints.current(client).stream().filter(p -> !p.death() && query.equalsIgnoreCase(p.name())).findFirst();
                        if (point.isEmpty()) {
                            context.getSource().sendError(sancho("waypoint_failed"));
                            return 0;
                        }
                        Waypoints.delete(point.get());
                        return 1;
                    })))
            );
            // Both names register the same command, which opens class_426 on the client thread.
            for (String name : new String[]{"lang", "language"}) dispatcher.register(ClientCommandManager.literal(name).executes(context -> {
                class_310 client = context.getSource().getClient();
                client.execute(() -> client.method_1507(new class_426(client.field_1755, client.field_1690, client.method_1526())));
                return 1;
            }));
        });
    }

    /**
     * Volatile because it is written from tasks posted through mc.execute and read by the tooltip
     * callback; it is replaced whole and never mutated.
     */
    private static volatile List<class_1799> enderSnapshot = List.of();
    /**
     * The world that the snapshot was taken in, compared by reference.
     */
    private static Object snapshotWorld;
    /**
     * Counts only the ticks that pass the other snapshot conditions, since the increment is
     * evaluated last in the && chain.
     */
    private static int snapshotTicks;

    static void tick(class_310 mc) {
        class_746 player = mc.field_1724;
        SanchoClient.Preferences preferences = SanchoClient.preferences();
        if (player == null) {
            // Leaving a world clears every piece of state, so nothing carries over to the next
            // session.
            warnedEffects.clear(); lowArmor = false; enderSnapshot = List.of(); snapshotWorld = null; return;
        }

        // A new world discards the old snapshot, so contents from one world never show in another.
        if (mc.field_1687 != snapshotWorld) {
            snapshotWorld = mc.field_1687;
            enderSnapshot = List.of();
        }
        class_1132 local = mc.method_1576();
        // Ender chest contents are only known to the integrated server; copy them on its thread for the tooltip.
        if (local != null && SanchoClient.enabled(SanchoClient.Feature.TOOLTIPS) && mc.field_1755 != null && ++snapshotTicks % 10 == 0) {
            UUID id = player.method_5667(); class_638 world = mc.field_1687;
            local.execute(() -> {
                class_3222 owner = local.method_3760().method_14602(id);
                // The player may not be on the server yet, or may have left; in that case the
                // snapshot is left unchanged.
                if (owner == null) return;
                class_1730 items = owner.method_7274();
                ArrayList<class_1799> copy = new ArrayList<>();
                // Copies up to 10 non-empty stacks, so the client thread never holds the server's
                // own objects.
                for (int i = 0; i < items.method_5439() && copy.size() < 10; i++) if (!items.method_5438(i).method_7960()) copy.add(items.method_5438(i).method_7972());
                // Results from a request made in an earlier world are dropped.
                mc.execute(() -> { if (mc.field_1687 == world) enderSnapshot = copy; });
            });
        }

        if (SanchoClient.enabled(SanchoClient.Feature.ARMOR)) {
            boolean low = false;
            for (class_1304 slot : SanchoClient.ARMOR) {
                class_1799 stack = player.method_6118(slot);
                // Any one damageable piece at or below armorThreshold percent marks the armor as
                // low.
                if (stack.method_7963() && durability(stack) <= preferences.armorThreshold) low = true;
            }
            // The warning is edge-triggered and sounds once per drop; it can sound again only
            // after the armor is fine or the feature is off.
            if (preferences.armorWarning && low && !lowArmor) warning(mc);
            lowArmor = low;
        } else lowArmor = false;

        if (preferences.effectWarning && SanchoClient.enabled(SanchoClient.Feature.EFFECTS)) {
            HashSet<Object> next = new HashSet<>();
            boolean newWarning = false;
            for (class_1293 effect : player.method_6026()) {
                // Skips effects for which method_48559 is true and effects whose duration is not
                // in 1–100.
                if (effect.method_48559() || effect.method_5584() <= 0 || effect.method_5584() > 100) continue;
                next.add(effect.method_5579());
                newWarning |= !warnedEffects.contains(effect.method_5579());
            }
            if (newWarning) warning(mc);
            // Replacing the set means an effect that leaves the range and later re-enters it warns
            // again.
            warnedEffects.clear(); warnedEffects.addAll(next);
        } else warnedEffects.clear();
    }

    /**
     * Integer percent of durability left, e.g. max 250 and damage 200 give 100*50/250 = 20. The
     * maximum must be non-zero; tick() calls this only after method_7963 passes.
     */
    static int durability(class_1799 stack) { return 100 * (stack.method_7936() - stack.method_7919()) / stack.method_7936(); }
    private static void warning(class_310 mc) {
        mc.method_1483().method_4873(class_1109.method_4757(class_3417.field_14622.comp_349(), 1.35f, 0.65f));
    }
    /**
     * Prefixes the key, so "waypoint_failed" becomes "sancho.client.waypoint_failed".
     */
    private static class_2561 sancho(String key, Object... arguments) { return class_2561.method_43469("sancho.client." + key, arguments); }
}
