/*
 * Receives a loaded native ad and hands it to NativeAdLoader.onAdLoaded together with its
 * placement.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A native ad for the placement arrived (from the high-floor or the default unit): cache it. */
public final class AdLoadSuccessCallback implements Function1<NativeAd, Unit> {
    public final AdPlacement placement;
    public final boolean isHighFloor;
    public final String adUnitId;

    public AdLoadSuccessCallback(AdPlacement placement, boolean isHighFloor, String adUnitId) {
        this.placement = placement;
        this.isHighFloor = isHighFloor;
        this.adUnitId = adUnitId;
    }

    @Override
    public Unit invoke(NativeAd ad) {
        // The high-floor and the default loads take the same path; isHighFloor and adUnitId do not
        // affect what happens here.
        NativeAdLoader.onAdLoaded(placement, ad);
        return Unit.INSTANCE;
    }
}
