// Stand-in for Minecraft: LanguageManager; the stand-in has English only.
package net.minecraft;

public class class_1076 {
}
