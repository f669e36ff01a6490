/*
 * Final subclass of au0 whose only constructor passes its cu0 argument straight to super.
 */
package unnamed;

public final class AdSdkWrapper2 extends ads_mobile_sdk.au0 {
    public AdSdkWrapper2(ads_mobile_sdk.cu0 messageBuilder) {
        super(messageBuilder);
    }
}
