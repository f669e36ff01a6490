/*
 * Handles the answer to one app-open ad load. Each load carries the attempt number it was made
 * with. finish accepts the answer only while that number still equals manager.loadAttempts and the
 * ad is still marked in progress, so a late reply after a timeout or a newer attempt is dropped.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * Result of AppOpenManager's on-demand app-open ad load (kind 1). Only the answer to the latest
 * attempt counts: it cancels the attempt's timeout, closes the loader dialog and shows the ad on
 * the current activity, or on failure goes on without an ad.
 */
public final class AppOpenLoadCallback implements AdLoadCallback<AppOpenAd> {
    public final int attempt;
    public final AppOpenManager manager;
    public final LoadTimeoutTask timeout;
    public final int kind;

    public AppOpenLoadCallback(int attempt, AppOpenManager manager, LoadTimeoutTask timeout, int kind) {
        this.attempt = attempt;
        this.manager = manager;
        this.timeout = timeout;
        this.kind = kind;
    }

    /**
     * Removes this attempt's timeout and clears the shared in-progress flag before anything is
     * shown, so the posted timeout task no longer runs for this attempt.
     */
    private boolean finish() {
        if (attempt != manager.loadAttempts || !AppOpenManager.adInProgress) {
            return false;
        }
        manager.mainHandler.removeCallbacks(timeout);
        AppOpenManager.adInProgress = false;
        GlobalLoader.hideDialog();
        return true;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        if (!finish()) {
            return;
        }
        Activity activity = manager.currentActivity;
        // The activity may have closed while the ad loaded; in that case the loaded ad is not
        // shown.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ad.show(activity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        if (finish()) {
            Log.d("AppOpenManager", "App open ad failed to load: " + adError.getMessage());
        }
    }
}
