/*
 * Holds one shared LogHandler built with the argument 26.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final LogHandler DEFAULT_INSTANCE = new LogHandler(26);

}
