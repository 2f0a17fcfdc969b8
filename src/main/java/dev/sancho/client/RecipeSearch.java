/*
 * Lists the recipes known to the client connection, lets the user filter them by text, and pages
 * through the matches. collect() builds a catalog once per screen object, keeping each recipe with
 * its output stack and a lowercase search key. Each change to the query re-filters the catalog. A
 * left click on a row opens a detail view with the inputs grid and output, and a later click or
 * Escape closes it. Mouse wheel and Page Up/Down move between pages while the list is shown.
 */
package dev.sancho.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1869;
import net.minecraft.class_2371;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5455;
import net.minecraft.class_634;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

import org.lwjgl.glfw.GLFW;

final class RecipeSearch extends ToolScreen {
    /**
     * search is the lowercase display name plus the registry id, so a query can match either one.
     */
    private record Result(class_1799 stack, String search, class_1860<?> recipe) {}

    private List<Result> catalog = List.of();
    private List<Result> matches = List.of();
    private class_342 search;
    private int page;
    private int rows;
    private Result detail;
    /**
     * Set before collect() checks for a world, so a screen opened without one keeps an empty
     * catalog even after later re-inits.
     */
    private boolean requested;
    private String query = "";

    RecipeSearch(class_437 previous) { super(previous, "recipes"); }

    @Override
    protected void method_25426() {
        if (!requested) {
            collect();
        }
        // One 20-pixel row per step of height left after the header and footer, with at least 1 so
        // the page arithmetic never divides by zero.
        rows = Math.max(1, (field_22790 - 84) / 20);
        search = new class_342(field_22793, 8, 25, field_22789 - 16, 20,
                text("recipe_query"));
        search.method_1880(80);
        search.method_47404(text("recipe_query"));
        search.method_1852(query);
        // Any edit returns to the first page and closes the detail view, because the old position
        // may not exist among the new matches.
        search.method_1863(value -> {
            query = value;
            page = 0;
            detail = null;
            refresh();
        });
        method_37063(search);
        refresh();
        // Keeps the page after a resize within the new last page, (size - 1) / rows: page 1 of 12
        // matches at 7 rows becomes page 0 at 15 rows.
        page = Math.min(page, Math.max(0, (matches.size() - 1) / rows));
        back();
    }

    private void refresh() {
        // An empty or blank query strips to "" and matches every entry, because every string
        // contains "".
        String needle = query.strip().toLowerCase(Locale.ROOT);
        matches = catalog.stream()
                .filter(row -> row.search.contains(needle))
                .toList();
    }

    private void collect() {
        requested = true;
        class_634 connection = field_22787.method_1562();
        // Without a world or a connection there is nothing to read, and the catalog stays empty.
        if (field_22787.field_1687 == null || connection == null) {
            return;
        }
        class_5455 registries = field_22787.field_1687.method_30349();
        List<Result> result = new ArrayList<>();
        for (class_8786<?> holder : connection.method_2877().method_59822()) {
            class_1860<?> recipe = holder.comp_1933();
            class_1799 output;
            try {
                // A recipe whose output lookup throws is skipped, so one bad entry does not stop
                // the scan.
                output = recipe.method_8110(registries);
            } catch (RuntimeException ignored) {
                continue;
            }
            if (output.method_7960()) {
                continue;
            }
            String id = class_7923.field_41178.method_10221(output.method_7909()).toString();
            result.add(new Result(output,
                    (output.method_7964().getString() + " " + id).toLowerCase(Locale.ROOT), recipe));
        }
        catalog = List.copyOf(result);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        // Only left clicks inside the row area are handled; this area is also where a click closes
        // the detail view.
        if (button != 0 || mouseY < 50 || mouseY >= 50 + rows * 20) {
            return false;
        }
        if (detail != null) {
            detail = null;
            return true;
        }
        // With rows = 10 on page 2, a click at y = 95 hits row 2 and entry 22.
        int row = (int) (mouseY - 50) / 20;
        int index = page * rows + row;
        if (index >= matches.size()) {
            return false;
        }
        detail = matches.get(index);
        return true;
    }

    @Override
    public boolean method_25401(double x, double y, double horizontal, double vertical) {
        if (detail == null && vertical != 0) {
            // Scrolling down (negative vertical) moves to the next page, and the page is clamped
            // to the last one: 45 matches at 10 rows allow pages 0 to 4.
            page = Math.clamp(page + (vertical < 0 ? 1 : -1), 0, Math.max(0, (matches.size() - 1) / rows));
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int key, int scancode, int modifiers) {
        // Escape closes the detail view before the screen handles it.
        if (detail != null && key == GLFW.GLFW_KEY_ESCAPE) {
            detail = null;
            return true;
        }
        if (detail == null && (key == GLFW.GLFW_KEY_PAGE_DOWN || key == GLFW.GLFW_KEY_PAGE_UP)) {
            // Page Down and Page Up page forward and back through the scroll handler.
            return method_25401(0, 0, 0, key == GLFW.GLFW_KEY_PAGE_DOWN ? -1 : 1);
        }
        return super.method_25404(key, scancode, modifiers);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // If the world is gone while details are open, the list is drawn instead.
        if (detail != null && field_22787.field_1687 != null) {
            drawRecipe(graphics, mouseX, mouseY);
            return;
        }
        if (matches.isEmpty()) {
            graphics.method_27534(field_22793, text("recipe_empty"), field_22789 / 2, 60, 0xFFDCE9E3);
        }
        // Stops at whichever comes first, the end of the page or the end of the matches, so the
        // last page can be partly filled.
        for (int row = 0; row < rows && page * rows + row < matches.size(); row++) {
            Result match = matches.get(page * rows + row);
            int y = 50 + row * 20;
            graphics.method_25294(8, y, field_22789 - 8, y + 19,
                    mouseX >= 8 && mouseX < field_22789 - 8 && mouseY >= y && mouseY < y + 19
                            ? 0xFF384F48 : 0xFF1B292B);
            graphics.method_51427(match.stack, 12, y + 1);
            graphics.method_25303(field_22793, field_22793.method_27523(
                    match.stack.method_7964().getString(), field_22789 - 47), 34, y + 5, 0xFFF2F8F4);
        }
        if (matches.size() > rows) {
            // Page count rounds up: 45 matches at 10 rows shows "n / 5".
            graphics.method_25300(field_22793, page + 1 + " / " + ((matches.size() + rows - 1) / rows),
                    field_22789 / 2, field_22790 - 36, 0xFFE3ECE5);
        }
    }

    private void drawRecipe(class_332 graphics, int mouseX, int mouseY) {
        class_1860<?> recipe = detail.recipe();
        class_2371<class_1856> inputs = recipe.method_8117();
        // A shaped recipe lays its inputs out at its own width, clamped to 1 to 8; other recipes
        // use 3 columns.
        int columns = recipe instanceof class_1869 shaped
                ? Math.clamp(shaped.method_8150(), 1, 8) : 3;
        // The block centred here is the grid plus 35 pixels for the arrow and output slot.
        int cx = field_22789 / 2 - (columns * 20 + 35) / 2;
        int cy = 63;
        // Only as many grid rows as fit the height are drawn: a height of 260 gives 8 rows, and
        // inputs beyond that are not shown.
        int capacity = columns * Math.max(1, (field_22790 - 100) / 20);
        for (int i = 0; i < Math.min(capacity, inputs.size()); i++) {
            slot(graphics, List.of(inputs.get(i).method_8105()),
                    cx + i % columns * 20, cy + i / columns * 20, mouseX, mouseY);
        }
        graphics.method_25303(field_22793, "→", cx + columns * 20 + 4, cy + 5, 0xFFC4EAD2);
        slot(graphics, List.of(detail.stack), cx + columns * 20 + 17, cy, mouseX, mouseY);
        if (inputs.isEmpty()) {
            graphics.method_27534(field_22793, text("recipe_special"), field_22789 / 2, cy + 28, 0xFFDCE9E3);
        }
        graphics.method_27534(field_22793, text("recipe_list"), field_22789 / 2, field_22790 - 36, 0xFFE3ECE5);
    }

    private void slot(class_332 graphics, List<class_1799> alternatives, int x, int y, int mouseX, int mouseY) {
        graphics.method_25294(x, y, x + 19, y + 19, 0xFF273D37);
        if (alternatives.isEmpty()) {
            return;
        }
        // Cycles through the accepted items once per second.
        class_1799 stack = alternatives.get((int) (System.currentTimeMillis() / 1000 % alternatives.size()));
        graphics.method_51427(stack, x + 1, y + 1);
        graphics.method_51431(field_22793, stack, x + 1, y + 1);
        // The tooltip for a stack is drawn only while the pointer is over its slot.
        if (mouseX >= x && mouseX < x + 19 && mouseY >= y && mouseY < y + 19) {
            graphics.method_51446(field_22793, stack, mouseX, mouseY);
        }
    }
}
