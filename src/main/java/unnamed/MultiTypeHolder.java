package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.Option;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.analytics.TrackTransformationInfo;

import com.google.android.gms.common.api.ApiException;
/*
import com.google.android.gms.measurement.api.AppMeasurementSdk;
*/
import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.strstudioapps.player.stplayer.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.EnumMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// R8 merged this class with library classes; its interfaces are pointed at the public ones that exist (the rest have no public API here):
/*
public final class MultiTypeHolder implements MenuCallback, ServiceCall, TaskTransform, MessageSchemaSource, InstanceProvider, SuccessCallback, AnalyticsEventSink, DigestUpdater {
*/
public final class MultiTypeHolder implements MenuBuilder.Callback, Continuation, OnSuccessListener, Option.CacheKeyUpdater, TransformationListener {

    public final int type;
    public Object target;

    public MultiTypeHolder(int i) {
        this.type = i;
        switch (i) {
            case 3:
                return;
            case 4:
                this.target = ByteBuffer.allocate(8);
                return;
            case 9: {
                Object defaultState = GoogleApiAvailabilityLight.getInstance();
                this.target = new SparseIntArray();
                return;
            }
            case 12:
                this.target = new EnumMap(ConsentType.class);
                return;
            case 13:
                // Play services tasks internal TaskImpl (no public API), kept as recovered:
                /*
                this.target = new TaskImpl();
                */
                return;
            default:
                this.target = new SparseArray();
                return;
        }
    }

    public MultiTypeHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public MultiTypeHolder(Object target, int type, Object targetObj) {
        this.type = type;
        this.target = targetObj;
    }

    // FirebaseUI / measurement / consent internals (not on the class path), kept as recovered:
    /*
    public MultiTypeHolder(FlowParameters config, ApiClientHandle apiClient) {
        this.type = 8;
        this.target = config;
    }

    public MultiTypeHolder(AppMeasurementSdk measurementSdk, MeasurementEventHandler listener) {
        this.type = 16;
        this.target = listener;
        measurementSdk.registerOnMeasurementEventListener(new EventListenerAdapter(1, this));
    }

    public static MultiTypeHolder fromString(String str) {
        ConsentStatus status = !TextUtils.isEmpty(str) && str.length() <= 1
                ? ConsentParser.fromChar(str.charAt(0))
                : ConsentStatus.UNINITIALIZED;
        return new MultiTypeHolder(15, status);
    }
    */

    public MultiTypeHolder(EnumMap enumMap) {
        this.type = 12;
        EnumMap enumMap2 = new EnumMap(ConsentType.class);
        this.target = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public int findAvailableCode(Context context, BaseGmsClient client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        int minApkVersion = client.getMinApkVersion();
        SparseIntArray sparseIntArray = (SparseIntArray) this.target;
        int cached;
        synchronized (sparseIntArray) {
            cached = sparseIntArray.get(minApkVersion, -1);
        }
        if (cached != -1) {
            return cached;
        }
        synchronized (((SparseIntArray) this.target)) {
            int result = 0;
            int index = 0;
            while (true) {
                int size = ((SparseIntArray) this.target).size();
                if (index >= size) {
                    result = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) this.target).keyAt(index);
                // A higher version already known to be available (0) implies this one is too.
                if (keyAt > minApkVersion && ((SparseIntArray) this.target).get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
            }
            ((SparseIntArray) this.target).put(minApkVersion, result);
            return result;
        }
    }

    // Play services RemoteCall (play-services-base, not on the class path), kept as recovered:
    /*
    @Override
    public void accept(Object client, Object completion) {
        TaskResultSource resultSource = (TaskResultSource) completion;
        ServiceClientBase serviceClient = (AppSetServiceClient) client;
        int clientVersion = AppSetClientApi.clientVersion;
        ResultCallbackStub callback = new ResultCallbackStub(resultSource);
        BinderProxyBase service = (AppSetService) serviceClient.getService();
        byte[] payload = ((RequestPayload) this.target).toByteArray();
        Parcel parcel = service.obtainRequest();
        ParcelWriter.writeBinder(parcel, callback);
        parcel.writeByteArray(payload);
        service.transact(31, parcel);
    }
    */

    @Override
    public Object then(Task task) {
        // play-services-appset internals (not on the class path), kept as recovered:
        /*
        AppSetIdClient appSetIdClient = (AppSetIdClient) this.target;
        */
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                if (statusCode == 43001
                        || statusCode == 43002
                        || statusCode == 43003
                        || statusCode == 17) {
                    // play-services-appset internals (not on the class path), kept as recovered:
                    /*
                    return appSetIdClient.fallback.getAppSetIdInfo();
                    */
                }
                if (statusCode == 43000) {
                    return Tasks.forException(
                            new Exception(
                                    "Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (statusCode == 15) {
                    return Tasks.forException(
                            new Exception(
                                    "The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Toolbar's private menu fields (no public API), kept as recovered:
        /*
        Toolbar toolbar = (Toolbar) this.target;
        OverflowPresenter presenter = toolbar.a.t;
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (MenuContributor contributor : (CopyOnWriteArrayList<MenuContributor>) toolbar.G.b) {
                contributor.prepareMenu(menu);
            }
        }
        MenuModeCallback callback = toolbar.O;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
        */
    }

    // Firebase measurement event sink, protobuf MessageInfoFactory, dagger provider (not on the class path), kept as recovered:
    /*
    @Override
    public final void logEvent(String appId, String eventName, Bundle params) {
        MeasurementDispatcher dispatcher = (MeasurementDispatcher) this.target;
        if (TextUtils.isEmpty(appId)) {
            MeasurementRuntime runtime = dispatcher.runtime;
            if (runtime != null) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.errorChannel.logWithValue(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        dispatcher.getWorker().enqueue(new DeferredCall(this, appId, eventName, params, 13));
    }

    @Override
    public boolean supports(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageSchemaSource[]) this.target)[i].supports(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageLayout getMessageFactory(Class cls) {
        for (int i = 0; i < 2; i++) {
            MessageSchemaSource source = ((MessageSchemaSource[]) this.target)[i];
            if (source.supports(cls)) {
                return source.getMessageFactory(cls);
            }
        }
        Failures.fail("No factory is available for message type: " + cls.getName());
        return null;
    }

    @Override
    public Object createFactory() {
        Application application = (Application) ((InstanceProvider) this.target).createFactory();
        return new ApplicationBinding(application);
    }
    */

    @Override
    public void onSuccess(Object result) {
        // Firebase component internals (no public API here), kept as recovered:
        /*
        ((PendingUpdate) this.target).owner.controller.refresh();
        */
    }

    // Firebase measurement session internals (no public API here), kept as recovered:
    /*
    public void checkForeground() {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkOnWorkerThread();
        MeasurementRuntime runtime = (MeasurementRuntime) sessionManager.runtime;
        PersistedState state = runtime.state;
        MeasurementRuntime.checkState(state);
        runtime.clock.getClass();
        if (state.isSessionExpired(System.currentTimeMillis())) {
            MeasurementRuntime.checkState(state);
            state.newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance != 100) {
                return;
            }
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.debugChannel.log("Detected application was in foreground");
            startSession(System.currentTimeMillis(), runtime.config.isFeatureEnabled(null, FeatureFlags.USE_ELAPSED_REALTIME) ? SystemClock.elapsedRealtime() : 0L);
        }
    }

    public void resumeSession(long timeMillis, long elapsedMillis) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkOnWorkerThread();
        sessionManager.checkReady();
        MeasurementRuntime runtime = (MeasurementRuntime) sessionManager.runtime;
        PersistedState state = runtime.state;
        MeasurementRuntime.checkState(state);
        if (state.isSessionExpired(timeMillis)) {
            MeasurementRuntime.checkState(state);
            state.newSessionPending.set(true);
            runtime.getLifecycleTracker().onSessionReset();
        }
        MeasurementRuntime.checkState(state);
        state.lastActivityTime.set(timeMillis);
        if (state.newSessionPending.get()) {
            startSession(timeMillis, elapsedMillis);
        }
    }

    public void startSession(long timeMillis, long elapsedMillis) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkOnWorkerThread();
        MeasurementRuntime runtime = (MeasurementRuntime) sessionManager.runtime;
        if (!runtime.isEnabled()) {
            return;
        }
        PersistedState state = runtime.state;
        MeasurementRuntime.checkState(state);
        state.lastActivityTime.set(timeMillis);
        runtime.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.debugChannel.logWithValue(elapsedRealtime, "Session started, time");
        long startSeconds = timeMillis / 1000;
        Long startSecondsValue = startSeconds;
        EventRecorder recorder = runtime.recorder;
        MeasurementRuntime.checkWorker(recorder);
        recorder.recordSessionStart(timeMillis, startSecondsValue, "auto", "");
        MeasurementRuntime.checkState(state);
        state.sessionStartSeconds.set(startSeconds);
        state.newSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("", startSeconds);
        MeasurementRuntime.checkWorker(recorder);
        recorder.recordEvent(timeMillis, elapsedMillis, bundle, "auto", "");
        String sessionExtra = state.sessionExtra.get();
        if (TextUtils.isEmpty(sessionExtra)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("", sessionExtra);
        MeasurementRuntime.checkWorker(recorder);
        recorder.recordEvent(timeMillis, elapsedMillis, bundle2, "auto", "");
    }
    */

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long l = (Long) value;
        messageDigest.update(keyBytes);
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) ((ByteBuffer) this.target)).position(0);
            ByteBuffer buffer = ((ByteBuffer) this.target).putLong(l.longValue());
            messageDigest.update(buffer.array());
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 12:
                // Firebase measurement consent internals (no public API here), kept as recovered:
                /*
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
                */
            default:
                return super.toString();
        }
    }

    // Firebase measurement consent internals (no public API here), kept as recovered:
    /*
    public void setStatus(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    public void setStatusFromCode(ConsentType consentType, int i) {
        ConsentSource source;
        if (i == -30) {
            source = ConsentSource.TCF;
        } else if (i == -20) {
            source = ConsentSource.API;
        } else if (i == -10) {
            source = ConsentSource.MANIFEST;
        } else if (i == 0) {
            source = ConsentSource.API;
        } else {
            source = i != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
        }
        ((EnumMap) this.target).put(consentType, source);
    }
    */

    public void onCancelled(String id, List<TrackTransformationInfo> infos) {
        if (id != null) {
            VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) this.target;
            if (videoTrimmerActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                try {
                    Dialog dialog = videoTrimmerActivity.progressDialog;
                    boolean showing = true;
                    if (dialog == null || !dialog.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        BottomSheetDialog actionSheet = videoTrimmerActivity.progressDialog;
                        if (actionSheet != null) {
                            actionSheet.dismiss();
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        throw null;
    }

    public void onCompleted(String id, List<TrackTransformationInfo> infos) {
        if (id != null) {
            Log.v("VIDEO_TRIMMER ::", "onCompleted");
            VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) this.target;
            if (videoTrimmerActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                BottomSheetDialog actionSheet = videoTrimmerActivity.progressDialog;
                if (actionSheet != null) {
                    actionSheet.dismiss();
                }
                try {
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(videoTrimmerActivity),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            new RemoteConfigCoroutine(videoTrimmerActivity, null, 11)
                            );
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            videoTrimmerActivity.finish();
            return;
        }
        throw null;
    }

    public void onError(String id, Throwable th, List<TrackTransformationInfo> infos) {
        if (id != null) {
            Log.v("VIDEO_TRIMMER ::", "onError " + th);
            VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) this.target;
            boolean showing = true;
            if (videoTrimmerActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                Dialog dialog = videoTrimmerActivity.progressDialog;
                if (dialog == null || !dialog.isShowing()) {
                    showing = false;
                }
                if (showing) {
                    BottomSheetDialog actionSheet = videoTrimmerActivity.progressDialog;
                    if (actionSheet != null) {
                        actionSheet.dismiss();
                    }
                }
            }
            videoTrimmerActivity.runOnUiThread(new DispatchTask(20, videoTrimmerActivity));
            return;
        }
        throw null;
    }

    public void onProgress(String id, float f) {
        if (id != null) {
            Log.v("VIDEO_TRIMMER ::", "onProgress " + f);
            VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) this.target;
            BottomSheetDialog actionSheet = videoTrimmerActivity.progressDialog;
            ProgressBar progressBar = actionSheet != null
                    ? (ProgressBar) actionSheet.findViewById(R.id.ProgressBar)
                    : null;
            if (progressBar != null) {
                progressBar.setProgress((int) (f * 100.0f));
            }
            BottomSheetDialog actionSheet2 = videoTrimmerActivity.progressDialog;
            TextView tvProgress = actionSheet2 != null
                    ? (TextView) actionSheet2.findViewById(R.id.progressText)
                    : null;
            if (tvProgress != null) {
                tvProgress.setText(((int) (f * 100.0f)) + "%");
            }
        }
    }

    public void onStarted(String id) {
        if (id != null) {
            Log.v("VIDEO_TRIMMER ::", "onStarted");
            VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) this.target;
            if (videoTrimmerActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                try {
                    if (videoTrimmerActivity.progressDialog == null) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(videoTrimmerActivity, 0);
                        TypedArray styledAttributes = bottomSheetDialog.getContext().getTheme().obtainStyledAttributes(
                                new int[] {com.google.android.material.R.attr.enableEdgeToEdge});
                        // BottomSheetDialog's private field, kept as recovered (its constructor reads the attribute itself):
                        /*
                        bottomSheetDialog.edgeToEdgeEnabled = styledAttributes.getBoolean(0, false);
                        */
                        styledAttributes.recycle();

                        videoTrimmerActivity.progressDialog = bottomSheetDialog;
                        Window window = bottomSheetDialog.getWindow();
                        if (window != null) {
                            window.setFlags(512, 512);
                            View decorView = window.getDecorView();
                            SoftwareKeyboardControllerCompat controlsPresenter = new SoftwareKeyboardControllerCompat(decorView);
                            int i = Build.VERSION.SDK_INT;
                            // WindowInsetsControllerCompat's per-API impls (package-private), kept as recovered; the public constructor does the same:
                            /*
                            ObjectUtils barsController = i >= 35 ? new ObjectUtilsApi35(window, controlsPresenter)
                                    : i >= 30 ? new ObjectUtilsApi30(window, controlsPresenter)
                                    : i >= 26 ? new ObjectUtilsApi26(window, controlsPresenter)
                                    : new ObjectUtilsLegacy(window, controlsPresenter);
                            */
                            WindowInsetsControllerCompat barsController = new WindowInsetsControllerCompat(window, decorView);
                            barsController.hide(519);
                            barsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

                            window.setLayout(-1, -1);
                        }
                        BottomSheetDialog actionSheet = videoTrimmerActivity.progressDialog;
                        if (actionSheet != null) {
                            actionSheet.setContentView(R.layout.alert_convert);
                        }
                        BottomSheetDialog actionSheet2 = videoTrimmerActivity.progressDialog;
                        ImageView imageView = actionSheet2 != null
                                ? (ImageView) actionSheet2.findViewById(R.id.txt_cancel)
                                : null;
                        BottomSheetDialog actionSheet3 = videoTrimmerActivity.progressDialog;
                        if (actionSheet3 != null) {
                            actionSheet3.setCancelable(false);
                        }
                        if (imageView != null) {
                            imageView.setOnClickListener(new TrimmerClickListener(videoTrimmerActivity, 2));
                        }
                        BottomSheetDialog actionSheet4 = videoTrimmerActivity.progressDialog;
                        if (actionSheet4 != null) {
                            Window window2 = actionSheet4.getWindow();
                            if (window2 != null) {
                                View decorView2 = window2.getDecorView();
                                if (decorView2 != null) {
                                    InsetsListener alertConvert = new InsetsListener(5);
                                    // androidx.core ViewCompat's view-property map (private), kept as recovered:
                                    /*
                                    WeakHashMap weakHashMap4 = ViewRegistry.views;
                                    */
                                    ViewCompat.setOnApplyWindowInsetsListener(decorView2, alertConvert);
                                }
                            }
                        }
                    }
                    BottomSheetDialog actionSheet5 = videoTrimmerActivity.progressDialog;
                    if (actionSheet5 != null) {
                        actionSheet5.show();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        throw null;
    }
}
