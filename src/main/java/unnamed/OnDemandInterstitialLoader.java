/*
 * Loads and shows an interstitial ad when asked, and always ends by running the caller's afterLoad
 * callback exactly once. The ad is skipped and afterLoad runs at once in these cases: the activity
 * is closing, the consent state is true, the pro flag is set, the cfg gate says no, there is no
 * cellular or Wi-Fi network, or another fullscreen ad is active. Otherwise it claims the global
 * ad-in-progress flag, shows a loader dialog, arms a 20-second timeout and starts the request. The
 * static loadSequence counter ties the timeout and the load callbacks to one request, so only the
 * current one can finish it.
 */
package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** On-demand interstitial loader. */
public final class OnDemandInterstitialLoader {
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  // Bumped on every start and finish so stale timeouts and callbacks can tell they are outdated
  public static int loadSequence;

  /**
   * A RunOnceGuard is created for each load, so the timeout, success and failure paths can race
   * without running afterLoad twice.
   */
  public static final void runOnce(RunOnceGuard guard, Function0 afterLoad) {
    if (guard.fired) return;
    guard.fired = true;
    afterLoad.invoke();
  }

  public static void loadOnDemand(
      Activity baseActivity,
      String interstitialAdUnitId,
      String withBothIds,
      Function0 cfg,
      Function0 loadCfg,
      Function0 afterLoad,
      int i) {
    // Bit 16 of the mask replaces cfg with a gate that always allows the load.
    if ((i & 16) != 0) {
      cfg = () -> Boolean.TRUE;
    }
    // Bit 32 of the mask drops loadCfg, so a null is passed down to the handlers.
    if ((i & 32) != 0) {
      loadCfg = null;
    }
    final String singleIdAdUnit = interstitialAdUnitId;
    final String interstitialId = withBothIds;
    final RunOnceGuard guard = new RunOnceGuard();
    // For a finishing or destroyed activity, afterLoad still runs, with no log and no dialog.
    if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
      checks: {
        if (!Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE)
            && !baseActivity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false)
            && ((Boolean) cfg.invoke()).booleanValue()) {
          try {
            ConnectivityManager connectivityManager = (ConnectivityManager) baseActivity.getSystemService("connectivity");
            if (connectivityManager == null) {
              break checks;
            }
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
              break checks;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Cellular or Wi-Fi transport is required
            if (networkCapabilities == null || !networkCapabilities.hasTransport(0)) {
              if (networkCapabilities == null) {
                break checks;
              }
              if (!networkCapabilities.hasTransport(1)) {
                break checks;
              }
            }
          } catch (NullPointerException e) {
            e.printStackTrace();
            break checks;
          }
          // The ad-in-progress flag is shared with the app-open flow; finishRequest clears it for
          // this loader.
          if (AppOpenManager.adInProgress) {
            Log.d("OnDemandInterstitial", "Fullscreen ad already active — continue without stacking");
            runOnce(guard, afterLoad);
            return;
          }
          // Each load takes a new sequence number. The timeout and the handlers carry it, and
          // finishRequest ignores any number that is no longer current.
          final int currentSeq = ++loadSequence;
          AppOpenManager.adInProgress = true;
          GlobalLoader.showLoaderDialog(baseActivity);
          Log.d("OnDemandInterstitial", "Loading interstitial on demand");
          // Timeout failsafe in case the load never reports back
          final InterstitialTimeout loadTimeoutTokenReference = new InterstitialTimeout(guard, currentSeq, afterLoad);
          mainHandler.removeCallbacks(loadTimeoutTokenReference);
          mainHandler.postDelayed(loadTimeoutTokenReference, 20000L);
          // The first request uses the withBothIds unit. The retry object carries the single-ID
          // unit, the same token, the sequence, the guard and the callbacks, so a failed attempt
          // can be retried under the same sequence.
          requestAd(
              loadTimeoutTokenReference, currentSeq, baseActivity, guard,
              afterLoad, loadCfg, interstitialId,
              new InterstitialRetry(singleIdAdUnit, loadTimeoutTokenReference, currentSeq, guard, afterLoad, baseActivity, loadCfg));
          return;
        }
      }
      Log.d("OnDemandInterstitial", "Skip interstitial (pro / gated / offline) — no loader");
      runOnce(guard, afterLoad);
      return;
    }
    runOnce(guard, afterLoad);
  }

  public static final void finishRequest(InterstitialTimeout generatedBinder, int currentSeq,
                                         RunOnceGuard guard, Function0 afterLoad) {
    // Only the request whose number still matches loadSequence may finish, so a late timeout or
    // callback after completion does nothing.
    if (!isCurrentRequest(currentSeq)) return;
    mainHandler.removeCallbacks(generatedBinder);
    // Bumping the counter makes every remaining token or callback for this request stale, even if
    // it fires later.
    loadSequence += 1;
    AppOpenManager.adInProgress = false;
    GlobalLoader.hideDialog();
    runOnce(guard, afterLoad);
  }

  public static final boolean isCurrentRequest(int currentSeq) {
    return currentSeq == loadSequence;
  }

  public static final void requestAd(InterstitialTimeout primaryTimeoutToken,
                                     int currentSequence,
                                     Activity baseActivity,
                                     RunOnceGuard guard,
                                     Function0 onAfterLoad,
                                     Function0 secondaryConfigCallback,
                                     String adUnitId,
                                     Function0 adErrorCallback) {
    Log.d("OnDemandInterstitial", "Requesting ".concat(adUnitId));
    // Re-posting the token restarts the full 20-second window on each attempt, retries included.
    mainHandler.removeCallbacks(primaryTimeoutToken);
    mainHandler.postDelayed(primaryTimeoutToken, 20000L);
    // The result handler and the request info both keep the sequence number, so load results can
    // be checked against loadSequence.
    AdResultHandler adResultHandler = new AdResultHandler(currentSequence, primaryTimeoutToken, baseActivity, onAfterLoad, secondaryConfigCallback, guard);
    AdRequestInfo adRequestInfo = new AdRequestInfo(adUnitId, adErrorCallback, currentSequence);
      AdRequest.Builder builder = new AdRequest.Builder(adUnitId);
      AdRequest request = builder.build();
      InterstitialLoadListener listener = new InterstitialLoadListener(adResultHandler, adRequestInfo);
    InterstitialAd.Companion.load(request, listener);
  }
}
