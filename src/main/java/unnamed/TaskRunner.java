package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.language.LanguageActivity;
import com.fenlavex.player.stream.NetworkStreamFragment;
import com.strstudioapps.player.stplayer.R;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One Runnable that multiplexes many small callbacks; kind selects the branch in run() and payload
 * is cast to the type that branch expects, so a mismatched pair fails with ClassCastException.
 */
public final class TaskRunner implements Runnable {
    public final Object payload;
    public final int kind;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // 24
    public TaskRunner(Object connectionManager, boolean first, boolean second) {
        this.kind = 24;
        this.payload = connectionManager;
    }

    // 1
    public TaskRunner(ExoPlayer player, int title) {
        this.kind = 1;
        this.payload = player;
    }

    // 2
    public TaskRunner(ExoPlayer playerHolder, PlayerMessage message) {
        this.kind = 2;
        this.payload = message;
    }

    // 11
    private final void updateSpinnerWidth() {
        ActivityLanguageBinding binding = ((LanguageActivity) payload).binding;
        if (binding != null) {
            Spinner spinner = (Spinner) binding.spinnerView;
            spinner.setDropDownWidth(spinner.getWidth());
        }
    }

    // 10
    private final void drainNextTask() {
        // Serial drain: at most one runner works the queue at a time, tracked by the running flag
        // under the queue's monitor.
        // library-internal (WorkManager's SerialExecutorImpl drain, private fields):
        /*
        SerialExecutorTask task = (SerialExecutorTask) payload;
        ArrayDeque<Runnable> queue = task.queue;
        Runnable runnable;
        synchronized (queue) {
        */
            // Another drain is already active, so this one leaves and lets it pick up anything
            // newly queued.
            /*
            if (task.running) {
                return;
            }
            runnable = (Runnable) task.queue.pollFirst();
            */
            // Running is set in the same critical section as the poll, so an enqueuer never sees
            // an empty queue with running still true.
            /*
            task.running = runnable != null;
        }
            */

        /*
        while (runnable != null) {
            try {
                runnable.run();
            } catch (Throwable throwable) {
        */
                // hand the rest of the queue back to the executor before rethrowing
                /*
                synchronized (task.queue) {
                    task.running = false;
                    try {
                */
                        // A fresh drain is scheduled so tasks queued behind the failed one still
                        // run; if the executor rejects it they wait for the next submit.
                        /*
                        task.executor.execute(task.drainRunnable);
                    } catch (RejectedExecutionException ignored) {
                    }
                }
                        */
                // The original failure still propagates to the executor after the hand-off.
                /*
                throw throwable;
            }
                */

            /*
            synchronized (task.queue) {
                runnable = (Runnable) task.queue.pollFirst();
            */
                // Clearing running when the queue empties, inside the lock, closes the gap where a
                // new task could be queued but never drained.
                /*
                task.running = runnable != null;
            }
        }
                */
    }

    // 19
    private final void updatePlaybackProgress() {
        MediaPlaybackTask task = (MediaPlaybackTask) payload;
        // Ticks are ignored until the player is ready and bound to an activity, so a late tick
        // after teardown does nothing.
        if (task.isReady() && task.activityRef != null) {
            DelegateHolder delegateHolder = new DelegateHolder(task.activityRef.get());
            MediaPlayer mediaPlayer = task.mediaPlayer;
            if (mediaPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }

            int position = mediaPlayer.getCurrentPosition();

            MusicPlayerActivity activity = (MusicPlayerActivity) delegateHolder.delegate;
            PlayerControlsBinding controlsBinding = activity.mPlayerControlsPanelBinding;
            if (controlsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControlsPanelBinding");
                throw null;
            }
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) controlsBinding.progressIndicator;
            // The same position drives both the panel indicator and the fragment seek bar, keeping
            // them in step.
            progressIndicator.setProgressCompat(position, true);

            PlayerFragment gestureHost = activity.getGestureHost();
            if (gestureHost != null) {
                PlayerBinding fragmentBinding = gestureHost.binding;
                if (fragmentBinding != null) {
                    SeekBar seekBar = (SeekBar) fragmentBinding.seekBar;
                    seekBar.setProgress(position);
                }
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // library-internal (media3 ExoPlayerImpl audio-session update, internal classes):
                /*
                AudioSessionHolder audioSessionHolder = (AudioSessionHolder) this.payload;
                AudioSessionState audioSessionState = audioSessionHolder.state;
                Context context = audioSessionHolder.context;
                String utilLabel = MathUtil.label;
                int newSessionId = DurationFormatter.getAudioManager(context).generateAudioSessionId();
                */

                // An unavailable session id (-1) is stored as 0, so repeated failures compare
                // equal and trigger no update.
                /*
                if (newSessionId == -1) {
                    newSessionId = 0;
                }
                */

                /*
                if (((Integer) audioSessionState.getSessionId()).intValue() != newSessionId) {
                    Integer sessionId = Integer.valueOf(newSessionId);
                    audioSessionState.sessionId = sessionId;
                    Runnable runnable = new SessionUpdateTask(audioSessionState, sessionId, 0);
                    HandlerWrapper handlerWrapper = (HandlerWrapper) audioSessionState.handlerThread;
                */
                    // Posting is skipped once the listener thread has died, as the message could
                    // never be delivered.
                    /*
                    if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                        handlerWrapper.post(runnable);
                    }
                    */

                    /*
                    HandlerWrapper playbackHandler = audioSessionHolder.owner.handler;
                    */
                    // Message 40 carries the new session id and is sent to the front of the
                    // playback queue so it is handled before pending work.
                    /*
                    PooledMessage pooledMessage = playbackHandler.obtainMessage(40, newSessionId, 0);
                    Handler targetHandler = playbackHandler.handler;
                    Message message = pooledMessage.message;
                    targetHandler.sendMessageAtFrontOfQueue(message);
                    */
                    // The pooled wrapper is recycled only after its Message has been sent.
                    /*
                    pooledMessage.recycle();
                }
                    */
                break;

            case 1:
                // library-internal (media3 DefaultAnalyticsCollector release event, private fields):
                /*
                PlayerEventsHandler handler = ((PlayerHolder) this.payload).eventsHandler;
                ListenerEvent listenerEvent = new ListenerEvent(0);
                handler.dispatchEvent(handler.getEventTime(), 1034, listenerEvent);
                */
                break;

            case 2:
                PlayerMessage externalMessage = (PlayerMessage) this.payload;
                try {
                    // lock barrier only
                    synchronized (externalMessage) {
                    }
                    try {
                        externalMessage.getTarget().handleMessage(externalMessage.getType(), externalMessage.getPayload());
                    } finally {
                        // Delivered is marked even if the handler throws, so a waiting sender is
                        // released.
                        externalMessage.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;

            case 3:
                // library-internal (emoji2 FontRequestEmojiCompatConfig's FontRequestMetadataLoader, private fields):
                /*
                FontRequestConfig fontConfig = (FontRequestConfig) this.payload;
                Object lock = fontConfig.lock;
                */

                /*
                synchronized (lock) {
                */
                    // A cleared callback means loading was cancelled, so no font fetch is started.
                    /*
                    if (fontConfig.loadCallback == null) {
                        return;
                    }
                }
                    */

                /*
                try {
                    FontInfo fontInfo = fontConfig.fetchFonts();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                */
                        // lock barrier only
                        /*
                        synchronized (fontConfig.lock) {
                        }
                    }
                        */

                    // Any non-zero result, including 2 after the barrier, ends in the failure
                    // callback below.
                    /*
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    */

                    /*
                    EmojiMetadataRepo repo;
                    try {
                        Method m = TraceReflection.traceMethod;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context fontContext = fontConfig.context;
                        FontInfo[] fonts = new FontInfo[] { fontInfo };
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceLoader.helper.createFromFontInfo(fontContext, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                    */

                        /*
                        MappedByteBuffer buffer = CollectionBase.mapFile(fontConfig.context, fontInfo.fileId);
                        */
                        // Both the mapped file and the typeface are required; either missing is
                        // reported as a failure.
                        /*
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        */

                        /*
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new EmojiMetadataRepo(typeface, ViewModelUtils.readMetadata(buffer));
                        } finally {
                            m = TraceReflection.traceMethod;
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                        */

                    // The callback is re-read under the lock because it may have been cleared
                    // during the fetch.
                    /*
                    synchronized (fontConfig.lock) {
                        CollectionBase callback = fontConfig.loadCallback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    fontConfig.complete();
                    return;
                } catch (Throwable throwable) {
                    synchronized (fontConfig.lock) {
                        CollectionBase callback = fontConfig.loadCallback;
                        if (callback != null) {
                            callback.onFailed(throwable);
                        }
                    }
                    */
                    // complete() runs on both success and failure paths so the config is always
                    // finished.
                    /*
                    fontConfig.complete();
                }
                    */
                break;

            case 4:
                // library-internal (media3 BaseDataSource listeners, private fields):
                /*
                ArrayList listeners = ((DataSource) this.payload).listeners;
                int listSize = listeners.size();
                for (int j = 0; j < listSize; j++) {
                    ListenerItem item = (ListenerItem) listeners.get(j);
                */
                    // fails on a null entry
                    /*
                    item.getClass();
                }
                    */
                break;

            case 5:
                // library-internal (an R8-merged presenter, no public API):
                /*
                ((ControlsPresenter) this.payload).refreshControls();
                */
                break;

            case 6:
                HomeFragment fragment = (HomeFragment) this.payload;
                ActivityHomeBinding binding = fragment.binding;
                if (binding != null) {
                    View root = binding.searchView;
                    if (root != null) {
                        root.requestFocus();
                    }
                }

                Context context2 = fragment.getContext();
                Object imm = context2 != null ? context2.getSystemService("input_method") : null;
                // Throws when the fragment has no context, before the keyboard is requested.
                imm.getClass();

                ActivityHomeBinding binding2 = fragment.binding;
                View root2 = binding2 != null ? binding2.searchView : null;
                ((InputMethodManager) imm).showSoftInput(root2, 1);
                break;

            case 7:
                // library-internal (Cronet upload data sink state, internal classes):
                /*
                ((UploadSinkBase) this.payload).mode++;
                */
                break;

            case 8:
                Runnable callbackTask = (Runnable) this.payload;
                Trace.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    callbackTask.run();
                } catch (Throwable throwable) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        throwable.addSuppressed(suppressed);
                    }
                    // The trace section is closed before rethrowing; a failure while closing is
                    // attached as suppressed so the original error wins.
                    throw throwable;
                }
                // Closes the section on the normal path, matching the one the exception path
                // closes.
                Trace.endSection();
                break;

            case 9:
                // library-internal (Cronet request traffic logger, internal classes):
                /*
                CronetCallbackAdapter adapter = (CronetCallbackAdapter) this.payload;
                try {
                    TrafficLogger logger = adapter.trafficLogger;
                    logger.sink.log(logger.info, adapter.getTrafficInfo());
                } catch (RuntimeException e) {
                    Log.i("q92", "Error while trying to log CronetTrafficInfo: ", e);
                }
                */
                break;

            case 10:
                this.drainNextTask();
                break;

            case 11:
                this.updateSpinnerWidth();
                break;

            case 12:
                // library-internal (Cronet request holder, internal classes):
                /*
                CronetRequestHolder holder = (CronetRequestHolder) this.payload;
                if (holder != null) {
                    holder.setListener(null);
                }
                */
                break;

            case 13:
                LottieCompositionFactory.fromJsonReaderSync((JsonReader) this.payload, null);
                break;

            case 14:
                // library-internal (Lottie's cached-composition task, private lambda):
                /*
                LottieCompositionFactory.a((LottieInput) this.payload);
                */
                break;

            case 15:
                LottieCompositionFactory.fromJsonInputStreamSync((InputStream) this.payload, null);
                break;

            case 16:
                // library-internal (LottieTask's notify-listeners runnable, private method):
                /*
                LottieTask.a((LottieTask) this.payload);
                */
                break;

            case 17:
                NavHostFragment fragment2 = (NavHostFragment) this.payload;
                int defaultTabId = MainActivity.defaultTabId;
                try {
                    // Navigation errors are logged rather than thrown, as this runs as a posted
                    // task with no caller to catch them.
                    fragment2.getNavController().navigate(R.id.action_global_inAppSubscriptionFragment, null, null);
                } catch (Exception e) {
                    Log.e("MainActivity", "Failed to open Pro subscription", e);
                }
                break;

            case 18:
                // library-internal (MaterialButton's drawable-state refresh, private members):
                /*
                MaterialButton button = (MaterialButton) this.payload;
                int[] states = MaterialButton.N;
                button.q();
                */
                break;

            case 19:
                this.updatePlaybackProgress();
                break;

            case 20:
                androidx.fragment.app.Fragment mp3Fragment = (androidx.fragment.app.Fragment) this.payload;
                Activity hostActivity = mp3Fragment.requireActivity();
                try {
                    // Back press is best effort; the subscription screen is opened regardless.
                    mp3Fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception ignored) {
                }

                try {
                    Navigation.findNavController(hostActivity, R.id.fragmentContainerView)
                            .navigate(R.id.action_global_inAppSubscriptionFragment, null, null);
                } catch (Exception e) {
                    // If the nav controller cannot be found, MainActivity is launched with an
                    // extra asking it to open the subscription screen.
                    Intent intent = new Intent(hostActivity, MainActivity.class);
                    intent.putExtra("extra_open_pro_subscription", true);
                    // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP, reusing an
                    // existing MainActivity instead of stacking a new one.
                    intent.addFlags(603979776);
                    hostActivity.startActivity(intent);
                }
                break;

            case 21:
                MusicPlayerActivity activity = (MusicPlayerActivity) this.payload;
                PlayerControlsBinding playerControlsBinding = activity.mPlayerControlsPanelBinding;
                if (playerControlsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControlsPanelBinding");
                    throw null;
                }
                ((LinearLayout) playerControlsBinding.playerPanel).setVisibility(8);

                MusicPlayerBinding containersBinding = activity.mMainActivityBinding;
                if (containersBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMainActivityBinding");
                    throw null;
                }
                ((ViewPager2) containersBinding.viewPager).setVisibility(8);
                break;

            case 22:
                NetworkStreamFragment streamFragment = (NetworkStreamFragment) this.payload;
                streamFragment.retryCount = 0;
                break;

            case 23:
                // library-internal (media3 DefaultBandwidthMeter network-type update, private fields):
                /*
                WeakNetworkTask networkTask = (WeakNetworkTask) this.payload;
                NetworkCallbackHolder holder2 = (NetworkCallbackHolder) networkTask.holderRef.get();
                */
                // The holder is weakly referenced; once collected there is nothing to update.
                /*
                if (holder2 == null) {
                    return;
                }
                */

                /*
                int currentNetworkType = networkTask.connection.getNetworkType();
                NetworkState state = holder2.state;
                synchronized (state) {
                    int prevType = state.type;
                */
                    // A known type is only refreshed while a pending update is flagged.
                    /*
                    if (prevType != 0) {
                        if (!state.pending) {
                            return;
                        }
                    }
                    */

                    // Same type with a resolved country needs no work.
                    /*
                    if (prevType == currentNetworkType) {
                        if (state.countryCode != null) {
                            return;
                        }
                    }
                    */

                    /*
                    state.type = currentNetworkType;
                    */
                    // Types 0, 1 and 8 only record the type and skip the statistics reset.
                    /*
                    if (currentNetworkType == 1 || currentNetworkType == 0 || currentNetworkType == 8) {
                        break;
                    }
                    if (state.countryCode == null) {
                        Context context3 = state.context;
                        String staticLabel = MathUtil.label;
                        String countryIso = null;
                        if (context3 != null) {
                            TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService("phone");
                            if (telephonyManager != null) {
                                countryIso = telephonyManager.getNetworkCountryIso();
                            }
                        }
                    */

                        /*
                        String countryCode;
                        */
                        // An empty network country falls back to the default locale's country.
                        /*
                        if (TextUtils.isEmpty(countryIso)) {
                            String localeCountry = Locale.getDefault().getCountry();
                            countryCode = Assertions.normalize(localeCountry);
                        } else {
                            countryCode = Assertions.normalize(countryIso);
                        }
                        state.countryCode = countryCode;
                    }
                        */

                    /*
                    state.ratio = state.computeRatio(currentNetworkType);
                    state.clock.getClass();
                    long now = SystemClock.elapsedRealtime();
                    */

                    /*
                    long duration = 0L;
                    if (state.sampleCount > 0) {
                    */
                        // The elapsed time is counted only after the first sample; it is narrowed
                        // to int, so gaps above about 24.8 days wrap.
                        /*
                        duration = (long) (int) (now - state.lastTime);
                    }
                    state.updateStats((int) duration, state.accumulated, state.ratio);
                        */

                    // All accumulators and the event buffer restart so old samples are not mixed
                    // with the new network type.
                    /*
                    state.lastTime = now;
                    state.accumulated = 0L;
                    state.lastValue = 0L;
                    state.lastSum = 0L;
                    */

                    /*
                    EventBuffer eventBuffer = state.buffer;
                    eventBuffer.events.clear();
                    eventBuffer.head = -1;
                    eventBuffer.count = 0;
                    eventBuffer.mark = 0;
                }
                    */
                break;

            case 24:
                // library-internal (Firebase Realtime Database PersistentConnectionImpl token fetch, internal classes):
                /*
                ConnectionManager connectionManager = (ConnectionManager) this.payload;
                ScheduledExecutorService scheduledExecutor = connectionManager.executorService;
                SessionNotifier sessionNotifier = connectionManager.sessionNotifier;
                ConnectionState connectionState = connectionManager.state;
                */
                // A connect attempt is only valid from Disconnected; any other state throws
                // IllegalStateException.
                /*
                Preconditions.checkState(connectionState == ConnectionState.Disconnected,
                        "Not in disconnected state: %s", connectionState);
                */

                /*
                connectionManager.state = ConnectionState.GettingToken;
                */
                // Each attempt gets a new id; listeners carry it so results of an older attempt
                // can be told apart.
                /*
                long newRequestId = connectionManager.requestCounter + 1;
                connectionManager.requestCounter = newRequestId;
                */

                /*
                TaskCompletionSource tcs1 = new TaskCompletionSource();
                sessionNotifier.log(null, "Trying to fetch auth token");
                TaskDispatcher dispatcher1 = connectionManager.authTokenDispatcher;
                TokenCallback tokenCallback = new TokenCallback(tcs1);
                */

                /*
                TaskExecutor taskExecutor1 = (TaskExecutor) dispatcher1.owner;
                ScheduledExecutorService scheduledExec1 = (ScheduledExecutorService) dispatcher1.payload;
                taskExecutor1.execute(new MarkerPair(scheduledExec1, tokenCallback, 12, false));
                Task task1 = tcs1.task;
                */

                /*
                TaskCompletionSource tcs2 = new TaskCompletionSource();
                sessionNotifier.log(null, "Trying to fetch app check token");
                TaskDispatcher dispatcher2 = connectionManager.appCheckDispatcher;
                AppCheckCallback appCheckCallback = new AppCheckCallback(17, tcs2);
                */

                /*
                TaskExecutor taskExecutor2 = (TaskExecutor) dispatcher2.owner;
                ScheduledExecutorService scheduledExec2 = (ScheduledExecutorService) dispatcher2.payload;
                taskExecutor2.execute(new MarkerPair(scheduledExec2, appCheckCallback, 12, false));
                Task task2 = tcs2.task;
                */

                /*
                TokenSuccessListener successListener = new TokenSuccessListener(connectionManager, newRequestId, task1, task2);
                TokenFailureListener failureListener = new TokenFailureListener(newRequestId, connectionManager);
                */

                // Success needs both the auth and app check tokens; either failing triggers the
                // failure listener.
                /*
                Task compoundTask = DatabaseTransactions.whenAll((List) Arrays.asList(task1, task2));
                compoundTask.addOnSuccessListener(scheduledExecutor, successListener);
                compoundTask.addOnFailureListener(scheduledExecutor, failureListener);
                */
                break;

            case 25:
                // library-internal (an R8-merged counter, no public API):
                /*
                CounterHolder counterHolder = (CounterHolder) this.payload;
                counterHolder.count--;
                */
                break;

            case 26:
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(((androidx.fragment.app.Fragment) this.payload).requireContext(), R.string.conversion_canceled, 0).show();
                break;

            case 27:
                AnimationTask animTask = (AnimationTask) this.payload;
                PlayerActivity playerActivity = (PlayerActivity) animTask.activity;

                try {
                    playerActivity.playerView.hideController();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int contentWidth = playerActivity.contentView.getWidth();
                // Before layout the content width is 0, so the display width is used instead.
                float totalWidth = contentWidth == 0 ? playerActivity.getResources().getDisplayMetrics().widthPixels : contentWidth;
                float halfWidth = totalWidth / 2.0f;
                float quarterWidth = totalWidth / 4.0f;

                AnimatorSet primarySet = new AnimatorSet();
                View leftPanel = playerActivity.leftPanel;
                View rightPanel = playerActivity.rightPanel;
                // Example: a 1080 px width moves panels 270 px outward in 400 ms, then on to 540
                // px over 1200 ms.
                ObjectAnimator leftAnim = ObjectAnimator.ofFloat(leftPanel, "translationX", new float[]{0.0f, -quarterWidth});
                ObjectAnimator rightAnim = ObjectAnimator.ofFloat(rightPanel, "translationX", new float[]{0.0f, quarterWidth});

                primarySet.playTogether(leftAnim, rightAnim);
                primarySet.setDuration(400L);
                primarySet.setInterpolator(new AccelerateInterpolator());

                AnimatorSet secondarySet = new AnimatorSet();
                leftPanel = playerActivity.leftPanel;
                ObjectAnimator leftAnim2 = ObjectAnimator.ofFloat(leftPanel, "translationX", new float[]{-quarterWidth, -halfWidth});
                rightPanel = playerActivity.rightPanel;
                ObjectAnimator rightAnim2 = ObjectAnimator.ofFloat(rightPanel, "translationX", new float[]{quarterWidth, halfWidth});

                secondarySet.playTogether(leftAnim2, rightAnim2);
                secondarySet.setDuration(1200L);
                secondarySet.setInterpolator(new DecelerateInterpolator());

                AnimatorSet combinedSet = new AnimatorSet();
                // The slow decelerating phase starts only after the quick accelerating one ends,
                // so the panels open in one motion.
                combinedSet.playSequentially(primarySet, secondarySet);
                combinedSet.addListener(new AnimationTask(14, animTask));
                combinedSet.start();
                break;

            case 28:
                ((PlayerActivity) this.payload).contentView.findViewById(R.id.resumeLastPosition).setVisibility(8);
                break;

            default:
                // library-internal (androidx.datastore session release, internal classes):
                /*
                ((SessionHolder) this.payload).release();
                */
                break;
        }
    }
}
