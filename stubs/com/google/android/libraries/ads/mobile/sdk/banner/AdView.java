package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's banner AdView: an empty FrameLayout whose
 * loadAd answers at once, on the caller's thread, with onAdFailedToLoad "no fill".
 */
public class AdView extends FrameLayout {
    /** Only a test may clear this: a load then never answers, as when the network stalls. */
    public static boolean answerLoads = true;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        if (answerLoads) {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    /**
     * destroy does nothing in this stub, while the SDK's AdView.destroy releases the loaded
     * banner.
     */
    public void destroy() {
    }
}
