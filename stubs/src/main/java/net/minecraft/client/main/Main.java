// Stand-in for Minecraft: the game's start. Builds the client, which loads the mod, then plays one command a line from
// standard input and prints what each reports.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) throws Exception {
        String gameDir = "run";
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--gameDir")) gameDir = args[i + 1];
        class_310 client = new class_310(new File(gameDir));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) if (!line.isBlank()) System.out.print(client.command(line));
        System.exit(0);
    }
}
