package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's AppOpenAd. Ads never load: Companion.load
 * answers at once, on the caller's thread, with onAdFailedToLoad "no fill".
 */
public interface AppOpenAd {
    Companion Companion = new Companion();

    void show(Activity activity);

    final class Companion {
        public void load(AdRequest adRequest, AdLoadCallback<AppOpenAd> callback) {
            // Fails at once with no fill; the SDK instead requests an ad over the network and
            // answers later.
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }
}
