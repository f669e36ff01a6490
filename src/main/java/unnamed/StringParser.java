/*
 * Trims before parsing, so " 2.5 " gives 2.5, while null, empty text or "abc" give null.
 */
package unnamed;

/** Number parsing that gives null instead of throwing. */
public final class StringParser {
    private StringParser() {
    }

    public static Double parseDoubleOrNull(String text) {
        if (text == null) return null;
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
