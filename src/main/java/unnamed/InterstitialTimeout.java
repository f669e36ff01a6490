/*
 * Runs for one request id. It ends the request only while seq is still the current request, so a
 * timeout for a request that has finished or been replaced does nothing.
 */
package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/** The on-demand interstitial of request seq took too long: give up on it and run the action. */
public final class InterstitialTimeout implements Runnable {
    public final RunOnceGuard guard;
    public final int seq;
    public final Function0 afterLoad;

    public InterstitialTimeout(RunOnceGuard guard, int seq, Function0 afterLoad) {
        this.guard = guard;
        this.seq = seq;
        this.afterLoad = afterLoad;
    }

    @Override
    public void run() {
        if (OnDemandInterstitialLoader.isCurrentRequest(seq)) {
            Log.d("OnDemandInterstitial", "Interstitial timed out — continue");
            // Passes itself, so finishRequest receives this timeout object.
            OnDemandInterstitialLoader.finishRequest(this, seq, guard, afterLoad);
        }
    }
}
