package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's AdSize (banner size in dp). The anchored
 * adaptive size keeps the asked width and the standard 50 dp banner height.
 */
public final class AdSize {
    public static final Companion Companion = new Companion();

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static final class Companion {
        public AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
            // Height is fixed at 50 dp; the SDK picks it per device, often taller.
            return new AdSize(width, 50);
        }
    }
}
