package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.audiofx.LoudnessEnhancer;
import android.net.http.UrlResponseInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.ui.PlayerView;
import androidx.navigation.NavController;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import java.util.concurrent.Callable;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
// import com.google.firebase.FirebaseCommonRegistrar; (Firebase common/remote config are not on the class path)
import com.google.firebase.messaging.FirebaseMessagingService;
// import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException; (Firebase common/remote config are not on the class path)
// import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException; (Firebase common/remote config are not on the class path)
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.iap.inapppurchases.DataWrappers$ProductDetails;
import com.strstudioapps.player.stplayer.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single class serving many listener and callback interfaces; owner and payload are cast to
 * whatever the method being called expects, and kind picks the branch where one interface method
 * has several uses. The owner, kind and payload passed at construction must match the types cast
 * in the method that will be called, or a ClassCastException is thrown at callback time.
 */
public final class TaskDispatcher implements NavigationBarView.OnItemSelectedListener, ListenerSet.IterationFinishedEvent<Object>, androidx.core.util.Consumer<Object>, Continuation<Object, Object>, PlayerView.ControllerVisibilityListener, ExtractorsFactory, PopupMenu.OnMenuItemClickListener, ListenerSet.Event<Object>, SuccessContinuation<Object, Object>, Callable<Object>, OnCompleteListener<Object> {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) this.owner;
        NavController tab = (NavController) this.payload;
        int defaultTabId = MainActivity.defaultTabId;

        // Fails fast with a NullPointerException when item is null, before the id is read.
        item.getClass();

        switch (item.getItemId()) {
            case R.id.allMusicFragment:
                AppUtils.runAction(activity, new MainTabAction(activity, 0));
                return false;
            case R.id.browserFragment:
                AppUtils.runAction(activity, new MainTabAction(activity, 1));
                return false;
            // navigationHandled keeps a second tap from starting the vault again until MainActivity
            // resumes, which clears it.
            case R.id.vault:
                if (!activity.navigationHandled) {
                    activity.navigationHandled = true;
                    AppUtils.runAction(activity, new MainTabAction(activity, 2));
                    return true;
                }
                return false;
            case R.id.homeFragment:
                return MainActivity.navigateToTab(tab, R.id.homeFragment);
            case R.id.settingFragment:
                return MainActivity.navigateToTab(tab, R.id.settingFragment);
        }
        return false;
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 18:
                // library-internal (media3 session MediaControllerImplBase, internal classes):
                /*
                SessionControllerImpl controller = (SessionControllerImpl) owner;
                TrackSelectionConfig config = (TrackSelectionConfig) payload;
                RemoteSession session = (RemoteSession) obj;
                OverrideMap overrides = config.overrides;
                */
                // With no overrides the config is passed on unchanged, so no builder is created.
                /*
                if (!overrides.isEmpty()) {
                */
                    // Rebind each override to the locally known track group with the same id
                    /*
                    TrackSelectionConfigBuilder builder = config.buildUpon().clearOverrides();
                    Iterator it = overrides.valueCollection().unmodifiableIterator();
                    while (it.hasNext()) {
                        TrackOverride override = (TrackOverride) it.next();
                        TrackGroupInfo group = override.group;
                        TrackGroupInfo knownGroup = (TrackGroupInfo) controller.playerInfo.trackGroupsById.get(group.id);
                    */
                        // An override is kept as it is when no local group has its id or when the
                        // types differ; it is only rebound when id and type both match.
                        /*
                        if (knownGroup == null || override.group.type != knownGroup.type) {
                            builder.addOverride(override);
                        } else {
                            builder.addOverride(new TrackOverride(knownGroup, override.trackIndices));
                        }
                    }
                    config = builder.build();
                }
                session.setTrackSelection(config);
                        */
                return;
            case 19:
                // library-internal (media3 session MediaControllerImplBase, internal classes):
                /*
                SessionControllerImpl surfaceController = (SessionControllerImpl) owner;
                Surface surface = (Surface) payload;
                RemoteSession surfaceSession = (RemoteSession) obj;
                ((RequestContext) surfaceController.contextRef.get()).getClass();
                */
                // A null surface clears both the session's surface and the stored handle, so no
                // stale handle outlives the surface.
                /*
                if (surface == null) {
                    surfaceSession.setVideoSurface(null);
                    surfaceController.surfaceHandle = null;
                    return;
                } else {
                    surfaceController.surfaceHandle = new SurfaceHandle(surface);
                    surfaceSession.setVideoSurface(surfaceController.surfaceHandle);
                    return;
                }
                */
                return;
            case 22:
                // library-internal (media3 session MediaControllerImplBase, internal classes):
                /*
                SessionControllerImpl commandController = (SessionControllerImpl) owner;
                ResponseContext responseContext = (ResponseContext) payload;
                RemoteSession commandSession = (RemoteSession) obj;
                RequestContext requestContext = (RequestContext) commandController.contextRef.get();
                */
                // Nothing is posted for a missing or released context.
                /*
                if (requestContext == null || requestContext.isReleased()) {
                    return;
                }
                */
                // The future is already complete, so the listener runs at once on the context's
                // executor.
                /*
                ListenableResult future = CommonUtil.completedFuture(Boolean.TRUE);
                ResultPostTask postTask = new ResultPostTask(requestContext, responseContext, false);
                ContextExecutor executor = new ContextExecutor(1, requestContext);
                future.addListener(new FutureListenerTask(future, 0, postTask), executor);
                */
                return;
            default:
                // library-internal (media3 MediaSourceEventListener dispatch, internal classes):
                /*
                TaggedTuple tuple = (TaggedTuple) owner;
                LoadData loadData = (LoadData) payload;
                ((PlaybackEventListener) obj).onFormatEvent(tuple.first, (PeriodId) tuple.second, loadData);
                */
                return;
        }
    }

    @Override
    public void invoke(Object obj, FlagSet flags) {
        // library-internal (media3 DefaultAnalyticsCollector, private fields):
        /*
        EventState state = (EventState) this.owner;
        PlayerRef player = (PlayerRef) this.payload;
        */
        // Each batch pairs the given flags with the event times held in state at the moment of the
        // call.
        /*
        EventBatch batch = new EventBatch(flags, state.eventTimes);
        ((MetricsCollector) ((PlaybackAnalyticsListener) obj)).onEvents(player, batch);
        */
    }

    @Override
    public Extractor[] createExtractors() {
        // library-internal (media3 ProgressiveMediaSource.Factory, private fields):
        /*
        ProgressiveSourceFactory factory = (ProgressiveSourceFactory) this.owner;
        TrackFormat format = (TrackFormat) this.payload;
        */
        // Unsupported subtitle formats still get an extractor, so the array always has exactly one
        // element.
        /*
        StreamExtractor extractor = factory.subtitleParserFactory.supportsFormat(format) ? new SubtitleStreamExtractor(factory.subtitleParserFactory.create(format), null) : new UnsupportedSubtitleExtractor(format);
        return new StreamExtractor[]{extractor};
        */
        return null;
    }

    public int matchScore(Object obj) {
        // library-internal (media3 MediaCodecUtil score provider, private interface):
        /*
        Context context = (Context) this.owner;
        TrackFormat format = (TrackFormat) this.payload;
        CodecInfo codecInfo = (CodecInfo) obj;
        String mimeType = codecInfo.mimeType;
        */
        // Scores 1 only when the mime type matches, directly or through the alternative type, and
        // the codec both supports and is compatible with the format; otherwise 0.
        /*
        if ((mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecLookup.alternativeMimeType(format, false))) && codecInfo.isFormatSupported(context, format, false) && codecInfo.isFormatCompatible(format)) {
            return 1;
        }
        */
        return 0;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        PlayerActivity playerActivity = (PlayerActivity) this.owner;
        LinearLayout linearLayout = (LinearLayout) this.payload;
        LoudnessEnhancer loudnessEnhancer = PlayerActivity.loudnessEnhancer;
        // A visibility of 0 means the controller is shown.
        PlayerActivity.controllerVisible = visibility == 0;
        PlayerActivity.controllerFullyVisible = playerActivity.playerView.isControllerFullyVisible();
        // The one-time flag is cleared first so the timeout is only reset once. While not playing
        // the timeout is -1, which keeps the controls up; while playing they hide after 3500 ms.
        if (PlayerActivity.restoreControllerTimeout) {
            PlayerActivity.restoreControllerTimeout = false;
            ExoPlayer playbackController = PlayerActivity.player;
            if (playbackController == null || !playbackController.isPlaying()) {
                playerActivity.playerView.setControllerShowTimeoutMs(-1);
            } else {
                playerActivity.playerView.setControllerShowTimeoutMs(3500);
            }
        }
        PlayerState.toggleSystemUi(playerActivity, playerActivity.playerView, visibility == 0);
        if (visibility == 0) {
            playerActivity.findViewById(R.id.exo_play_pause).requestFocus();
        }
        // Prompts and pending errors wait until the controller is both visible and fully shown.
        if (PlayerActivity.controllerVisible && playerActivity.playerView.isControllerFullyVisible()) {
            // First launch: highlight the settings button and the scrollable buttons once
            if (playerActivity.prefs.firstRun) {
                String string = playerActivity.getString(R.string.settings_first_time_text);
                String string2 = playerActivity.getString(R.string.settings_first_time_description_text);
                TapTarget settingsTarget = TapTarget.forView(playerActivity.settingsButton, string, string2);
                settingsTarget.outerCircleColor(R.color.primary);
                settingsTarget.targetCircleColor(R.color.white);
                settingsTarget.titleTextSize(22);
                settingsTarget.titleTextColor(R.color.white);
                settingsTarget.descriptionTextSize(14);
                TapTargetView.showFor(playerActivity, settingsTarget, new HighlightDismissListener(playerActivity, 0));
                LastPlayedLoader preferences = playerActivity.prefs;
                preferences.firstRun = false;
                SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                editor.putBoolean("firstRun", false);
                editor.apply();
                String string3 = playerActivity.getString(R.string.scrollable_buttons_first_time_text);
                String string4 = playerActivity.getString(R.string.scrollable_buttons_first_time_description_text);
                TapTarget buttonsTarget = TapTarget.forView(linearLayout, string3, string4);
                buttonsTarget.outerCircleColor(R.color.primary);
                buttonsTarget.targetCircleColor(R.color.white);
                buttonsTarget.titleTextSize(22);
                buttonsTarget.titleTextColor(R.color.white);
                buttonsTarget.descriptionTextSize(14);
                TapTargetView.showFor(playerActivity, buttonsTarget, new HighlightDismissListener(linearLayout, 1));
                LastPlayedLoader preferences2 = playerActivity.prefs;
                preferences2.firstRun = false;
                SharedPreferences.Editor editor2 = preferences2.sharedPreferences.edit();
                editor2.putBoolean("firstRun", false);
                editor2.apply();
            }
            // The error is cleared once shown so it is not shown again on the next visibility
            // change.
            ExoPlaybackException pendingError = playerActivity.pendingError;
            if (pendingError != null) {
                playerActivity.showError(pendingError);
                playerActivity.pendingError = null;
            }
        }
    }

    @Override
    public Object then(Task task) {
        try {
            switch (this.kind) {
                case 5:
                    // library-internal (Firebase Remote Config, not on the class path):
                    /*
                    return ((ConfigFetcher) this.owner).fetchWithHeaders(task, 0L, (HashMap) this.payload);
                    */
                    return task;
                case 6:
                    // library-internal (Firebase Remote Config, not on the class path):
                    /*
                    ConfigFetcher fetcher = (ConfigFetcher) this.owner;
                    Date date = (Date) this.payload;
                    */
                    // On success the status is stored as -1 along with the fetch time. A throttled
                    // failure stores 2 and any other exception stores 1. A failure with no
                    // exception leaves the stored status unchanged.
                    /*
                    if (task.isSuccessful()) {
                        ConfigMetadataStore store = (ConfigMetadataStore) fetcher.metadataStore;
                    */
                        // Writes go through the store's lock so concurrent status updates do not
                        // interleave.
                        /*
                        synchronized (store.lock) {
                            store.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                                ConfigMetadataStore throttledStore = (ConfigMetadataStore) fetcher.metadataStore;
                                synchronized (throttledStore.lock) {
                                    throttledStore.preferences.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                ConfigMetadataStore failedStore = (ConfigMetadataStore) fetcher.metadataStore;
                                synchronized (failedStore.lock) {
                                    failedStore.preferences.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return task;
                        */
                    return task;
                case 7:
                    // library-internal (Firebase Remote Config, not on the class path):
                    /*
                    RealtimeConnectionClient client = (RealtimeConnectionClient) this.owner;
                    ResultTask connectionTask = (ResultTask) this.payload;
                    Integer num = null;
                    InputStream inputStream = null;
                    InputStream errorStream = null;
                    try {
                    */
                        // A failed connection task is turned into an IOException so it goes
                        // through the same retry path as a failed read.
                        /*
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
                        client.connection = (HttpURLConnection) connectionTask.getResult();
                        inputStream = client.connection.getInputStream();
                        errorStream = client.connection.getErrorStream();
                        int responseCode = client.connection.getResponseCode();
                        num = Integer.valueOf(responseCode);
                        */
                        // Only a 200 resets the retry budget to 8 and the backoff before the
                        // stream starts listening.
                        /*
                        if (responseCode == 200) {
                            synchronized (client) {
                                client.retriesRemaining = 8;
                            }
                            client.metadataClient.updateBackoff(0, ConfigMetadataStore.RESET_STATE);
                            (client.streamHandler = client.createStreamHandler(client.connection)).listen();
                        }
                    } catch (IOException e) {
                        */
                        // In the background an I/O failure is not logged; the retry budget is
                        // reset instead.
                        /*
                        if (client.inBackground) {
                            synchronized (client) {
                                client.retriesRemaining = 8;
                            }
                        } else {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    } finally {
                        client.closeStreams(inputStream, errorStream);
                        synchronized (client) {
                            client.connectionRunning = false;
                        }
                        */
                        // Retry unless in background or the status code is not retryable
                        /*
                        boolean retry = !client.inBackground && (num == null || RealtimeConnectionClient.isRetryableStatus(num.intValue()));
                        if (retry) {
                            client.recordFailedAttempt(new Date(System.currentTimeMillis()));
                        }
                        */
                        // When retry is false, num is null only in the background case. That case
                        // reaches num.intValue() and throws a NullPointerException.
                        /*
                        if (retry || num.intValue() == 200) {
                            client.scheduleRetry();
                        } else {
                            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                        */
                            // For a 403 the server's error body replaces the generic message.
                            /*
                            if (num.intValue() == 403) {
                                format = RealtimeConnectionClient.readErrorMessage(client.connection.getErrorStream());
                            }
                            */
                            // The exception is built but never thrown; only reportError runs.
                            /*
                            new FirebaseRemoteConfigServerException(num.intValue(), format, 0);
                            client.reportError();
                        }
                    }
                            */
                    // This is reached only when finally ends normally. The connection and handler
                    // are dropped so the next attempt starts fresh.
                    /*
                    client.connection = null;
                    client.streamHandler = null;
                    return TaskResults.forValue(null);
                    */
                    return null;
                default:
                    // library-internal (Firebase installations request deduplicator, internal classes):
                    /*
                    RequestDeduplicator deduplicator = (RequestDeduplicator) this.owner;
                    String key = (String) this.payload;
                    synchronized (deduplicator) {
                        ((RequestMap) deduplicator.pendingRequests).remove(key);
                    }
                    return task;
                    */
                    return task;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from the branches without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    public void dispatchUpdate(Object update) {
        // library-internal (an R8-merged update listener pair, no public API):
        /*
        UpdateReceiver first = (UpdateReceiver) this.owner;
        UpdateReceiver second = (UpdateReceiver) this.payload;
        */
        // Always fans out in order: first, then second.
        /*
        first.dispatchUpdate(update);
        second.dispatchUpdate(update);
        */
    }

    @Override
    public Task then(Object obj) {
        // library-internal (Firebase Remote Config cache, not on the class path):
        /*
        ConfigCache cache = (ConfigCache) this.owner;
        ConfigSnapshot snapshot = (ConfigSnapshot) this.payload;
        Void ignored = (Void) obj;
        synchronized (cache) {
        */
            // The cached task is swapped under the cache's lock. Each caller gets its own
            // completed task holding the same snapshot.
            /*
            cache.cachedTask = TaskResults.forValue(snapshot);
        }
        return TaskResults.forValue(snapshot);
            */
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // library-internal (media3 PlaybackStatsListener, private fields):
        /*
        EventTimestamp eventTime = (EventTimestamp) this.owner;
        LoadData loadData = (LoadData) this.payload;
        MetricsCollector collector = (MetricsCollector) ((PlaybackAnalyticsListener) obj);
        collector.getClass();
        PeriodId periodId = eventTime.periodId;
        */
        // Events without a period are ignored.
        /*
        if (periodId != null) {
            TrackFormat format = (TrackFormat) loadData.trackFormat;
            format.getClass();
            int selectionReason = loadData.selectionReason;
            TaggedTuple pendingFormat = new TaggedTuple(format, selectionReason, collector.sessionManager.sessionIdFor(eventTime.timeline, periodId), 8);
            int trackType = loadData.trackType;
        */
            // Types 0 and 2 share the video slot
            /*
            if (trackType != 0) {
                if (trackType == 1) {
                    collector.pendingAudioFormat = pendingFormat;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    collector.pendingTextFormat = pendingFormat;
                    return;
                }
            }
            collector.pendingVideoFormat = pendingFormat;
        }
            */
    }

    public Object buildPlatformInfo(Object container) {
        // library-internal (Firebase components platform-info factory, not on the class path):
        /*
        int kind = this.kind;
        Object payload = this.payload;
        String name = (String) this.owner;
        switch (kind) {
            case 3:
                try {
        */
                    // Trace sections must pair, so endSection is in finally and runs even when the
                    // factory throws.
                    /*
                    Trace.beginSection(name);
                    return ((ComponentEntry) payload).factory.buildPlatformInfo(container);
                } finally {
                    Trace.endSection();
                }
            default:
                LibraryVersionSpec spec = (LibraryVersionSpec) payload;
                Context context = (Context) container.get(Context.class);
                int specKind = spec.kind;
                    */
                // The value stays empty when no case sets it, for example on a device type not
                // listed below.
                /*
                String value = "";
                switch (specKind) {
                    case 20:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 21:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 22:
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default:
                        PackageManager packageManager2 = context.getPackageManager();
                */
                        // The installer name is fetched but its result is discarded; the value
                        // always comes from the constant string.
                        /*
                        packageManager2.getInstallerPackageName(context.getPackageName());
                        if ("com.android.vending" != null) {
                            value = FirebaseCommonRegistrar.safeValue("com.android.vending");
                        }
                        break;
                }
                return new LibraryVersion(name, value);
        }
                        */
        return null;
    }

    public void onProductsLoaded(Object outcome, Object result) {
        // library-internal (the in-app billing wrapper's product-details callback; the billing stand-in never answers products):
        /*
        BillingClientWrapper billing = (BillingClientWrapper) this.owner;
        CompletionCallback callback = (CompletionCallback) this.payload;
        outcome.getClass();
        LinkedHashMap linkedHashMap = (LinkedHashMap) billing.productDetailsById;
        // Only response code 0 updates the products; the callback runs in every case.
        if (outcome.responseCode == 0) {
            new Handler(Looper.getMainLooper()).post(new BillingStateTask(billing, true, 0));
            Iterator it = ((List) result.productDetailsList).iterator();
            while (it.hasNext()) {
                StoreProduct product = (StoreProduct) it.next();
                // Keyed by product id, so a reloaded product replaces the old entry while
                // insertion order is kept.
                linkedHashMap.put(product.productId, product);
            }
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                kotlin.Pair pair = null;
                StoreProduct storeProduct = (StoreProduct) entry.getValue();
                if (storeProduct != null) {
                    ArrayList offers = storeProduct.subscriptionOffers;
                    String productType = storeProduct.productType;
                    // The hash check only short-circuits the equals. Anything that is not "subs"
                    // is treated as a one-time purchase with a single entry.
                    if (productType.hashCode() != 3541555 || !productType.equals("subs")) {
                        Object key = entry.getKey();
                        String title = storeProduct.title;
                        String description = storeProduct.description;
                        OneTimeOffer offer = storeProduct.oneTimeOffer();
                        String currencyCode = offer != null ? offer.currencyCode : null;
                        OneTimeOffer offer2 = storeProduct.oneTimeOffer();
                        String formattedPrice = offer2 != null ? offer2.formattedPrice : null;
                        OneTimeOffer offer3 = storeProduct.oneTimeOffer();
                        // Micros become whole currency units, for example 1990000 becomes 1.99.
                        pair = new kotlin.Pair(key, kotlin.collections.CollectionsKt.listOf(new DataWrappers$ProductDetails(title, description, formattedPrice, offer3 != null ? Double.valueOf(offer3.priceMicros / 1000000.0d) : null, currencyCode, null, null, 3, "", null, null, 1536, null)));
                    } else {
                        Collection collection = kotlin.collections.CollectionsKt.emptyList();
                        Integer offerDiscount = null;
                        if (offers != null) {
                            ArrayList tags = new ArrayList();
                            Iterator it2 = offers.iterator();
                            while (it2.hasNext()) {
                                kotlin.collections.CollectionsKt.addAll(tags, (Iterable) ((SubscriptionOffer) it2.next()).offerTags);
                            }
                            // The first tag starting with "off-" carries the discount number
                            String offTag = null;
                            Iterator it3 = tags.iterator();
                            while (it3.hasNext()) {
                                String tag = (String) it3.next();
                                if (kotlin.text.StringsKt.startsWith(tag, "off-", false)) {
                                    offTag = tag;
                                    break;
                                }
                            }
                            if (offTag != null) {
                                offerDiscount = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(offTag, "off-", offTag));
                            }
                        }
                        if (offers != null) {
                            // The default list uses only the pricing phases of the first offer.
                            SubscriptionOffer firstOffer = (SubscriptionOffer) kotlin.collections.CollectionsKt.getOrNull(offers, 0);
                            if (firstOffer != null) {
                                ArrayList phases = firstOffer.pricingPhases.phaseList;
                                ArrayList details = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(phases, 10));
                                Iterator it4 = phases.iterator();
                                while (it4.hasNext()) {
                                    PricingPhase phase = (PricingPhase) it4.next();
                                    details.add(new DataWrappers$ProductDetails(storeProduct.title, storeProduct.description, phase.formattedPrice, Double.valueOf(phase.priceMicros / 1000000.0d), phase.currencyCode, Integer.valueOf(phase.billingCycleCount), phase.billingPeriod, Integer.valueOf(phase.recurrenceMode), phase.formattedPrice, null, null, 1024, null));
                                }
                                collection = details;
                            }
                        }
                        Collection monthlyDetails = kotlin.collections.CollectionsKt.emptyList();
                        // For this title, the phases of every offer are listed together with the
                        // discount. If that produces nothing, the list falls back to the first
                        // offer's phases.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(storeProduct.title, "Monthly Subscription Offer") && offers != null) {
                            monthlyDetails = new ArrayList();
                            Iterator it5 = offers.iterator();
                            while (it5.hasNext()) {
                                ArrayList offerPhases = ((SubscriptionOffer) it5.next()).pricingPhases.phaseList;
                                ArrayList offerDetails = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(offerPhases, 10));
                                Iterator it6 = offerPhases.iterator();
                                while (it6.hasNext()) {
                                    PricingPhase offerPhase = (PricingPhase) it6.next();
                                    offerDetails.add(new DataWrappers$ProductDetails(storeProduct.title, storeProduct.description, offerPhase.formattedPrice, Double.valueOf(offerPhase.priceMicros / 1000000.0d), offerPhase.currencyCode, Integer.valueOf(offerPhase.billingCycleCount), offerPhase.billingPeriod, Integer.valueOf(offerPhase.recurrenceMode), offerPhase.formattedPrice, offerDiscount, null, 1024, null));
                                }
                                kotlin.collections.CollectionsKt.addAll(monthlyDetails, offerDetails);
                            }
                        }
                        Object key2 = entry.getKey();
                        if (monthlyDetails.isEmpty()) {
                            monthlyDetails = collection;
                        }
                        pair = new kotlin.Pair(key2, monthlyDetails);
                    }
                }
                if (pair != null) {
                    arrayList.add(pair);
                }
            }
            Map map = kotlin.collections.MapsKt.toMap(arrayList);
            new Handler(Looper.getMainLooper()).post(new MainThreadTask(billing, 14, map));
        }
        callback.invoke();
        */
    }

    public Object resolveService(Object provider) {
        // library-internal (an R8-merged view-model resolver, no public API):
        /*
        ViewModelResolver resolver = (ViewModelResolver) this.owner;
        ViewModelKey key = (ViewModelKey) this.payload;
        ViewModelOwner viewModelOwner = provider.getOwner();
        int i = key.kind;
        Class cls = PrimaryViewModel.class;
        if (i != 0) {
            if (i == 1) {
                cls = SecondaryViewModel.class;
            } else if (i == 2) {
                cls = TertiaryViewModel.class;
            } else {
        */
                // Kinds 0 to 3 map to their own view model class; any other kind gets the fallback
                // class.
                /*
                cls = i != 3 ? FallbackViewModel.class : QuaternaryViewModel.class;
            }
        }
        return resolver.resolve(viewModelOwner, cls);
                */
        return null;
    }

    public Object chainSource(Object requestContext, Object responseContext, int i) {
        // library-internal (media3 session MediaSessionStub result chaining, internal classes):
        /*
        int kind = this.kind;
        Object payload = this.payload;
        ResponseProcessor responseProcessor = (ResponseProcessor) this.owner;
        switch (kind) {
            case 20:
                CommandResultSink commandSink = (CommandResultSink) payload;
        */
                // A released context completes at once with code -100 and does not call the
                // wrapped processor.
                /*
                if (requestContext.isReleased()) {
                    return CommonUtil.completedFuture(new SessionResult(-100));
                }
                return MathUtil.chainAsync((FutureValue) responseProcessor.chainSource(requestContext, responseContext, i), new SessionResultMapper(requestContext, responseContext, commandSink, 0));
            default:
                QueryResultSink querySink = (QueryResultSink) payload;
                if (requestContext.isReleased()) {
                    return CommonUtil.completedFuture(new SessionResult(-100));
                }
                return MathUtil.chainAsync((FutureValue) responseProcessor.chainSource(requestContext, responseContext, i), new SessionResultMapper(requestContext, responseContext, querySink, 1));
        }
                */
        return null;
    }

    @Override
    public void onComplete(Task task) {
        int i = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i) {
            case 13:
                // library-internal (Firebase Messaging's EnhancedIntentService, private method):
                /*
                ((FirebaseMessagingService) owner).finishTask((Intent) payload);
                */
                return;
            default:
                ReviewManager reviewManager = (ReviewManager) owner;
                Activity activity = (Activity) payload;
                task.getClass();
                // A failed review request is ignored silently.
                if (task.isSuccessful()) {
                    reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
                    return;
                }
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PopupMenu pgsDecoder = (PopupMenu) this.owner;
        FragmentActivity fragmentActivity = (FragmentActivity) this.payload;
        // 2.5 is used when the id matches none of the listed speeds.
        float f = 2.5f;
        switch (item.getItemId()) {
            case R.id.speed_0:
                f = 0.25f;
                break;
            case R.id.speed_1:
                f = 0.5f;
                break;
            case R.id.speed_2:
                f = 0.75f;
                break;
            case R.id.speed_3:
                f = 1.0f;
                break;
            case R.id.speed_4:
                f = 1.25f;
                break;
            case R.id.speed_5:
                f = 1.5f;
                break;
            case R.id.speed_6:
                f = 1.75f;
                break;
            case R.id.speed_7:
                f = 2.0f;
                break;
        }
        // Tinting is skipped while the stored preference is still "0".
        if (!kotlin.jvm.internal.Intrinsics.areEqual(((SharedPreferences) SettingsStore.getInstance().primary).getString("playback_vel_pref", "0"), "0")) {
            MenuItem findItem = pgsDecoder.getMenu().findItem(item.getItemId());
            findItem.getClass();
            MenuTint.applyColor(fragmentActivity.getColor(R.color.app_color), findItem);
        }
        MediaPlaybackTask.getInstance().setSpeed(f);
        return true;
    }

    @Override
    public Object call() throws IOException {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // library-internal (Cronet JavaUrlRequest connection opener, internal classes):
                /*
                ConnectionOpener opener = (ConnectionOpener) owner;
                URL url = (URL) payload;
                */

                /*
                return opener.connectionFactory.openConnection(url);
                */
                return null;
            default:
                // library-internal (Cronet JavaUrlRequest response callback, internal classes):
                /*
                ResponseCallbackBridge bridge = (ResponseCallbackBridge) owner;
                UrlResponseInfo info = (UrlResponseInfo) payload;
                */

                /*
                ResponseInfoWrapper wrapped = ResponseInfoWrapper.wrap(info);
                bridge.callback.onResponseStarted(bridge.request, wrapped);
                return null;
                */
                return null;
        }
    }

    public void run() throws IOException {
        // library-internal (Cronet JavaUrlRequest channel read step, internal classes):
        /*
        ChannelRequest request = (ChannelRequest) this.owner;
        ByteBuffer buffer = (ByteBuffer) this.payload;
        int read = -1;
        ReadableByteChannel readableByteChannel = request.sourceChannel;
        */
        // With no channel, read stays -1 and the request is treated as finished.
        /*
        if (readableByteChannel != null) {
            request.readCount++;
            read = readableByteChannel.read(buffer);
        }
        CallbackDispatcher dispatcher = request.dispatcher;
        if (read != -1) {
            ResponseDetails responseInfo = request.responseInfo;
            dispatcher.getClass();
            dispatcher.execute(new IndexedTask(12, dispatcher, responseInfo, buffer), "onReadCompleted");
            return;
        }
        */
        // End of stream: close the channel and report success once
        /*
        Channel channel = request.sourceChannel;
        if (channel != null) {
            channel.close();
        }
        */
        // Moving the state from 5 to 7 lets only one caller fire the disconnect and onSucceeded.
        /*
        if (request.state.compareAndSet(5, 7)) {
            request.runOnExecutor(new RequestStepTask(request, 2), "fireDisconnect");
            ResponseDetails finalInfo = request.responseInfo;
            dispatcher.getClass();
            dispatcher.executeTerminal(new ListenerTask(dispatcher, finalInfo, 1), "onSucceeded");
        }
        */
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
