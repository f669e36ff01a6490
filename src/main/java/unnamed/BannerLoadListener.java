/*
 * Receives the banner load result, which may arrive off the main thread, and moves every view
 * change onto the UI thread. On success the frame's old children are removed before the banner is
 * added, so at most one ad view sits in it. Exactly one of callback and fallback runs per result.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.jvm.functions.Function0;

/**
 * Result of BannerLoadTask's banner load: a banner replaces whatever the frame held and callback
 * runs; a failure (or an activity already gone) hides the frame and runs fallback.
 */
public final class BannerLoadListener implements AdLoadCallback<BannerAd> {
    public final Activity activity;
    public final String adUnitId;
    public final FrameLayout frameLayout;
    public final int height;
    public final AdView adView;
    public final Function0 callback;
    public final Function0 fallback;

    public BannerLoadListener(Activity activity, String adUnitId, FrameLayout frameLayout, int height, AdView adView, Function0 callback, Function0 fallback) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.frameLayout = frameLayout;
        this.height = height;
        this.adView = adView;
        this.callback = callback;
        this.fallback = fallback;
    }

    @Override
    public void onAdLoaded(BannerAd ad) {
        activity.runOnUiThread(() -> {
            // The activity can finish while the ad loads; the unused banner is then destroyed so
            // its resources are released, and the caller is told as for a failure.
            if (activity.isFinishing() || activity.isDestroyed()) {
                adView.destroy();
                fallback.invoke();
                return;
            }
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            // 0 is View.VISIBLE; on failure 8 is View.GONE, so the frame takes no space.
            frameLayout.setVisibility(0);
            callback.invoke();
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("BannerAd", "Banner " + adUnitId + " failed to load: " + adError.getMessage());
        activity.runOnUiThread(() -> {
            frameLayout.setVisibility(8);
            fallback.invoke();
        });
    }
}
