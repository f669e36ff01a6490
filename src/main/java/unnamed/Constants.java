/*
 * Holds one shared DefaultValues instance that callers reach through DEFAULT.
 */
package unnamed;

public abstract class Constants {

    public static final DefaultValues DEFAULT = new DefaultValues();
}
