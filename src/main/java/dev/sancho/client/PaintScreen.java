/*
 * Runs a small pixel-art editor on a 96×64 canvas of ARGB values, where 0 marks an empty
 * (transparent) pixel. Mouse presses start a stroke, drags draw interpolated brush dots into the
 * shared pixel array, and releases end the stroke. Each stroke and each clear first pushes a copy
 * of the canvas onto a bounded undo stack. Rendering scales the canvas by an integer factor over a
 * checkerboard, then draws the palette and status text. Saving writes the canvas as a uniquely
 * named PNG file.
 */
package dev.sancho.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

final class PaintScreen extends ToolScreen {
    private static final int W = 96;
    private static final int H = 64;
    private static final int[] COLORS = {
            0xFF202431, 0xFFF8FBFF, 0xFFFA5B66, 0xFFFFA14B,
            0xFFFFDC6A, 0xFF59CC85, 0xFF5EB7F9, 0xFFBF78EB
    };
    /**
     * Static, so the drawing and its undo history outlive this screen object and come back the
     * next time the screen is opened.
     */
    private static final int[] pixels = new int[W * H];
    /**
     * Holds whole-canvas copies with the oldest first; snapshot() keeps at most 24 of them.
     */
    private static final ArrayDeque<int[]> undo = new ArrayDeque<>();
    private int ink = COLORS[0];
    private int brush = 1;
    /**
     * -1 means no stroke is active, 0 paints with ink and 1 erases; the value is set from the
     * mouse button that started the stroke.
     */
    private int stroke = -1;
    private int lastX;
    private int lastY;
    private int size;
    private int left;
    private int top;
    private class_2561 status = class_2561.method_43473();

    PaintScreen(class_437 previous) { super(previous, "paint"); }

    @Override
    protected void method_25426() {
        // Picks the largest integer scale that fits both ways, with at least 1: a 480×360 screen
        // gives min(468/96, 255/64) = min(4, 3) = 3.
        size = Math.max(1, Math.min((field_22789 - 12) / W, (field_22790 - 105) / H));
        left = (field_22789 - W * size) / 2;
        top = 24;
        // Five buttons share the width, each at most 65 wide, and the row is centred.
        int cell = Math.min(65, (field_22789 - 12) / 5);
        int x = (field_22789 - cell * 5) / 2;
        int y = field_22790 - 48;
        button(x, y, cell - 2, "paint_brush", () -> {
            // Cycles the brush size 1 → 2 → 3 → 1.
            brush = brush % 3 + 1;
        });
        button(x + cell, y, cell - 2, "paint_undo", () -> {
            if (!undo.isEmpty()) {
                // Restores the newest snapshot in place, so the static array keeps its identity.
                System.arraycopy(undo.removeLast(), 0, pixels, 0, pixels.length);
            }
        });
        button(x + cell * 2, y, cell - 2, "paint_clear", () -> {
            snapshot();
            Arrays.fill(pixels, 0);
        });
        // Ink 0 is the empty value, so painting with it erases, just as a right-button stroke
        // does.
        button(x + cell * 3, y, cell - 2, "paint_eraser", () -> ink = 0);
        button(x + cell * 4, y, cell - 2, "paint_save", this::save);
        back();
    }

    private void snapshot() {
        // Drops the oldest snapshot before adding one, so the stack never holds more than 24.
        if (undo.size() == 24) {
            undo.removeFirst();
        }
        undo.addLast(pixels.clone());
    }

    private void save() {
        Path folder = field_22787.field_1697.toPath().resolve("sancho-paint");
        try {
            Files.createDirectories(folder);
            BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, W, H, pixels, 0, W);
            String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss"));
            // The temporary-file call adds a unique part after the timestamp prefix, so two saves
            // in the same second do not overwrite each other.
            Path file = Files.createTempFile(folder, "sancho-" + date + "-", ".png");
            try {
                // ImageIO returns false when no PNG writer is found; turning that into an
                // exception lets the catch below delete the empty file.
                if (!ImageIO.write(image, "PNG", file.toFile())) {
                    throw new IOException("PNG");
                }
            } catch (IOException error) {
                Files.deleteIfExists(file);
                throw error;
            }
            status = class_2561.method_43469("sancho.client.paint_saved", file.getFileName().toString());
        } catch (IOException ignored) {
            status = text("paint_error");
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_25294(left, top, left + W * size, top + H * size, 0xFFD2DCE1);
        // Draws 4×4 light cells on every other column block, shifting odd block rows by 4 to make
        // a checkerboard under the transparent pixels.
        for (int y = 0; y < H; y += 4) {
            for (int x = (y / 4 % 2) * 4; x < W; x += 8) {
                graphics.method_25294(left + x * size, top + y * size,
                        left + (x + 4) * size, top + (y + 4) * size, 0xFFEBF0F4);
            }
        }
        // Each row is drawn as runs of equal colour to keep the fill count low.
        for (int y = 0; y < H; y++) {
            // x advances to the end of each run, so every pixel is visited once per row.
            for (int x = 0; x < W; ) {
                int color = pixels[y * W + x];
                int end = x + 1;
                while (end < W && pixels[y * W + end] == color) {
                    end++;
                }
                // Empty runs are skipped, which leaves the checkerboard visible.
                if (color != 0) {
                    graphics.method_25294(left + x * size, top + y * size,
                            left + end * size, top + (y + 1) * size, color);
                }
                x = end;
            }
        }
        int py = top + H * size + 6;
        // Eight 14-pixel swatches at an 18-pixel stride span 144 pixels starting 72 left of the
        // centre.
        int px = field_22789 / 2 - COLORS.length * 9;
        for (int color : COLORS) {
            if (ink == color) {
                graphics.method_25294(px - 1, py - 1, px + 15, py + 15, 0xFFFFFFFF);
            }
            graphics.method_25294(px, py, px + 14, py + 14, color);
            px += 18;
        }
        graphics.method_27535(field_22793, class_2561.method_43469("sancho.client.paint_size", brush), 6,
                field_22790 - 20, 0xFFD9E9E1);
        graphics.method_25300(field_22793, field_22793.method_27523(status.getString(), field_22789 - 10),
                field_22789 / 2, field_22790 - 61, 0xFFD9E9E1);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        int y = (int) mouseY;
        int x = (int) mouseX;
        int paletteY = top + H * size + 6;
        int paletteX = field_22789 / 2 - COLORS.length * 9;
        if (y >= paletteY && y < paletteY + 14 && x >= paletteX && x < paletteX + COLORS.length * 18
                && button == 0) {
            // Integer division by the stride means a click in the 4-pixel gap after a swatch
            // selects that swatch.
            ink = COLORS[(x - paletteX) / 18];
            return true;
        }
        if (x >= left && x < left + W * size && y >= top && y < top + H * size && (button == 0 || button == 1)) {
            // One snapshot per press, so undo reverts the whole stroke and not single dots.
            snapshot();
            stroke = button;
            lastX = (x - left) / size;
            lastY = (y - top) / size;
            dot(lastX, lastY);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dx, double dy) {
        if (stroke < 0) {
            return super.method_25403(mouseX, mouseY, button, dx, dy);
        }
        // Clamping keeps the stroke on the edge pixels when the drag leaves the canvas.
        int x = Math.clamp(((int) mouseX - left) / size, 0, W - 1);
        int y = Math.clamp(((int) mouseY - top) / size, 0, H - 1);
        // Steps equal the larger axis distance, so the line has no gaps: from (2,3) to (6,4) there
        // are 4 steps, giving (3,3), (4,3), (5,3) and (6,4). With 0 steps the loop does not run,
        // so there is no division by zero.
        int steps = Math.max(Math.abs(x - lastX), Math.abs(y - lastY));
        for (int i = 1; i <= steps; i++) {
            dot(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void dot(int x, int y) {
        // Brush 1 covers the pixel itself, 2 covers it and the next pixel right and down, and 3
        // covers one pixel on each side. Bounds are cut to the canvas.
        int offset = (brush - 1) / 2;
        for (int j = Math.max(0, y - offset); j < Math.min(H, y - offset + brush); j++) {
            for (int i = Math.max(0, x - offset); i < Math.min(W, x - offset + brush); i++) {
                pixels[j * W + i] = stroke == 1 ? 0 : ink;
            }
        }
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        boolean wasPainting = stroke >= 0;
        // A release that ends a stroke is consumed here; any other release goes on to the parent.
        stroke = -1;
        return wasPainting || super.method_25406(mouseX, mouseY, button);
    }
}
