package unnamed;

/**
 * Holds one constant flag value; DEFAULT is always zero.
 */
public abstract class Flags2 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // reading the field makes sure FlagDefaults is initialized first
        int initialFlags = FlagDefaults.INITIAL;
    }
}
