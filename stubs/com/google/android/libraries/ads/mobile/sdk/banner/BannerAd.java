package com.google.android.libraries.ads.mobile.sdk.banner;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's BannerAd (a loaded banner). Never created
 * here, since ads never load.
 */
public interface BannerAd {
    void destroy();
}
