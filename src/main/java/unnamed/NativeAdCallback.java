/*
 * Receives one native ad request's outcome from the ads SDK and posts it through MainThread. The
 * ad goes to the onLoaded function and the error to the onFailed function, each wrapped in its own
 * runnable.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;

import kotlin.jvm.functions.Function1;

/**
 * The result of one native ad request (NativeAdBinder.loadNativeAd), handed to its callbacks on
 * the main thread: the ad to onLoaded, or the error to onFailed. The same work as
 * BookmarkController's kind 2, which is built only once that merged class compiles.
 */
public final class NativeAdCallback implements NativeAdLoaderCallback {
    public final Function1 onLoaded;
    public final Function1 onFailed;

    public NativeAdCallback(Function1 onLoaded, Function1 onFailed) {
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // getClass() throws NullPointerException on null, so a null error stops here before
        // anything is posted.
        loadAdError.getClass();
        MainThread.post(new AdFailureRunnable(onFailed, loadAdError, 0));
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The same null guard for the ad: a null ad throws before posting.
        nativeAd.getClass();
        MainThread.post(new AdLoadedRunnable(onLoaded, 2, nativeAd));
    }
}
