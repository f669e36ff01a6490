/*
 * Handles a failed native ad load for one placement. A failure of the high-floor request starts
 * one more load on adUnitId with fresh callbacks marked as not high-floor. A failure of that load,
 * or of any default request, is passed to NativeAdLoader.onAdFailed.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A native ad load failed. A failed high-floor request falls back once to the placement's default
 * unit (adUnitId); a failed default request records the failure and its backoff.
 */
public final class AdLoadFailureCallback implements Function1<LoadAdError, Unit> {
    public final AdPlacement placement;
    public final boolean isHighFloor;
    public final String adUnitId;

    public AdLoadFailureCallback(AdPlacement placement, boolean isHighFloor, String adUnitId) {
        this.placement = placement;
        this.isHighFloor = isHighFloor;
        this.adUnitId = adUnitId;
    }

    @Override
    public Unit invoke(LoadAdError error) {
        if (isHighFloor) {
            // The new callbacks carry isHighFloor false, so a second failure goes to onAdFailed
            // instead of retrying again; the fallback runs at most once per request.
            NativeAdBinder.loadNativeAd(adUnitId, new AdLoadSuccessCallback(placement, false, adUnitId), new AdLoadFailureCallback(placement, false, adUnitId));
        } else {
            // The error of the high-floor attempt never reaches onAdFailed; only the final failure
            // is recorded.
            NativeAdLoader.onAdFailed(placement, error);
        }
        return Unit.INSTANCE;
    }
}
