/*
 * Final au0 subclass that passes its message builder unchanged to the superclass constructor.
 */
package unnamed;

public final class AdsRequestWrapper extends ads_mobile_sdk.au0 {
  public AdsRequestWrapper(ads_mobile_sdk.cu0 messageBuilder) {
    super(messageBuilder);
  }
}
