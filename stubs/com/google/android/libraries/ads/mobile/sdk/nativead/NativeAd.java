package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.Image;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's NativeAd: the assets of a loaded native ad.
 * Ads never load here, so the app never receives one.
 */
public interface NativeAd {
    enum NativeAdType {
        NATIVE, CUSTOM_NATIVE
    }

    String getHeadline();

    String getBody();

    String getCallToAction();

    Image getIcon();

    void destroy();
}
