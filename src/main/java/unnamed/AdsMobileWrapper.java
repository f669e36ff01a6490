/*
 * Final subclass whose constructor only passes its argument to the superclass.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.cu0;

public final class AdsMobileWrapper extends au0 {
  public AdsMobileWrapper(cu0 prt) {
    super(prt);
  }
}
