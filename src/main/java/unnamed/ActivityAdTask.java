/*
 * A Kotlin callback that takes the loaded NativeAd or null. With an ad and a live activity it
 * hands everything to NativeAdLoader.showInflatedAd; otherwise it collapses the ad slot.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of NativeAdLoader.displayActivityAd's load: shows the ad inflated from layoutId in the
 * frame, or hides the frame and its container when no ad came.
 */
public final class ActivityAdTask implements Function1<NativeAd, Unit> {
    public final AdPlacement placement;
    public final FrameLayout frameLayout;
    public final ConstraintLayout container;
    public final Activity activity;
    public final int layoutId;

    public ActivityAdTask(AdPlacement placement, FrameLayout frameLayout, ConstraintLayout container, Activity activity, int layoutId) {
        this.placement = placement;
        this.frameLayout = frameLayout;
        this.container = container;
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    public Unit invoke(NativeAd ad) {
        // A finishing or destroyed activity is treated as having no ad, so nothing is inflated
        // into a window that is going away.
        if (ad == null || activity.isFinishing() || activity.isDestroyed()) {
            // 8 is View.GONE, so the slot takes no space.
            frameLayout.setVisibility(8);
            // container is optional, so only the frame is always hidden.
            if (container != null) {
                container.setVisibility(8);
            }
        } else {
            NativeAdLoader.showInflatedAd(activity, ad, frameLayout, layoutId, container);
        }
        // Function1 must return Unit for Kotlin callers.
        return Unit.INSTANCE;
    }
}
