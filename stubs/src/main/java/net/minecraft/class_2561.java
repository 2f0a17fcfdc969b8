// Stand-in for Minecraft: Text, the game's translatable and literal message.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message, class_5348 {
    static class_5250 method_43470(String literal) { return new class_5250(literal, null); }
    static class_5250 method_43471(String key) { return new class_5250(null, key); }
    static class_5250 method_43469(String key, Object... arguments) { return new class_5250(null, key, arguments); }
    static class_5250 method_43473() { return method_43470(""); }
}
