/*
 * Final subclass that only forwards its builder to the superclass constructor.
 */
package unnamed;

public final class AdsWrapper extends ads_mobile_sdk.au0 {
    public AdsWrapper(ads_mobile_sdk.cu0 builder) {
        super(builder);
    }
}
