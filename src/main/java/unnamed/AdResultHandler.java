/*
 * Handles a loaded on-demand interstitial for request seq. An answer to an older request is
 * ignored. Otherwise it cancels the pending timeout, hides the loading dialog, runs onLoaded,
 * shows the ad if the activity is still alive, and finally calls finishRequest with the guard and
 * afterLoad.
 */
package unnamed;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An on-demand interstitial arrived for request seq: if that request is still the current one,
 * show it on the activity, then end the request and run the action.
 */
public final class AdResultHandler implements Function1<InterstitialAd, Unit> {
    public final int seq;
    public final InterstitialTimeout timeout;
    public final Activity activity;
    public final Function0 afterLoad;
    public final Function0 onLoaded;
    public final RunOnceGuard guard;

    public AdResultHandler(int seq, InterstitialTimeout timeout, Activity activity, Function0 afterLoad, Function0 onLoaded, RunOnceGuard guard) {
        this.seq = seq;
        this.timeout = timeout;
        this.activity = activity;
        this.afterLoad = afterLoad;
        this.onLoaded = onLoaded;
        this.guard = guard;
    }

    @Override
    public Unit invoke(InterstitialAd ad) {
        // A late ad for a request that is no longer current is neither shown nor finished here.
        if (!OnDemandInterstitialLoader.isCurrentRequest(seq)) {
            return Unit.INSTANCE;
        }
        // Removing the timeout first keeps it from firing after the ad has already been handled.
        OnDemandInterstitialLoader.mainHandler.removeCallbacks(timeout);
        GlobalLoader.hideDialog();
        // onLoaded is optional and runs before the ad is shown.
        if (onLoaded != null) {
            onLoaded.invoke();
        }
        // A finishing or destroyed activity cannot show the ad, but finishRequest still runs, so
        // afterLoad is not skipped.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ad.show(activity);
        }
        OnDemandInterstitialLoader.finishRequest(timeout, seq, guard, afterLoad);
        return Unit.INSTANCE;
    }
}
