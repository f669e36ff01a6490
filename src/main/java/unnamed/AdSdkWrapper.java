/*
 * Final subclass that passes its constructor argument straight to its superclass.
 */
package unnamed;

public final class AdSdkWrapper extends ads_mobile_sdk.au0 {
    public AdSdkWrapper(ads_mobile_sdk.cu0 messageBuilder) {
        super(messageBuilder);
    }
}
