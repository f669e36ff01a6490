/*
 * Drives app-open ads from two kinds of lifecycle events: when the whole process comes to the
 * foreground, onStart bumps a counter persisted in the "app_open_ads" preferences and marks a show
 * as pending on odd counts, and each later activity start or resume calls tryShowAd again.
 * tryShowAd works only from the shared state pendingShow, currentActivity, isMobileAdsInitialized
 * and the static adInProgress, and returns early until all its conditions hold. Once they do, it
 * shows a loader dialog, posts a 20-second timeout and requests the ad with a callback tagged by
 * the attempt number.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.fenlavex.player.SplashActivity;
import com.strstudioapps.player.stplayer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Loads an app-open ad on every other foreground start of the app,
 * unless [isAdFree] returns true.
 */
public final class AppOpenManager implements DefaultLifecycleObserver,
        Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppOpenManager";

    /** Set while an ad load started here is still in progress. */
    public static boolean adInProgress;
    /**
     * Used for the preference files and the connectivity lookup; the constructor registers this
     * manager on it for activity callbacks.
     */
    public final com.fenlavex.player.application.Application application;
    /**
     * Null when the static appContext was not yet set at construction; tryShowAd then drops any
     * pending show instead of loading.
     */
    public final String adUnitId;
    public Activity currentActivity;

    /**
     * Starts false; while false, tryShowAd returns but keeps pendingShow, so the show waits for
     * the next activity start or resume after this becomes true.
     */
    public boolean isMobileAdsInitialized = false;
    /**
     * Incremented once per started load and handed to both the timeout task and the load callback,
     * so each receives the number of the load it belongs to.
     */
    public int loadAttempts;
    /**
     * Set by onStart, and cleared by tryShowAd as soon as a load starts or the show is dropped.
     */
    public boolean pendingShow;

    public AppOpenManager(com.fenlavex.player.application.Application application) {
        this.application = application;
        Context context = com.fenlavex.player.application.Application.appContext;
        this.adUnitId = context != null
                ? context.getString(R.string.App_Open_Ad)
                : null;
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Register lifecycle callbacks
        application.registerActivityLifecycleCallbacks(this);
        // Registering with ProcessLifecycleOwner makes onStart fire when the app as a whole enters
        // the foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    public final Handler mainHandler;

    /**
     * If a load is already running, the start is ignored before the counter is touched, so it is
     * neither counted nor shown.
     */
    @Override
    public void onStart(LifecycleOwner owner)  {
        if (isAdFree()) {
            pendingShow = false;
            return;
        }
        // Don't start another load while one is in progress
        if (adInProgress) {
            Log.d(TAG, "Fullscreen ad already active");
            return;
        }
        SharedPreferences prefs = application.getSharedPreferences("app_open_ads", Context.MODE_PRIVATE);
        // Example: a stored count of 0 becomes 1, odd, so show; the next start gives 2, skip; then
        // 3, show. The count lives in SharedPreferences, so it carries over across process
        // restarts.
        int count = prefs.getInt("app_open_count", 0) + 1;
        prefs.edit().putInt("app_open_count", count).apply();
        boolean shouldShow = (count % 2 == 1);
        this.pendingShow = shouldShow;
        Log.d(TAG, "App open #" + count + "" + (shouldShow ? "show" : "skip"));
        if (shouldShow) {
            tryShowAd();
        }
    }

    @Override public void onCreate(LifecycleOwner owner)  {}
    @Override public void onResume(LifecycleOwner owner)  {}
    @Override public void onPause(LifecycleOwner owner)   {}
    @Override public void onStop(LifecycleOwner owner)    {}
    @Override public void onDestroy(LifecycleOwner owner) {}

    // ── Ad display logic ──────────────────────────────────────────────────────

    /**
     * Starts loading an app-open ad if one is pending, the user is not ad-free,
     * the device is online and the current activity may show it.
     */
    public void tryShowAd() {
        // Failing the ad-free, offline or missing ad unit checks clears pendingShow, while the
        // other checks return with it still set so the next activity callback retries.
        if (!pendingShow) return;

        if (isAdFree()) {
            pendingShow = false;
            return;
        }

        if (!isMobileAdsInitialized) {
            Log.d(TAG, "Mobile Ads not initialized yet — wait");
            return;
        }

        if (adInProgress)  return;

        // Offline check
        if (!isOnline(application)) {
            Log.d(TAG, "Offline — continue without ad");
            pendingShow = false;
            return;
        }

        Activity act = currentActivity;
        if (act == null)           return;
        if (isExcludedActivity(act)) return;
        if (act.isFinishing() || act.isDestroyed()) return;
        String uid = adUnitId;
        if (uid == null) {
            pendingShow = false;
            return;
        }

        // Clearing pendingShow and setting adInProgress before the request keeps the retries from
        // onActivityStarted and onActivityResumed from starting a second load.
        pendingShow   = false;
        loadAttempts += 1;
        adInProgress  = true;
        GlobalLoader.showLoaderDialog(act);

        Log.d(TAG, "Loading app open ad on demand");

        LoadTimeoutTask timeout = new LoadTimeoutTask(loadAttempts, 0, this);
        mainHandler.removeCallbacks(timeout);
        // The timeout runs on the main looper 20 seconds (20,000 ms) after the request starts.
        mainHandler.postDelayed(timeout, 20_000L);

        // The callback receives the same attempt number and timeout task that were posted above.
        AppOpenAd.Companion.load(
                new AdRequest.Builder(uid).build(),
                new AppOpenLoadCallback(loadAttempts, this, timeout, 1));
    }

    // ── ActivityLifecycleCallbacks ────────────────────────────────────────────

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracks the most recently started or resumed activity, which is where the loader dialog
        // appears.
        currentActivity = activity;
        tryShowAd(); // try again once the activity is visible
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        tryShowAd();
    }

    @Override public void onActivityCreated(Activity a, Bundle s) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle s) {}
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // an older activity does not forget a newer one.
        if (Intrinsics.areEqual(currentActivity, activity)) currentActivity = null;
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public boolean isAdFree() {
        // Ad-free unless adsDisabled holds exactly Boolean.FALSE, so a null value also counts as
        // ad-free; a true is_pro_version flag makes it ad-free regardless.
        Object adsDisabled = ConsentSettings.adsDisabled.getValue();
        return !Intrinsics.areEqual(adsDisabled, Boolean.FALSE)
                || application.getSharedPreferences("DOWNLOADER_PREFERENCES", Context.MODE_PRIVATE).getBoolean("is_pro_version", false);
    }

    public static boolean isExcludedActivity(Activity act) {
        // The splash screen never hosts the ad; the simple-name check below matches "AdActivity"
        // in any letter case.
        if (act instanceof SplashActivity) return true;
        String className = act.getClass().getName();
        String simple = act.getClass().getSimpleName();
        return StringsKt.contains(className, "", false)
                || StringsKt.contains(simple, "AdActivity", true);
    }

    private static boolean isOnline(Context context) {
        try {
            // Only cellular or Wi-Fi transports count as online; a missing service, no active
            // network, no capabilities or a NullPointerException all give false.
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            Network network = cm.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities cap = cm.getNetworkCapabilities(network);
            return cap != null && (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }
}
