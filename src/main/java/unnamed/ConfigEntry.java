/*
 * Immutable value that binds an index and a name to a configuration snapshot; all three are fixed
 * at construction.
 */
package unnamed;

public final class ConfigEntry {
  public final int index;
  public final ConfigSnapshot config;
  public final String name;

  public ConfigEntry(int i, ConfigSnapshot connectivityState, String str) {
    this.index = i;
    this.config = connectivityState;
    this.name = str;
  }
}
