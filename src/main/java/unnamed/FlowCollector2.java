/*
 * Caches one rewarded ad in static state and gates an action behind it. prepare starts a load only
 * when none is cached, none is loading and the network is up; runWhenReady either runs the action
 * directly, shows the cached ad, or runs onError and asks for another. Each loaded ad is shown at
 * most once.
 */
package unnamed;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.strstudioapps.player.stplayer.R;

import kotlin.jvm.functions.Function0;

/**
 * The rewarded ad shown before a conversion: prepare/attach preload it when a converter opens;
 * runWhenReady runs the action once the user has watched it. A pro user gets the action at once;
 * with no ad loaded, onError runs (and a new ad is asked for).
 */
public class FlowCollector2 {
    /**
     * Shared by all screens; cleared when shown, so an ad is never shown twice.
     */
    public static RewardedAd currentAd;
    /**
     * Set while a request is in flight, so repeated prepare calls do not send duplicate requests.
     */
    private static boolean loading;

    public static void prepare(Activity activity) {
        if (currentAd != null || loading || !NativeAdLoader.isNetworkAvailable(activity)) {
            return;
        }
        loading = true;
        RewardedAd.Companion.load(new AdRequest.Builder(activity.getString(R.string.rewarded_ad)).build(), new AdLoadCallback<RewardedAd>() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Both callbacks clear loading, so a failed load does not block the next prepare.
                loading = false;
                currentAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                loading = false;
            }
        });
    }

    /**
     * The same as prepare.
     */
    public static void attach(Activity activity) {
        prepare(activity);
    }

    public static void runWhenReady(Activity activity, Function0 action, Function0 onError) {
        // When isNotConsented returns false, the action runs at once and no ad is shown.
        if (!NativeAdLoader.isNotConsented()) {
            action.invoke();
            return;
        }
        RewardedAd ad = currentAd;
        if (ad == null) {
            prepare(activity);
            // onError runs at once; the new request only helps a later call.
            onError.invoke();
            return;
        }
        // Cleared before show, so a second call during the ad finds no cached ad.
        currentAd = null;
        // The action runs only from the callback passed to show; no new ad is requested here, so
        // the next call starts the next load.
        ad.show(activity, reward -> action.invoke());
    }
}
