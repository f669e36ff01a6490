/*
 * Final subclass whose only constructor passes the given cu0 argument unchanged to the au0
 * superclass constructor.
 */
package unnamed;

public final class WrapperHolder extends ads_mobile_sdk.au0 {
  public WrapperHolder(ads_mobile_sdk.cu0 wrapper) {
    super(wrapper);
  }
}
