package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_FLAGS;

    static {
        // Always 0.
        DEFAULT_FLAGS = 0;
        // Reading the field makes sure Utf8Version is initialized first
        int current = Utf8Version.CURRENT;
    }
}
