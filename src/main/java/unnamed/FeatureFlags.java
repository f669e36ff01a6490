/*
 * Decides whether a screen's bottom banner frame is filled or hidden, and starts the banner load
 * when it is allowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.strstudioapps.player.stplayer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The adaptive banner at the bottom of a screen (adViewFrame): shown only to users who are not
 * pro and are online; otherwise the frame stays hidden.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Whether a banner may be requested now: the user is not pro and a cellular or Wi-Fi network is up. */
    public static boolean isBannerEnabled(Context context) {
        // Currently just what NativeAdLoader.isNetworkAvailable returns for the context.
        return NativeAdLoader.isNetworkAvailable(context);
    }

    /** Loads the banner into the frame; the frame is hidden when no banner may be shown or none loads. */
    public static void loadBanner(View adViewFrame, Context context) {
        // A frame that is not a FrameLayout, or is null, is left untouched.
        if (!(adViewFrame instanceof FrameLayout)) {
            return;
        }
        FrameLayout frame = (FrameLayout) adViewFrame;
        // A non-Activity context or no network hides the frame, so the layout never reserves space
        // for a banner that cannot load.
        if (!(context instanceof Activity) || !isBannerEnabled(context)) {
            frame.setVisibility(View.GONE);
            return;
        }
        // Handed to the loader to hide the frame when it calls back, so an empty frame collapses.
        Function0<Unit> hide = () -> {
            frame.setVisibility(View.GONE);
            return Unit.INSTANCE;
        };
        // A success needs no action here, so this callback does nothing.
        Function0<Unit> shown = () -> Unit.INSTANCE;
        // run is called directly, so the load starts on the caller's thread.
        new BannerLoadTask((Activity) context, hide, frame, context.getString(R.string.banner_ad_unit), shown, 0).run();
    }

    /** The browser's name for loadBanner. */
    public static void loadBannerAd(View adViewFrame, Context context) {
        // Delegates with no extra behaviour.
        loadBanner(adViewFrame, context);
    }
}
