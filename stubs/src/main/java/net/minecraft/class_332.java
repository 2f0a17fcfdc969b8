// Stand-in for Minecraft: DrawContext. Draws plainly into an image and keeps a list of the strings and items it drew.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joml.Vector3f;

public class class_332 {
    private static final Pattern CODE = Pattern.compile("§([0-9a-f])");
    private static final int[] CODE_COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    final BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D graphics = image.createGraphics();
    private final class_4587 matrices = new class_4587();
    final List<String> drawn = new ArrayList<>();
    final List<String> sprites = new ArrayList<>();

    class_332() { graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9)); }

    private Vector3f at(float x, float y) { return matrices.peek().transformPosition(new Vector3f(x, y, 0)); }

    private void rect(int x1, int y1, int x2, int y2) {
        Vector3f a = at(x1, y1), b = at(x2, y2);
        graphics.fillRect(Math.round(Math.min(a.x, b.x)), Math.round(Math.min(a.y, b.y)), Math.round(Math.abs(b.x - a.x)), Math.round(Math.abs(b.y - a.y)));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { graphics.setColor(new Color(color, true)); rect(x1, y1, x2, y2); }

    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        graphics.setPaint(new GradientPaint(0, at(0, y1).y, new Color(top, true), 0, at(0, y2).y, new Color(bottom, true)));
        rect(x1, y1, x2, y2);
    }

    /** Records "x y #AARRGGBB text"; a colour with no alpha is opaque, and the first § colour code replaces the colour. */
    private int text(String text, class_2583 style, int x, int y, int color) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        Matcher code = CODE.matcher(text);
        // One colour for the whole string here; Minecraft switches colour at each code.
        if (code.find()) color = color & 0xFF000000 | CODE_COLORS[Character.digit(code.group(1).charAt(0), 16)];
        Vector3f at = at(x, y);
        String plain = class_327.plain(text);
        String font = style.font == null || style.font.method_12832().equals("default") ? "" : " [" + style.font.method_12832() + "]";
        drawn.add(Math.round(at.x) + " " + Math.round(at.y) + " #" + String.format("%08X", color) + " " + plain + font);
        graphics.setColor(new Color(color, true));
        graphics.drawString(plain, at.x, at.y + 8);
        return x + plain.length() * 6;
    }

    /**
     * The shadow flag is ignored here; Minecraft draws a dark shadow beneath the text when it is
     * true.
     */
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) { return text(text, class_2583.EMPTY, x, y, color); }
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return text(text.getString(), text instanceof class_5250 mutable ? mutable.style : class_2583.EMPTY, x, y, color);
    }
    public int method_25303(class_327 renderer, String text, int x, int y, int color) { return method_51433(renderer, text, x, y, color, true); }
    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) { return method_51439(renderer, text, x, y, color, true); }
    public void method_25300(class_327 renderer, String text, int x, int y, int color) { method_25303(renderer, text, x - renderer.method_1727(text) / 2, y, color); }
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) { method_27535(renderer, text, x - renderer.method_27525(text) / 2, y, color); }

    /**
     * Fixed 427 by 240 here; Minecraft gives the window's scaled size.
     */
    public int method_51421() { return image.getWidth(); }
    public int method_51443() { return image.getHeight(); }
    public class_4587 method_51448() { return matrices; }

    /** An item is a grey square with the first letter of its id. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        Vector3f at = at(x, y);
        drawn.add(Math.round(at.x) + " " + Math.round(at.y) + " item " + id);
        method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
        graphics.setColor(Color.WHITE);
        graphics.drawString(id.substring(10, 11).toUpperCase(), at.x + 5, at.y + 12);
    }

    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
        // Only a count above one here; Minecraft also draws the durability bar and cooldown
        // overlay.
        if (stack.method_7947() > 1) method_25303(renderer, String.valueOf(stack.method_7947()), x + 17 - renderer.method_1727(String.valueOf(stack.method_7947())), y + 9, 0xFFFFFF);
    }

    public void method_51446(class_327 renderer, class_1799 stack, int x, int y) { tooltip(stack.tooltip(), x, y); }

    /**
     * Fixed offset here; Minecraft moves a tooltip that would leave the screen.
     */
    void tooltip(List<class_2561> lines, int x, int y) {
        method_25294(x + 10, y - 14, x + 16 + lines.stream().mapToInt(line -> line.getString().length() * 6).max().orElse(0), y - 10 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) method_27535(null, lines.get(i), x + 13, y - 12 + i * 10, 0xFFFFFF);
    }

    /** A sprite is its outline; records "id x". */
    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        // Ignores the matrix stack here; Minecraft transforms sprites like fills and text.
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.drawRect(x, y, width - 1, height - 1);
        sprites.add(sprite + " " + x);
    }
}
