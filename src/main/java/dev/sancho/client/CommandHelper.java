/*
 * An editor screen for composing a command, which can copy it or pass it back through an optional
 * callback. Suggestions come from the connection's command dispatcher asynchronously. A request
 * counter, bumped on every edit and every query, makes any late result apply only if it is the
 * newest and this screen is still shown.
 */
package dev.sancho.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.suggestion.Suggestion;

import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_7529;

public final class CommandHelper extends ToolScreen {
    /**
     * Null hides the "apply" button.
     */
    private final Consumer<String> accept;
    /**
     * Current editor text, kept so that rebuilding the widgets restores it.
     */
    private String source;
    private class_7529 editor;
    private List<Suggestion> suggestions = List.of();
    private int request; private String status = "";

    public CommandHelper(class_437 previous, String source, Consumer<String> accept) {
        super(previous, "command_helper"); this.source = source; this.accept = accept;
    }

    @Override protected void method_25426() {
        int w = Math.min(field_22789 - 16, 540), x = (field_22789 - w) / 2;
        editor = new class_7529(field_22793, x, 31, w, Math.max(40, field_22790 - 136), text("command_input"), text("command_input"));
        editor.method_44402(32500); editor.method_44400(source);
        // Any edit clears the suggestions and invalidates pending requests.
        editor.method_44401(value -> { source = value; status = ""; suggestions = List.of(); request++; });
        method_37063(editor);
        int cell = w / 3;
        button(x, field_22790 - 91, cell - 4, "command_suggest", this::suggest);
        button(x + cell, field_22790 - 91, cell - 4, "command_copy", () -> { field_22787.field_1774.method_1455(command()); status = text("command_copied").getString(); });
        // The command is read before closing, and only then handed to the callback.
        if (accept != null) button(x + cell * 2, field_22790 - 91, cell - 4, "apply", () -> { String output = command(); method_25419(); accept.accept(output); });
        back();
    }

    /**
     * Collapses each run of line breaks to a single space, then strips the ends.
     */
    private String command() { return NEWLINE.matcher(source).replaceAll(" ").strip(); }
    private void suggest() {
        class_634 connection = field_22787.method_1562();
        if (connection == null) return;
        String input = command(); boolean slash = input.startsWith("/");
        // The leading slash is removed for parsing, and put back when a suggestion is applied.
        if (slash) input = input.substring(1);
        String raw = input; int token = ++request;
        CommandDispatcher<class_2172> commands = connection.method_2886();
        ParseResults<class_2172> parsing = commands.parse(raw, connection.method_2875());
        commands.getCompletionSuggestions(parsing).whenComplete((result, exception) -> field_22787.execute(() -> {
            // Ignore results for a closed screen or an outdated request.
            if (field_22787.field_1755 != this || request != token) return;
            // A failed lookup counts as no suggestions; at most 6 are kept.
            suggestions = exception == null ? result.getList().stream().limit(6).toList() : List.of();
            status = suggestions.isEmpty() ? text("command_no_suggestions").getString() : "";
            method_41843();
            int w = Math.min(field_22789 - 16, 540), x = (field_22789 - w) / 2;
            // Buttons form 3 columns on a 19 px row pitch, e.g. i=4 sits in column 1 of row 1.
            for (int i = 0; i < suggestions.size(); i++) {
                Suggestion suggestion = suggestions.get(i);
                int cell = w / 3;
                String label = field_22793.method_27523(suggestion.getText(), cell - 12);
                PauseTheme.style(method_37063(class_4185.method_46430(class_2561.method_43470(label), pressed -> {
                    // Applies the suggestion to the text that was parsed, not to any later edit.
                    editor.method_44400((slash ? "/" : "") + suggestion.apply(raw));
                    method_41843();
                }).method_46434(x + i % 3 * cell, field_22790 - 67 + i / 3 * 19, cell - 4, 18).method_46431()), PauseTheme.Tone.NORMAL);
            }
        }));
    }
    @Override public void method_25394(class_332 gfx, int mx, int my, float delta) {
        super.method_25394(gfx, mx, my, delta);
        gfx.method_27534(field_22793, field_22785, field_22789 / 2, 11, 0xFFE4E4E8);
        // Left-aligned with the editor, which is capped at 540 wide.
        gfx.method_25303(field_22793, status, Math.max(8, (field_22789 - 540) / 2), field_22790 - 57, 0xFFDBDBE0);
    }

    private static final Pattern NEWLINE = Pattern.compile("\\R+");
}
