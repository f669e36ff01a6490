package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's AdLoadCallback: the load result of an
 * app-open, interstitial or banner ad. Here only onAdFailedToLoad is ever called ("no fill").
 */
public interface AdLoadCallback<T> {
    default void onAdLoaded(T ad) {
    }

    default void onAdFailedToLoad(LoadAdError adError) {
    }
}
