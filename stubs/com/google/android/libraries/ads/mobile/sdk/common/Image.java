package com.google.android.libraries.ads.mobile.sdk.common;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's Image (a native ad asset such as the app
 * icon). No ad loads here, so no instance is ever handed to the app.
 */
public abstract class Image {
    public abstract Drawable getDrawable();
}
