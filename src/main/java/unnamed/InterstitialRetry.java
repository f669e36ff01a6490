/*
 * Acts as the failure step of a request chain. The first attempt is given a retry that holds the
 * single-id unit, and the retry it launches holds null, so at most two attempts are made.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The first interstitial request failed: ask once more with the single-id ad unit; when there is
 * none (or this was already the retry), end the request and run the action.
 */
public final class InterstitialRetry implements Function0<Unit> {
    public final String singleIdAdUnit;
    public final InterstitialTimeout timeout;
    public final int seq;
    public final RunOnceGuard guard;
    public final Function0 afterLoad;
    public final Activity activity;
    public final Function0 loadCfg;

    public InterstitialRetry(String singleIdAdUnit, InterstitialTimeout timeout, int seq, RunOnceGuard guard, Function0 afterLoad, Activity activity, Function0 loadCfg) {
        this.singleIdAdUnit = singleIdAdUnit;
        this.timeout = timeout;
        this.seq = seq;
        this.guard = guard;
        this.afterLoad = afterLoad;
        this.activity = activity;
        this.loadCfg = loadCfg;
    }

    @Override
    public Unit invoke() {
        // A newer request has replaced this one, so a late failure of the old chain does nothing.
        if (!OnDemandInterstitialLoader.isCurrentRequest(seq)) {
            return Unit.INSTANCE;
        }
        // No retry is started once the activity is finishing or destroyed; the request ends
        // instead.
        if (singleIdAdUnit != null && !activity.isFinishing() && !activity.isDestroyed()) {
            OnDemandInterstitialLoader.requestAd(timeout, seq, activity, guard, afterLoad, loadCfg, singleIdAdUnit,
                    new InterstitialRetry(null, timeout, seq, guard, afterLoad, activity, loadCfg));
        } else {
            // Hands the timeout, guard and action to the loader, which ends the request and runs
            // afterLoad.
            OnDemandInterstitialLoader.finishRequest(timeout, seq, guard, afterLoad);
        }
        return Unit.INSTANCE;
    }
}
