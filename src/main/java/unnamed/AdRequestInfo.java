/*
 * Handles a failed on-demand interstitial load. It logs the unit id and the error message, then
 * calls onError only if its sequence number is still the current request.
 */
package unnamed;

import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** An on-demand interstitial request failed: if it is still the current one, go on with onError. */
public final class AdRequestInfo implements Function1<LoadAdError, Unit> {
    public final String adUnitId;
    public final Function0 onError;
    public final int seq;

    public AdRequestInfo(String adUnitId, Function0 onError, int seq) {
        this.adUnitId = adUnitId;
        this.onError = onError;
        this.seq = seq;
    }

    @Override
    public Unit invoke(LoadAdError error) {
        // The log line is written even for a request that is no longer current.
        Log.d("OnDemandInterstitial", "Failed " + adUnitId + ": " + error.getMessage());
        // An answer to an older request is dropped, so its failure cannot run onError for a newer
        // request.
        if (OnDemandInterstitialLoader.isCurrentRequest(seq)) {
            onError.invoke();
        }
        return Unit.INSTANCE;
    }
}
