/*
 * Final au0 subclass that only forwards the given message builder to its superclass constructor.
 */
package unnamed;

public final class AdsResponseWrapper extends ads_mobile_sdk.au0 {
  public AdsResponseWrapper(ads_mobile_sdk.cu0 messageBuilder) {
    super(messageBuilder);
  }
}
