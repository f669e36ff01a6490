/*
 * Holds two strings as final fields, plus a shared EMPTY SwitchingFactory built with argument 5.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static final SwitchingFactory EMPTY = new SwitchingFactory(5);
}
