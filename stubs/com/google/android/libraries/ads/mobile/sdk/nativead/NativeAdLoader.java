package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's NativeAdLoader (its Kotlin companion is named
 * Companion_2 in the app's code). Ads never load: every load ends at once, on the caller's
 * thread, in the callback's onAdFailedToLoad with "no fill".
 */
public final class NativeAdLoader {
    public static final Companion Companion_2 = new Companion();

    private NativeAdLoader() {
    }

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        Companion_2.load(request, callback);
    }

    public static final class Companion {
        public void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }
}
