/*
 * Caches one Google Mobile Ads native ad per AdPlacement and shows it in a caller's container,
 * loading it on demand. State for each placement lives in the static adStates map, where a missing
 * entry means idle. fetchAd moves a placement to LoadingAdState, then onAdLoaded moves it to
 * LoadedAdState, or onAdFailed moves it to a timed LoadFailedState. Callers that ask while a load
 * is in flight wait in pendingCallbacks, and notifyCallbacks hands them the ad, or null, when the
 * load ends. With a non-null frame, displayAd and displayActivityAd first check consent and the
 * network, then show the cached ad, hide during a failure back-off, or start a load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NativeAdLoader {
    /**
     * Fixed table from placement to string resource ids: the default ad unit and an optional
     * high-floor unit, which is null for Settings, Stream and Vault. Music reuses the Home Videos
     * ids. A placement absent here makes fetchAd report null to its callbacks without loading.
     */
    public static final Map adSlots = MapsKt.mapOf(new Pair[]{
            new Pair(AdPlacement.Language, new AdResourceIds(R.string.native_language, Integer.valueOf(R.string.native_language_high))),
            new Pair(AdPlacement.Ob1, new AdResourceIds(R.string.native_ob1, Integer.valueOf(R.string.native_ob1_high))),
            new Pair(AdPlacement.Ob2, new AdResourceIds(R.string.native_ob2, Integer.valueOf(R.string.native_ob2_high))),
            new Pair(AdPlacement.Ob3, new AdResourceIds(R.string.native_ob3, Integer.valueOf(R.string.native_ob3_high))),
            new Pair(AdPlacement.Permission, new AdResourceIds(R.string.native_permission, Integer.valueOf(R.string.native_permission_high))),
            new Pair(AdPlacement.HomeFolders, new AdResourceIds(R.string.Native_ID_For_Home_Folders_Tab, Integer.valueOf(R.string.Native_ID_For_Home_Folders_Tab_High))),
            new Pair(AdPlacement.HomeVideos, new AdResourceIds(R.string.Native_ID_For_Home_Videos_Tab, Integer.valueOf(R.string.Native_ID_For_Home_Videos_Tab_High))),
            new Pair(AdPlacement.Music, new AdResourceIds(R.string.Native_ID_For_Home_Videos_Tab, Integer.valueOf(R.string.Native_ID_For_Home_Videos_Tab_High))),
            new Pair(AdPlacement.PlayerPause, new AdResourceIds(R.string.Native_ID_FOR_PLAYER_PAUSE, Integer.valueOf(R.string.Native_ID_FOR_PLAYER_PAUSE_High))),
            new Pair(AdPlacement.Settings, new AdResourceIds(R.string.Native_ID_Setting, null)),
            new Pair(AdPlacement.Stream, new AdResourceIds(R.string.Native_ID_Stream, null)),
            new Pair(AdPlacement.Vault, new AdResourceIds(R.string.Native_ID_Vault, null)),
            new Pair(AdPlacement.Browser, new AdResourceIds(R.string.Native_ID_Browser, Integer.valueOf(R.string.Native_ID_Browser_High)))
    });

    /**
     * AdState for each placement, and no entry is treated as IdleAdState. Only fetchAd writes
     * LoadingAdState, only onAdLoaded writes LoadedAdState, only onAdFailed writes
     * LoadFailedState, and destroyAd or clearAll remove entries.
     */
    public static final LinkedHashMap adStates = new LinkedHashMap();
    /**
     * List of Function1 callbacks for each placement, waiting for the current load;
     * notifyCallbacks removes the whole list before invoking it, and destroyAd discards it without
     * invoking anything.
     */
    public static final LinkedHashMap pendingCallbacks = new LinkedHashMap();

    /**
     * Returns true unless the consent state's current value equals Boolean true, so a null or
     * false value also counts here; loadAd, preloadAd and both display methods show or load
     * nothing unless this is true.
     */
    public static final boolean isNotConsented() {
        return (!Intrinsics.areEqual(ConsentSettings.state.getValue(), true));
    }

    /**
     * The inflater is called with attachToParent false, so the view is added below only after the
     * container is cleared. The root must be a NativeAdView; a ClassCastException or any other
     * failure falls to the outer catch, which hides the container and shimmer.
     */
    public static void populateView(Context context, NativeAd ad, ViewGroup container, ShimmerFrameLayout shimmerLayout, Function3 viewBindingInflater) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.getClass();
            ViewBinding binding = (ViewBinding) viewBindingInflater.invoke(inflater, container, Boolean.FALSE);
            View root = binding.getRoot();
            root.getClass();
            try {
                // A failure while binding assets is swallowed, so the ad view is still shown,
                // possibly with some assets left unbound.
                NativeAdBinder.bindAdView((NativeAdView) root, ad);
            } catch (Exception ignored) {
            }
            // Clearing first keeps a single ad view in the container when this is called again for
            // the same container.
            container.removeAllViews();
            container.addView(binding.getRoot());
            // Stops and hides the shimmer placeholder (8 is View.GONE), then reveals the container
            // (0 is View.VISIBLE).
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
            }
            if (shimmerLayout != null) {
                shimmerLayout.setVisibility(8);
            }
            container.setVisibility(0);
        } catch (Exception e) {
            hideLoading(container, shimmerLayout);
        }
    }

    /**
     * Activity variant of populateView: it inflates layoutId with no parent, casts it to
     * NativeAdView, binds the ad while ignoring binding errors, and replaces the frame's content.
     * On success loadingView is set visible (0); on any other exception both the frame and
     * loadingView are hidden (8).
     */
    public static void showInflatedAd(Activity activity, NativeAd ad, FrameLayout frameLayout, int layoutId, View loadingView) {
        try {
            View inflated = activity.getLayoutInflater().inflate(layoutId, (ViewGroup) null);
            inflated.getClass();
            NativeAdView adView = (NativeAdView) inflated;
            try {
                NativeAdBinder.bindAdView(adView, ad);
            } catch (Exception ignored) {
            }

            frameLayout.removeAllViews();
            frameLayout.addView((View) adView);
            frameLayout.setVisibility(0);
            if (loadingView != null) {
                loadingView.setVisibility(0);
            }
        } catch (Exception e) {
            frameLayout.setVisibility(8);
            if (loadingView != null) {
                loadingView.setVisibility(8);
            }
        }
    }

    /**
     * Shows the placement's ad in container, with shimmerLayout as the loading placeholder. The
     * not-consented case, a missing connectivity service, no active network, unusable capabilities
     * and a NullPointerException while probing all end in hideLoading without a request.
     */
    public static void displayAd(AdPlacement placement, Context context, ViewGroup container, ShimmerFrameLayout shimmerLayout, Function3 viewBindingInflater) {
        context.getClass();
        if (!isNotConsented()) {
            placement.toString();
            hideLoading(container, shimmerLayout);
        } else {
            // leaving this block early means there is no usable network
            offline:
            {
                try {
                    ConnectivityManager cm2 = (ConnectivityManager) context.getSystemService("connectivity");
                    if (cm2 == null) {
                        break offline;
                    }
                    Network net = cm2.getActiveNetwork();
                    if (net == null) {
                        break offline;
                    }
                    NetworkCapabilities caps = cm2.getNetworkCapabilities(net);
                    // Passes when the network has transport 0 (cellular); otherwise it needs
                    // transport 1 (Wi-Fi), so a network reporting neither, such as Ethernet only,
                    // is treated as offline.
                    if (caps == null || !caps.hasTransport(0)) {
                        if (caps == null) {
                            break offline;
                        }

                        if (!caps.hasTransport(1)) {
                            break offline;
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    break offline;
                }

                // A cached LoadedAdState is shown at once without calling loadAd; the map is read
                // again below for the failure check.
                Object state = adStates.get(placement);
                LoadFailedState failedState = null;
                LoadedAdState loadedState;
                if (state instanceof LoadedAdState) {
                    loadedState = (LoadedAdState) state;
                } else {
                    loadedState = null;
                }
                NativeAd loadedAd;
                if (loadedState != null) {
                    loadedAd = loadedState.ad;
                } else {
                    loadedAd = null;
                }
                if (loadedAd != null) {
                    placement.toString();
                    populateView(context, loadedAd, container, shimmerLayout, viewBindingInflater);
                    return;
                }
                state = adStates.get(placement);
                if (state instanceof LoadFailedState) {
                    failedState = (LoadFailedState) state;
                }
                // Inside the back-off window the slot is hidden and nothing is requested; e.g.
                // with retryAt 1,008,000 ms and now 1,005,000 ms the slot stays hidden, while at
                // 1,008,000 ms or later a new load starts.
                if (failedState != null && System.currentTimeMillis() < failedState.retryAt) {
                    placement.toString();
                    hideLoading(container, shimmerLayout);
                    return;
                }

                placement.toString();
                if (shimmerLayout != null) {
                    shimmerLayout.setVisibility(0);
                }

                if (shimmerLayout != null) {
                    // startShimmer starts the animator only when it is not already running and the
                    // drawable is attached to a view through a callback.
                    shimmerLayout.startShimmer();
                }

                // The container is hidden before the request. loadAd hands LoadAdTask the ad or
                // null, either at once (failed network check, cached ad, active back-off) or later
                // through notifyCallbacks.
                container.setVisibility(View.GONE);
                loadAd(placement, context, new LoadAdTask(placement, container, shimmerLayout, context, viewBindingInflater, 0));
                return;
            }

            placement.toString();
            hideLoading(container, shimmerLayout);
        }
    }

    /**
     * Activity counterpart of displayAd, using a frame and an optional constraintLayout. A null
     * frameLayout only preloads the placement. Otherwise the same consent, network, cache and
     * back-off checks run, both views are hidden (8) whenever no ad is shown, and a new load goes
     * through ActivityAdTask.
     */
    public static final void displayActivityAd(AdPlacement placement, Activity activity, FrameLayout frameLayout, int layoutId, ConstraintLayout constraintLayout) {
        if (frameLayout == null) {
            placement.toString();
            preloadAd(placement, activity);
            return;
        }
        if (!isNotConsented()) {
            placement.toString();
            frameLayout.setVisibility(8);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(8);
            }
        } else {
            // leaving this block early means there is no usable network
            offline:
            {
                try {
                    ConnectivityManager cm2 = (ConnectivityManager) activity.getSystemService("connectivity");
                    if (cm2 == null) {
                        break offline;
                    }
                    Network net = cm2.getActiveNetwork();
                    if (net == null) {
                        break offline;
                    }
                    NetworkCapabilities caps = cm2.getNetworkCapabilities(net);
                    if (caps == null || !caps.hasTransport(0)) {
                        if (caps == null) {
                            break offline;
                        }

                        if (!caps.hasTransport(1)) {
                            break offline;
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    break offline;
                }

                Object state = adStates.get(placement);
                LoadFailedState failedState = null;
                LoadedAdState loadedState;
                if (state instanceof LoadedAdState) {
                    loadedState = (LoadedAdState) state;
                } else {
                    loadedState = null;
                }
                NativeAd loadedAd;
                if (loadedState != null) {
                    loadedAd = loadedState.ad;
                } else {
                    loadedAd = null;
                }
                if (loadedAd != null) {
                    placement.toString();
                    showInflatedAd(activity, loadedAd, frameLayout, layoutId, constraintLayout);
                    return;
                }
                state = adStates.get(placement);
                if (state instanceof LoadFailedState) {
                    failedState = (LoadFailedState) state;
                }
                if (failedState != null && System.currentTimeMillis() < failedState.retryAt) {
                    placement.toString();
                    frameLayout.setVisibility(8);
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(8);
                    }

                    return;
                }

                placement.toString();
                // Both views are hidden before the request; in this class only showInflatedAd sets
                // them visible (0) again.
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(8);
                }

                frameLayout.setVisibility(View.GONE);
                loadAd(placement, activity, new ActivityAdTask(placement, frameLayout, constraintLayout, activity, layoutId));
                return;
            }

            placement.toString();
            frameLayout.setVisibility(8);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(8);
            }
        }
    }

    /**
     * Returns true only when isNotConsented is true and the active network reports transport 0
     * (cellular) or 1 (Wi-Fi). When the consent value is true this returns false without probing.
     * A missing service, no active network, null capabilities, or a NullPointerException while
     * probing also give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (!isNotConsented()) {
            return false;
        } else {
            context.getClass();

            try {
                ConnectivityManager cm2 = (ConnectivityManager) context.getSystemService("connectivity");
                if (cm2 != null) {
                    Network net = cm2.getActiveNetwork();
                    if (net != null) {
                        NetworkCapabilities caps = cm2.getNetworkCapabilities(net);
                        if (caps == null || !caps.hasTransport(0)) {
                            if (caps == null) {
                                return false;
                            }

                            if (!caps.hasTransport(1)) {
                                return false;
                            }
                        }

                        return true;
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * Removes the placement's queued list before invoking it, so a callback that calls loadAd
     * again is queued into a fresh list rather than the one being iterated. Every callback gets
     * the same ad, or null on failure. An exception from one callback is caught, so the rest still
     * run, and with no queued list nothing is invoked.
     */
    public static void notifyCallbacks(AdPlacement placement, NativeAd ad) {
        List callbacks = (List) pendingCallbacks.remove(placement);
        if (callbacks == null) {
            callbacks = CollectionsKt.emptyList();
        }

        if (!((Collection) callbacks).isEmpty()) {
            callbacks.size();
            Objects.toString(placement);
        }

        Iterator iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
            Function1 callback = (Function1) iterator.next();

            try {
                callback.invoke(ad);
            } catch (Exception e) {
                Objects.toString(placement);
            }
        }
    }

    /**
     * Stops and hides the shimmer when present and hides the container (View.GONE); populateView
     * and displayAd use it whenever they show no ad.
     */
    public static void hideLoading(ViewGroup container, ShimmerFrameLayout shimmerLayout) {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }

        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(8);
        }

        container.setVisibility(View.GONE);
    }

    /**
     * Removes the placement's state and destroys its NativeAd if one was loaded, ignoring destroy
     * errors. Queued callbacks are dropped without being invoked. A later onAdLoaded or onAdFailed
     * for a load still in flight will still write a new state.
     */
    public static final void destroyAd(AdPlacement placement) {
        placement.getClass();

        AdState state = (AdState) adStates.remove(placement);
        if (state instanceof LoadedAdState) {
            placement.toString();

            try {
                ((NativeAd) ((LoadedAdState) state).ad).destroy();
            } catch (Exception ignored) {
            }
        }

        pendingCallbacks.remove(placement);
    }

    /**
     * Delivers the placement's ad to callback, loading it if needed. The callback gets null at
     * once when isNetworkAvailable is false or when a LoadFailedState's retryAt is still ahead. It
     * gets the cached ad at once when one is loaded, is queued while a load runs, and otherwise
     * goes to fetchAd with the application context.
     */
    public static final void loadAd(AdPlacement placement, Context context, Function1 callback) {
        context.getClass();
        if (!isNetworkAvailable(context)) {
            isNotConsented();

            try {
                ConnectivityManager cm2 = (ConnectivityManager) context.getSystemService("connectivity");
                if (cm2 != null) {
                    Network net = cm2.getActiveNetwork();
                    if (net != null) {
                        NetworkCapabilities caps = cm2.getNetworkCapabilities(net);
                        if (caps == null || !caps.hasTransport(0)) {
                            if (caps != null) {
                                caps.hasTransport(1);
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            placement.toString();
            callback.invoke((NativeAd) null);
            return;
        }

        AdState state = (AdState) adStates.get(placement);
        IdleAdState idle = IdleAdState.INSTANCE;
        if (state == null) {
            state = (AdState) idle;
        }

        if (state instanceof LoadedAdState) {
            placement.toString();
            callback.invoke(((LoadedAdState) state).ad);
            return;
        }

        // A load is already running, so the callback is only queued; it runs when onAdLoaded or
        // onAdFailed calls notifyCallbacks.
        if (state instanceof LoadingAdState) {
            placement.toString();
            List list = (List) pendingCallbacks.get(placement);
            if (list == null) {
                list = new ArrayList();
                pendingCallbacks.put(placement, list);
            }

            list.add(callback);
            return;
        }

        // Once the back-off has expired this falls through to fetchAd, which overwrites the failed
        // state with LoadingAdState.
        if (state instanceof LoadFailedState) {
            if (System.currentTimeMillis() < ((LoadFailedState) state).retryAt) {
                placement.toString();
                callback.invoke((NativeAd) null);
                return;
            }
        } else if (!state.equals(idle)) {
            // Any AdState subtype besides the four handled here is rejected.
            throw new IllegalStateException("Unexpected ad state " + state);
        }

        Context appContext = context.getApplicationContext();
        appContext.getClass();
        fetchAd(placement, appContext, callback);
    }

    /**
     * Records a failed load and wakes waiting callbacks with null. The error code string and
     * message are matched without regard to case for no-fill wording, and a null message is
     * treated as empty.
     */
    public static void onAdFailed(AdPlacement placement, LoadAdError error) {
        String code = error.getCode().toString();
        String msg = error.getMessage();
        if (msg == null) {
            msg = "";
        }

        boolean noFill = StringsKt.contains(code, "NO_FILL", true)
                || StringsKt.contains(msg, "No fill", true)
                || StringsKt.contains(msg, "eCPM floor", true)
                || StringsKt.contains(msg, "No ads meet", true);

        // a missing fill is retried sooner than other load errors
        long retryDelay = noFill ? 8000L : 30000L;
        // E.g. a NO_FILL error at now = 1,000,000 ms gives retryAt 1,008,000, while any other
        // error gives 1,030,000. loadAd, preloadAd and both display methods refuse to reload
        // before retryAt.
        LoadFailedState failedState = new LoadFailedState(System.currentTimeMillis() + retryDelay);
        adStates.put(placement, failedState);
        LoadAdError.ErrorCode errorCode = error.getCode();
        Objects.toString(placement);
        Objects.toString(errorCode);
        // The failed state is written before callbacks run, so a callback that calls loadAd sees
        // the back-off and gets null at once.
        notifyCallbacks(placement, (NativeAd) null);
    }

    /**
     * Stores a newly loaded ad and hands it to waiting callbacks. A previously stored ad for the
     * same placement is destroyed first, ignoring errors, so the map holds at most one NativeAd
     * for each placement.
     */
    public static void onAdLoaded(AdPlacement placement, NativeAd ad) {
        AdState existing = (AdState) adStates.get(placement);
        if (existing instanceof LoadedAdState) {
            try {
                ((NativeAd) ((LoadedAdState) existing).ad).destroy();
            } catch (Exception ignored) {
            }
        }

        adStates.put(placement, new LoadedAdState(ad));
        Objects.toString(placement);
        // The state is updated before notifying, so callbacks that call loadAd get this ad
        // directly from the cache.
        notifyCallbacks(placement, ad);
    }

    /**
     * Does nothing unless shouldDismiss is true; then it destroys each placement's ad through
     * destroyAd and empties both maps.
     */
    public static final void clearAll(boolean shouldDismiss) {
        if (shouldDismiss) {
            Iterator iterator = AdPlacement.entries.iterator();

            while (iterator.hasNext()) {
                destroyAd((AdPlacement) iterator.next());
            }

            adStates.clear();
            pendingCallbacks.clear();
        }
    }

    /**
     * Starts a load with no callback, so a later display finds the ad cached. It returns without
     * loading when the network check fails, when the ad is loaded or loading, or while the
     * back-off is active; an unknown state type throws IllegalStateException.
     */
    public static final void preloadAd(AdPlacement placement, Context context) {
        context.getClass();
        if (!isNetworkAvailable(context)) {
            isNotConsented();

            try {
                ConnectivityManager cm2 = (ConnectivityManager) context.getSystemService("connectivity");
                if (cm2 != null) {
                    Network net = cm2.getActiveNetwork();
                    if (net != null) {
                        NetworkCapabilities caps = cm2.getNetworkCapabilities(net);
                        if (caps == null || !caps.hasTransport(0)) {
                            if (caps != null) {
                                caps.hasTransport(1);
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            placement.toString();
            return;
        }

        AdState state = (AdState) adStates.get(placement);
        IdleAdState idle = IdleAdState.INSTANCE;
        if (state == null) {
            state = (AdState) idle;
        }

        if (state instanceof LoadedAdState) {
            placement.toString();
            return;
        }

        if (state instanceof LoadingAdState) {
            placement.toString();
            return;
        }

        if (state instanceof LoadFailedState) {
            if (System.currentTimeMillis() < ((LoadFailedState) state).retryAt) {
                placement.toString();
                return;
            }
        } else if (!state.equals(idle)) {
            throw new IllegalStateException("Unexpected ad state " + state);
        }

        placement.toString();
        Context appContext = context.getApplicationContext();
        appContext.getClass();
        fetchAd(placement, appContext, (Function1) null);
    }

    /**
     * Queues callback, if any, and starts a request unless one is already in flight, in which case
     * the callback just waits. The state becomes LoadingAdState before loadNativeAd is called, so
     * later loadAd or preloadAd calls queue or skip instead of starting a second request.
     */
    public static void fetchAd(AdPlacement placement, Context context, Function1 callback) {
        if (callback != null) {
            List callbacks = (List) pendingCallbacks.get(placement);
            if (callbacks == null) {
                callbacks = new ArrayList();
                pendingCallbacks.put(placement, callbacks);
            }
            callbacks.add(callback);
        }

        if (adStates.get(placement) instanceof LoadingAdState) {
            Objects.toString(placement);
        } else {
            AdResourceIds ids = (AdResourceIds) adSlots.get(placement);
            if (ids == null) {
                Objects.toString(placement);
                notifyCallbacks(placement, (NativeAd) null);
                return;
            }

            // The high-floor unit id is resolved only when the slot defines a resource for it;
            // otherwise it stays null.
            String defaultAdUnitId = context.getString(ids.adUnitResId);
            defaultAdUnitId.getClass();
            Number highFloorResId = ids.highFloorResId;
            String highFloorAdUnitId = highFloorResId != null ? context.getString(highFloorResId.intValue()) : null;
            adStates.put(placement, LoadingAdState.INSTANCE);
            String adUnitId = highFloorAdUnitId;
            // fall back to the default unit when no distinct high-floor unit is configured
            if (adUnitId == null || StringsKt.isBlank(adUnitId) || adUnitId.equals(defaultAdUnitId)) {
                adUnitId = defaultAdUnitId;
            }

            // E.g. a slot whose high-floor string is absent, blank or equal to the default loads
            // the default unit with isHighFloor false; a distinct high-floor string loads that
            // unit with isHighFloor true.
            boolean isHighFloor = !adUnitId.equals(defaultAdUnitId);

            Objects.toString(placement);
            // Both result handlers get the placement and isHighFloor; the failure handler gets the
            // default unit id, while the success handler gets the unit actually requested.
            NativeAdBinder.loadNativeAd(adUnitId, new AdLoadSuccessCallback(placement, isHighFloor, adUnitId), new AdLoadFailureCallback(placement, isHighFloor, defaultAdUnitId));
        }
    }

    /** Native ads are shown only while the user is not pro (see isNotConsented). */
    public static boolean isEnabled() {
        return isNotConsented();
    }

    /** Same gate as isEnabled, for callers that refresh a cached ad. */
    public static boolean isReady() {
        return isNotConsented();
    }

    /** Drops the placement's cached ad (destroyAd). */
    public static void clear(AdPlacement placement) {
        destroyAd(placement);
    }

    /** Warms the placement's cache (preloadAd). */
    public static void load(AdPlacement placement, Context context) {
        preloadAd(placement, context);
    }

    /** Shows the placement's ad inflated from layoutId in the frame (displayActivityAd). */
    public static void show(AdPlacement placement, Activity activity, FrameLayout frameLayout, int layoutId, ConstraintLayout container) {
        displayActivityAd(placement, activity, frameLayout, layoutId, container);
    }
}
