// Stand-in for Minecraft: MutableText, a literal or translated text with appended siblings and a style.
package net.minecraft;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String literal, key;
    private final Object[] arguments;
    private final List<class_2561> siblings = new ArrayList<>();
    class_2583 style = class_2583.EMPTY;

    class_5250(String literal, String key, Object... arguments) { this.literal = literal; this.key = key; this.arguments = arguments; }

    public class_5250 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
    public class_5250 method_27694(UnaryOperator<class_2583> change) { style = change.apply(style); return this; }

    /** A translation's %s and %1$s take the arguments as strings; a broken pattern shows as it is. */
    @Override public String getString() {
        StringBuilder out = new StringBuilder();
        if (literal != null) out.append(literal);
        else {
            String pattern = class_2477.method_10517().method_48307(key);
            Object[] plain = new Object[arguments.length];
            for (int i = 0; i < plain.length; i++) plain[i] = arguments[i] instanceof class_2561 text ? text.getString() : String.valueOf(arguments[i]);
            try { out.append(String.format(Locale.ROOT, pattern, plain)); } catch (IllegalFormatException e) { out.append(pattern); }
        }
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override public String toString() { return getString(); }
}
