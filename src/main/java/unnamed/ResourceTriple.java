/*
 * Immutable bundle of a resource key, a layout spec and a theme spec, each set once in the
 * constructor and exposed as a final field.
 */
package unnamed;

public final class ResourceTriple {
  public final ResourceKey resourceKey;
  public final LayoutSpec layoutSpec;
  public final ThemeSpec themeSpec;

  public ResourceTriple(ResourceKey dynamicSetupResourcesResourceId, LayoutSpec dynamicSetupResourcesMeasurementCacheKey, ThemeSpec dynamicSetupResourcesResourceData) {
    this.resourceKey = dynamicSetupResourcesResourceId;
    this.layoutSpec = dynamicSetupResourcesMeasurementCacheKey;
    this.themeSpec = dynamicSetupResourcesResourceData;
  }
}
