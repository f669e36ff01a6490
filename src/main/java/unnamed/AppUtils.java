/*
 * Holds app-wide helpers: a static flag recording where the subscription screen was opened from,
 * and runAction, which hands the action to OnDemandInterstitialLoader so the ad step comes first.
 */
package unnamed;

import android.app.Activity;

import com.strstudioapps.player.stplayer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared app actions. runAction shows an on-demand interstitial (skipped for pro users, offline,
 * or when no ad is available) and then runs the action; the main tabs (ActivityActions.perform)
 * and the Settings tool rows go through it.
 */
public final class AppUtils {
    /** Set when the subscription screen is opened from Settings (row 10). */
    public static boolean openedFromSettings;

    private AppUtils() {
    }

    public static void runAction(Activity activity, Function0<Unit> action) {
        // The action is passed to the loader rather than run here, so it runs only when the loader
        // calls it.
        OnDemandInterstitialLoader.loadOnDemand(activity,
                activity.getString(R.string.Interstitial_ID_OnDemand),
                activity.getString(R.string.Interstitial_ID_OnDemand_High),
                null, null, action, 48);
    }
}
