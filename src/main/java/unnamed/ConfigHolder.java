/*
 * Holds one shared default Config, constructed with argument 2.
 */
package unnamed;

public abstract class ConfigHolder {

    public static final Config defaultConfig = new Config(2);
}
