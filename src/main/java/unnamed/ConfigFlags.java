/*
 * Holds one FeatureFlag, fetched once from FlagRegistry.shared with default false.
 */
package unnamed;

public final class ConfigFlags {
  public static final FeatureFlag flag = FlagRegistry.shared.getFlag("45767976", false);
}
