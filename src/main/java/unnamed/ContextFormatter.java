/*
 * Writes key=value pairs into a caller's StringBuilder as one group opened by "[CONTEXT ". The
 * first appendField opens the group. It is separated from earlier text by a newline when the
 * builder is over 1000 characters or already holds a newline, and by a space otherwise; later
 * calls just add a space. Null values print as true, boxed numbers and booleans print bare, and
 * anything else is quoted with escapes.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextFormatter {
    /**
     * Lookup is by exact class, so Character and String values fall through to the quoted form.
     */
    public static final HashSet PRIMITIVE_TYPES = new HashSet<>(
            Arrays.asList(Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class));
    public final StringBuilder builder;
    /**
     * Set by the first appendField; after that, calls only add a space before their pair.
     */
    public boolean started;

    public ContextFormatter(StringBuilder builder) {
        this.builder = builder;
        this.started = false;
    }

    /** Returns the index of the next character that has to be escaped, or -1 if there is none. */
    public static int findEscapeIndex(int start, String text) {
        for (int index = start; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (ch < ' ' || ch == '"' || ch == '\\') {
                return index;
            }
        }

        return -1;
    }

    /**
     * Example: on a builder holding abc, appendField(5, "n") and then appendField("a\"b", "s")
     * leave abc [CONTEXT n=5 s="a\"b".
     */
    public final void appendField(Object value, String key) {
        boolean started = this.started;
        char separator = 32;
        StringBuilder builder = this.builder;
        if (started) {
            builder.append(' ');
        } else {
            if (builder.length() > 0) {
                builder.append(builder.length() > 1000 || builder.indexOf("\n") != -1 ? '\n' : separator);
            }

            builder.append("[CONTEXT ");
            this.started = true;
        }

        builder.append(key);
        builder.append('=');
        if (value == null) {
            // null values are written as true
            builder.append(true);
            return;
        }

        if (PRIMITIVE_TYPES.contains(value.getClass())) {
            builder.append(value);
            return;
        }

        builder.append('"');
        String text = value.toString();
        int start = 0;
        while (true) {
            int escapeIndex = findEscapeIndex(start, text);
            if (escapeIndex == -1) {
                break;
            }

            // The unescaped run is copied first, then start moves past the special character so
            // the next search resumes after it.
            builder.append(text, start, escapeIndex);
            start = escapeIndex + 1;
            char ch = text.charAt(escapeIndex);
            // Tab, newline and carriage return become \t, \n and \r, while quote and backslash are
            // kept with a backslash in front.
            if (ch != '\t') {
                if (ch != '\n') {
                    if (ch != '\r') {
                        if (ch != '"' && ch != '\\') {
                            // other control characters are replaced instead of escaped
                            builder.append('\uFFFD');
                            continue;
                        }
                    } else {
                        ch = 'r';
                    }
                } else {
                    ch = 'n';
                }
            } else {
                ch = 't';
            }

            builder.append("\\");
            builder.append(ch);
        }

        // The tail after the last special character is copied before the closing quote.
        builder.append(text, start, text.length()).append('"');
    }
}
