package dev.sancho.client;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_310;

/**
 * The stand-in game with the mod loaded through its entry point, played with the start's commands.
 * One client serves every test, as the mod's state is static.
 */
final class Game {
    static final Path DIR;
    static final class_310 CLIENT;
    private static final Pattern WIDGET = Pattern.compile("(?m)^\\S+ (-?\\d+) (-?\\d+) (\\d+) (\\d+) \"(.*?)\"");

    static {
        try {
            DIR = Files.createTempDirectory("sancho");
            CLIENT = new class_310(DIR.toFile());
        } catch (Exception error) {
            throw new ExceptionInInitializerError(error);
        }
    }

    static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(CLIENT.command(line));
        return out.toString();
    }

    /** Clicks the centre of the n-th widget (from 0) whose message is label. */
    static String click(String label, int n) {
        Matcher widget = WIDGET.matcher(run("widgets"));
        while (widget.find()) if (widget.group(5).equals(label) && n-- == 0)
            return run("click " + (Integer.parseInt(widget.group(1)) + Integer.parseInt(widget.group(3)) / 2) + " "
                    + (Integer.parseInt(widget.group(2)) + Integer.parseInt(widget.group(4)) / 2));
        throw new AssertionError("no widget " + label);
    }

    static String click(String label) { return click(label, 0); }

    /** Clicks the text field whose message is label, empties it and types text. */
    static String type(String label, String text) {
        click(label);
        for (int i = 0; i < 40; i++) run("key BACKSPACE");
        return run("type " + text);
    }

    static String screen() { return run("widgets").lines().findFirst().orElseThrow().substring(8); }

    /** A fresh world with every preference at its default. */
    static void fresh(String... commands) throws ReflectiveOperationException {
        SanchoClient.Preferences defaults = new SanchoClient.Preferences();
        for (Field field : SanchoClient.Preferences.class.getDeclaredFields()) field.set(SanchoClient.preferences(), field.get(defaults));
        run("leave", "tick", "world test");
        run(commands);
    }

    static void enable(SanchoClient.Feature... features) { for (SanchoClient.Feature feature : features) SanchoClient.preferences().enabled.add(feature); }
}
