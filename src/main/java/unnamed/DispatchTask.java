package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlavex.player.SplashActivity;
import com.fenlavex.player.audioplayer.MusicNotificationManager;
import com.fenlavex.player.audioplayer.PlayerService;
import com.fenlavex.player.audioplayer.PlayerWidgetProvider;
import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.converter.VideoConverterFragment;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.home.VideoFilesFragment;
import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.strstudioapps.player.stplayer.R;

import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

// Runnable that performs one of several small tasks on its target, selected by kind.
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        int i = kind;
        Bitmap bitmap = null;
        Map unmodifiableMap = null;
        switch (i) {
            case 0:
                PlayerService playerService = (PlayerService) target;
                try {
                    AppWidgetManager instance = AppWidgetManager.getInstance(playerService);
                    int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(playerService, PlayerWidgetProvider.class));
                    if (appWidgetIds.length != 0) {
                        RemoteViews remoteViews = new RemoteViews(playerService.getPackageName(), R.layout.player_widget_layout);
                        MediaPlaybackTask.Companion companion = MediaPlaybackTask.Companion;
                        boolean isPlaying = companion.getInstance().isPlaying();
                        Music music = companion.getInstance().currentSong;
                        String title;
                        if (music == null || (title = music.getTitle()) == null) {
                            title = playerService.getString(R.string.widget_title_placeholder);
                        }
                        if (music != null) {
                            Number albumId = music.getAlbumId();
                            if (albumId != null) {
                                try {
                                    Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId.longValue());
                                    bitmap = BitmapFactory.decodeStream(playerService.getContentResolver().openInputStream(albumArtUri));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        remoteViews.setImageViewResource(R.id.widget_play_pause, isPlaying ? R.drawable.ic_pause_widget : R.drawable.ic_play_widget);
                        remoteViews.setTextViewText(R.id.widget_title, title);
                        if (bitmap != null) {
                            remoteViews.setImageViewBitmap(R.id.widget_thumbnail, bitmap);
                        } else {
                            remoteViews.setImageViewResource(R.id.widget_thumbnail, R.drawable.artist_icon);
                        }
                        remoteViews.setOnClickPendingIntent(R.id.widget_prev, MusicNotificationManager.pendingAction(playerService, "PREV_GO"));
                        remoteViews.setOnClickPendingIntent(R.id.widget_play_pause, MusicNotificationManager.pendingAction(playerService, "PLAY_PAUSE_GO"));
                        remoteViews.setOnClickPendingIntent(R.id.widget_next, MusicNotificationManager.pendingAction(playerService, "NEXT_GO"));
                        remoteViews.setOnClickPendingIntent(R.id.widget_layout, MusicNotificationManager.pendingLaunch(playerService));
                        instance.updateAppWidget(appWidgetIds, remoteViews);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ((PlayerView) target).invalidate();
                return;
            case 2:
                // library-internal, no public API here (lifecycle-process pause/stop dispatch):
                /*
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) target;
                LifecycleStateHolder registry = tracker.registry;
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
                */
                return;
            case 3:
                // library-internal, no public API here (Firebase Realtime Database deferred event):
                /*
                ((DeferredAction) target).perform();
                return;
                */
                return;
            case 4:
                ((LinearLayoutManager) target).scrollToPositionWithOffset(((SharedPreferences) SettingsStore.getInstance().primary).getInt("color_primary_pref", 5), 0);
                return;
            case 5:
                ((HandlerThread) target).quit();
                return;
            case 6:
                // the saved-files list found nothing (TaskRunnable5 18): the old list goes, the empty view shows
                SavedFilesFragment videoList = (SavedFilesFragment) target;
                videoList.files.clear();
                androidx.recyclerview.widget.RecyclerView.Adapter videoAdapter = videoList.adapter;
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
                View listView = videoList.recyclerView;
                if (listView != null) {
                    listView.setVisibility(8);
                }
                View emptyView = videoList.emptyView;
                if (emptyView != null) {
                    emptyView.setVisibility(0);
                    return;
                }
                return;
            case 7:
                // library-internal, no public API here (Firebase messaging topic queue):
                /*
                TopicOperationQueue topicQueue = (TopicOperationQueue) target;
                ArrayDeque arrayDeque = (ArrayDeque) topicQueue.queue;
                synchronized (arrayDeque) {
                    SharedPreferences.Editor editor = ((SharedPreferences) topicQueue.preferences).edit();
                    StringBuilder sb = new StringBuilder();
                    ArrayDeque<String> arrayDeque2 = (ArrayDeque) topicQueue.queue;
                    for (String str : arrayDeque2) {
                        sb.append(str);
                        sb.append(",");
                    }
                    editor.putString("topic_operation_queue", sb.toString()).apply();
                }
                return;
                */
                return;
            case 8:
                // library-internal, no public API here (material SideSheetBehavior settle runnable):
                /*
                SettlingTracker settlingTracker = (SettlingTracker) target;
                settlingTracker.settlingPosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settlingTracker.behavior;
                DragHelper dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.settleTo(settlingTracker.targetState);
                    return;
                } else if (behavior.h == 2) {
                    behavior.x(settlingTracker.targetState);
                }
                return;
                */
                return;
            case 9:
                // library-internal, no public API here (media3 spherical surface release):
                /*
                VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) target;
                Surface surface = surfaceHolder.surface;
                if (surface != null) {
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) surfaceHolder.listeners) {
                        listener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
                return;
                */
                return;
            case 10:
                SplashActivity splashActivity = (SplashActivity) target;
                Log.d("SplashActivity", "Splash wait timed out — continuing");
                splashActivity.continueLaunch();
                return;
            case 11:
                // library-internal, no public API here:
                /*
                ((UpdatableView) target).update();
                return;
                */
                return;
            case 12:
                // library-internal, no public API here (SwipeRefreshLayout internals):
                /*
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
                int[] iArr = SwipeRefreshLayout.K;
                swipeRefreshLayout.l();
                return;
                */
                return;
            case 13:
                // library-internal, no public API here:
                /*
                View detachedView = ((ViewDetacher) target).view;
                ViewParent parent = detachedView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(detachedView);
                }
                return;
                */
                return;
            case 14:
                // library-internal, no public API here (TextInputLayout internals):
                /*
                TextInputLayout textInputLayout = (TextInputLayout) target;
                int[][] iArr2 = TextInputLayout.D0;
                textInputLayout.e.requestLayout();
                return;
                */
                return;
            case 15:
                // library-internal, no public API here (Crashlytics keys writer):
                /*
                KeysMapWriter keysWriter = (KeysMapWriter) target;
                ((AtomicReference) keysWriter.queuedWrite).set(null);
                synchronized (keysWriter) {
                    if (((AtomicMarkableReference) keysWriter.keysRef).isMarked()) {
                        KeyValueMap keysMap = (KeyValueMap) ((AtomicMarkableReference) keysWriter.keysRef).getReference();
                        synchronized (keysMap) {
                            unmodifiableMap = Collections.unmodifiableMap(new HashMap(keysMap.entries));
                        }
                        ((AtomicMarkableReference) keysWriter.keysRef).set((KeyValueMap) ((AtomicMarkableReference) keysWriter.keysRef).getReference(), false);
                    }
                }
                if (unmodifiableMap != null) {
                    MetadataStore metadataStore = (MetadataStore) ((FileHolder) keysWriter.fileHolder).store;
                    String sessionId = (String) ((FileHolder) keysWriter.fileHolder).sessionId;
                    metadataStore.writeKeyData(sessionId, unmodifiableMap, keysWriter.isInternal);
                    return;
                }
                return;
                */
                return;
            case 16:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) target;
                lottieAnimationView.pauseAnimation();
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(8);
                UiSignals.animationFinished.setValue(Boolean.TRUE);
                return;
            case 17:
                androidx.fragment.app.Fragment videoConverterFragment = (androidx.fragment.app.Fragment) target;
                androidx.fragment.app.FragmentActivity activity = videoConverterFragment.requireActivity();
                try {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception unused) {
                }
                try {
                    Navigation.findNavController(activity, R.id.fragmentContainerView).navigate(R.id.action_global_inAppSubscriptionFragment, null, null);
                    return;
                } catch (Exception unused2) {
                    Intent intent = new Intent(activity, (Class<?>) MainActivity.class);
                    intent.putExtra("extra_open_pro_subscription", true);
                    intent.addFlags(603979776);
                    activity.startActivity(intent);
                    return;
                }
            case 18:
                VideoFilesFragment videoFilesFragment = (VideoFilesFragment) target;
                View searchView = videoFilesFragment.searchView;
                if (searchView != null) {
                    searchView.requestFocus();
                }
                Context hostContext = videoFilesFragment.requireActivity();
                Object systemService = hostContext.getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(videoFilesFragment.searchView, 1);
                return;
            case 19:
                // library-internal, no public API here (media3 vsync sampler):
                /*
                VsyncLoop vsyncLoop = (VsyncLoop) target;
                vsyncLoop.choreographer.postVsyncCallback(vsyncLoop);
                return;
                */
                return;
            case 20:
                VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) target;
                Toast.makeText(videoTrimmerActivity, videoTrimmerActivity.getString(R.string.failed_to_trim), 0).show();
                return;
            case 21:
                // library-internal, no public API here (androidx.webkit start-up):
                /*
                WebViewCompat.WebViewStartUpCallback startUpCallback = (WebViewCompat.WebViewStartUpCallback) target;
                Uri uri = WebViewCompat.a;
                startUpCallback.onSuccess(new StartUpResultHolder(9));
                return;
                */
                return;
            case 22:
                // library-internal, no public API here (Firebase messaging service timeout):
                /*
                ServiceBindRequest bindRequest = (ServiceBindRequest) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + bindRequest.intent.getAction() + " finishing.");
                bindRequest.completion.trySetResult(null);
                return;
                */
                return;
            case 23:
                // library-internal, no public API here (work scheduler):
                /*
                ScheduledWork scheduledWork = (ScheduledWork) target;
                ((WorkScheduler) scheduledWork.scheduler).schedule(new WorkStep(19, scheduledWork));
                return;
                */
                return;
            case 24:
                ads_mobile_sdk.bp3 watcher = (ads_mobile_sdk.bp3) target;
                ads_mobile_sdk.ap3 activeListener = new ads_mobile_sdk.ap3(watcher);
                try {
                    AppOpsManager appOpsManager = (AppOpsManager) watcher.b.getSystemService("appops");
                    appOpsManager.startWatchingActive(ads_mobile_sdk.bp3.h, watcher.c, activeListener);
                    return;
                } catch (Throwable unused3) {
                    return;
                }
            case 25:
                ads_mobile_sdk.ew1 spacerHost = (ads_mobile_sdk.ew1) target;
                synchronized (spacerHost) {
                    if (!spacerHost.d.get()) {
                        View anchor = spacerHost.b;
                        if (anchor != null) {
                            Context context = anchor.getContext();
                            if (context != null) {
                                View spacer = spacerHost.e;
                                if (spacer == null) {
                                    spacer = new View(context);
                                    spacer.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                                    spacerHost.e = spacer;
                                }
                                if (!Intrinsics.areEqual(spacerHost.b, spacer.getParent())) {
                                    ViewGroup container = spacerHost.b;
                                    if (container != null) {
                                        container.addView(spacerHost.e);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 26:
                // library-internal, no public API here (ads SDK network callback):
                /*
                ads_mobile_sdk.f32 networkWatcher = (ads_mobile_sdk.f32) target;
                NetworkStateCallback networkCallback = new NetworkStateCallback(3, networkWatcher);
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) networkWatcher.a.getSystemService("connectivity");
                    connectivityManager.registerDefaultNetworkCallback(networkCallback);
                    return;
                } catch (Throwable unused4) {
                    return;
                }
                */
                return;
            case 27:
                ((HttpURLConnection) target).disconnect();
                return;
            case 28:
                ads_mobile_sdk.ul2 delayedTask = (ads_mobile_sdk.ul2) target;
                ads_mobile_sdk.zm3 pending = (ads_mobile_sdk.zm3) delayedTask.a.get();
                long delay = delayedTask.e;
                if (delay > 0) {
                    pending.e.a(new DispatchTask(29, pending), delay);
                    return;
                } else {
                    pending.a();
                    return;
                }
            default:
                ((ads_mobile_sdk.zm3) target).a();
                return;
        }
    }

    public DispatchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public DispatchTask(LinearLayoutManager linearLayoutManager, Object colorPicker) {
        this.kind = 4;
        this.target = linearLayoutManager;
    }
}
