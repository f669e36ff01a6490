/*
 * Bridges the ads SDK's load callbacks to the loader's handlers by posting each result to the
 * main-thread handler. The handlers therefore run on the main thread, whatever thread the SDK
 * calls back on.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/** Hands an on-demand interstitial's load result, on the main thread, to its handlers. */
public final class InterstitialLoadListener implements AdLoadCallback<InterstitialAd> {
    public final AdResultHandler onLoaded;
    public final AdRequestInfo onFailed;

    public InterstitialLoadListener(AdResultHandler onLoaded, AdRequestInfo onFailed) {
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Posting rather than calling directly also defers the handler until after the current
        // callback returns.
        OnDemandInterstitialLoader.mainHandler.post(() -> onLoaded.invoke(ad));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        OnDemandInterstitialLoader.mainHandler.post(() -> onFailed.invoke(adError));
    }
}
