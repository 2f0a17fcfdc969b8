// Stand-in for Minecraft: TextRenderer, a fixed 6-pixel advance; § codes take no room.
package net.minecraft;

public class class_327 {
    static String plain(String text) { return text.replaceAll("§.?", ""); }

    public int method_1727(String text) { return plain(text).length() * 6; }
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }

    /** The longest start of text no wider than width, e.g. "abcdef" at 20 gives "abc". */
    public String method_27523(String text, int width) {
        int end = 0;
        for (int used = 0; end < text.length(); end++) {
            if (text.charAt(end) == '§') { end++; continue; }
            if ((used += 6) > width) break;
        }
        return text.substring(0, Math.min(end, text.length()));
    }
}
