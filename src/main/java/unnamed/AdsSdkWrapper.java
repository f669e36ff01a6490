/*
 * Final subclass of au0 whose constructor only passes a cu0 up.
 */
package unnamed;

public final class AdsSdkWrapper
    extends ads_mobile_sdk.au0 {
    public AdsSdkWrapper(ads_mobile_sdk.cu0 that) {
        super(that);
    }
}
