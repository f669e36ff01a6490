package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager.widget.ViewPager;

// consent SDK and Firebase Realtime Database internals, not rebuilt:
/*
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.firebase.database.tubesock.WebSocketException;
*/
import com.google.android.ump.UserMessagingPlatform;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.SplashActivity;
import com.fenlavex.player.dtpv.youtube.YouTubeOverlay;
import com.fenlavex.player.dtpv.youtube.views.SecondsView;
import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.fenlavex.player.video_cutter.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.strstudioapps.player.stplayer.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

/**
 * Runnable whose work is selected by {@link #kind}; {@link #payload} holds the object the work acts on.
 */
public final class DispatchTask2 implements Runnable {
    public final int kind;
    public Object payload;

    public DispatchTask2() {
        // This form runs fireTimeout, which returns at once while payload is still null.
        kind = 17;
    }

    /**
     * payload must have the type that run casts it to for this kind, or run throws
     * ClassCastException.
     */
    public DispatchTask2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // library-internal, no public API here (Play services callback):
    /*
    public DispatchTask2(CallbackHost host, PendingCallback callback) {
        kind = 10;
        Objects.requireNonNull(host);
        this.payload = callback;
    }
    */

    // library-internal, no public API here (Play services API client):
    /*
    public DispatchTask2(ApiClientConnection connection) {
        kind = 9;
        Objects.requireNonNull(connection);
        this.payload = connection;
    }
    */

    // library-internal, no public API here (Firebase analytics upload):
    /*
    public DispatchTask2(UploadTrigger trigger, boolean flag) {
        kind = 19;
        this.payload = trigger;
    }
    */

    // library-internal, no public API here (Firebase analytics upload):
    /*
    public DispatchTask2(UploadController controller, StartupArgs args) {
        kind = 24;
        this.payload = controller;
    }
    */

    // library-internal, no public API here (Play services wake lock):
    /*
    private final void releaseWakeLockOnTimeout() {
        TimedWakeLock wakeLock = (TimedWakeLock) this.payload;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                // Timed holders are cleared first. If those were the only holds, the lock is
                // already free and nothing more is done.
                wakeLock.clearTimedHolders();
                if (!wakeLock.isHeld()) {
                    return;
                }
                // Forcing the count to 1 lets a single releaseOnce drop the lock, however many
                // acquires are still outstanding.
                wakeLock.holdCount = 1;
                wakeLock.releaseOnce();
                return;
            }
        }
    }
    */

    // library-internal, no public API here (Guava-style timeout future):
    /*
    private final void fireTimeout() {
        TimeoutFuture timeoutFuture = (TimeoutFuture) this.payload;
        if (timeoutFuture != null) {
            ListenableTask delegate = timeoutFuture.delegate;
            if (delegate != null) {
                // Clearing payload makes a second run of this task return at the null check above.
                this.payload = null;
                if (!delegate.isDone()) {
                    try {
                        Delayed timer = timeoutFuture.timer;
                        timeoutFuture.timer = null;
                        String message = "Timed out";
                        try {
                            if (timer != null) {
                                // getDelay is negative once the scheduled time has passed. abs
                                // turns -25 into 25, which exceeds the 10 ms slack and adds the
                                // overrun to the message.
                                long overDelayMs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                if (overDelayMs > 10L) {
                                    message = "Timed out (timeout delayed by " + overDelayMs + " ms after scheduled time)";
                                }
                            }
                            message = message + ": " + delegate.toString();
                        } finally {
                            FutureTimeoutException exception = new FutureTimeoutException(message);
                            FailureHolder failure = new FailureHolder(exception);
                            // The CAS from null succeeds only if nothing has completed this future
                            // yet; a result set concurrently is kept.
                            if (AbstractFutureBase.ATOMIC_HELPER.casValue(timeoutFuture, null, failure)) {
                                TimeoutFuture.complete(timeoutFuture);
                            }
                        }
                    } finally {
                        // The delegate is cancelled with interruption even if completing the
                        // timeout future throws.
                        delegate.cancel(true);
                    }
                    return;
                }
                // Reached when the delegate finished before the timeout ran. Its result is copied
                // into this future only if this future has none yet.
                Object value = timeoutFuture.value;
                if (value == null) {
                    if (delegate.isDone()) {
                        Object futureValue = TimeoutFuture.getFutureValue(delegate);
                        if (AbstractFutureBase.ATOMIC_HELPER.casValue(timeoutFuture, null, futureValue)) {
                            TimeoutFuture.complete(timeoutFuture);
                            return;
                        }
                        return;
                    }
                    SetFutureRunnable setFuture = new SetFutureRunnable(timeoutFuture, delegate);
                    if (AbstractFutureBase.ATOMIC_HELPER.casValue(timeoutFuture, null, setFuture)) {
                        try {
                            delegate.addListener(setFuture, DirectExecutor.INSTANCE);
                            return;
                        } catch (Throwable t) {
                            FailureHolder failure;
                            try {
                                failure = new FailureHolder(t);
                            } catch (Exception | Error e) {
                                failure = FailureHolder.FALLBACK;
                            }
                            AbstractFutureBase.ATOMIC_HELPER.casValue(timeoutFuture, setFuture, failure);
                            return;
                        }
                    }
                    value = timeoutFuture.value;
                }
                // A cancellation of this future is passed on to the delegate with the same
                // interrupt flag.
                if (value instanceof CancellationState) {
                    delegate.cancel(((CancellationState) value).wasInterrupted);
                    return;
                }
            }
        }
    }
    */

    // library-internal, no public API here:
    /*
    private final void notifyCallback() {
        LockedCallback holder = (LockedCallback) this.payload;
        // onComplete runs while the holder's lock is held.
        synchronized (holder.lock) {
            ((CompletionCallback) holder.callback).onComplete();
            return;
        }
    }
    */

    // library-internal, no public API here (Firebase analytics app set id):
    /*
    private final void clearExpiredAppSetId() {
        Context context = ((AppSetIdStore) payload).context;
        long lastUsed = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
        long expiry;
        if (lastUsed != -1L) {
            // 33,696,000,000 ms is 390 days after the last recorded use.
            expiry = lastUsed + 33696000000L;
        } else {
            // -1 means no recorded use, so nothing is cleared.
            expiry = -1L;
        }
        if (expiry != -1L && System.currentTimeMillis() > expiry) {
            // commit() writes synchronously and returns false on failure. Each removal is tried on
            // its own, and a failure is only logged.
            if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                String s = String.valueOf(context.getPackageName());
                Log.e("AppSet",
                        s.length() != 0 ? "Failed to clear app set ID generated for App ".concat(s)
                        : new String("Failed to clear app set ID generated for App "));
            }
            if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                String s = String.valueOf(context.getPackageName());
                Log.e("AppSet",
                        s.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(s)
                        : new String("Failed to clear app set ID last used time for App "));
            }
        }
    }
    */

    // library-internal, no public API here (Firebase analytics session):
    /*
    private final void onAppBackgrounded() {
        BackgroundEvent event = (BackgroundEvent) this.payload;
        SessionTracker tracker = (SessionTracker) event.owner.tracker;
        // The tracker, the screen service and the service client all check that they are on the
        // worker thread.
        tracker.checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost) tracker.host;
        EventLogger logger = host.logger;
        Context context = host.context;
        MeasurementHost.ensureInitialized(logger);
        logger.debug.log("Application going to the background");
        PersistedState persistedState = host.persistedState;
        MeasurementHost.ensurePresent(persistedState);
        // The persisted flag is set before the tracker's in-memory flag.
        persistedState.backgrounded.set(true);
        tracker.checkOnWorkerThread();
        tracker.inBackground = true;
        MeasurementConfig config = host.config;
        // Engagement is recorded and its timer cancelled only outside legacy mode.
        if (!config.isLegacyMode()) {
            long elapsed = event.elapsedRealtime;
            EngagementTracker engagement = tracker.engagement;
            engagement.record(elapsed, false, false);
            ((EngagementTimer) engagement.timer).cancel();
        }
        long timestamp = event.timestampMillis;
        MeasurementHost.ensureInitialized(logger);
        logger.info.logWithValue(timestamp, "Application backgrounded at: timestamp_millis");
        ScreenService screenService = host.screenService;
        MeasurementHost.ensureComponent(screenService);
        screenService.checkOnWorkerThread();
        MeasurementHost screenHost = (MeasurementHost) screenService.host;
        screenService.checkInitialized();
        ServiceClient client = screenHost.serviceClient();
        client.checkOnWorkerThread();
        client.checkInitialized();
        sendAppInfo: {
            // Older remote services skip sending app info
            if (client.usesRemoteService()) {
                MeasurementUtils utils = ((MeasurementHost) client.host).utils;
                MeasurementHost.ensurePresent(utils);
                if (utils.getServiceVersion() < 242600) {
                    break sendAppInfo;
                }
            }
            ServiceClient client1 = screenHost.serviceClient();
            client1.checkOnWorkerThread();
            client1.checkInitialized();
            AppInfo appInfo = client1.buildAppInfo(true);
            client1.runWhenConnected(new ServiceTask(client1, appInfo, 1));
        }
        if (config.isFlagEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
            MeasurementUtils utils = host.utils;
            MeasurementHost.ensurePresent(utils);
            long latency;
            // Allowlisted packages get a fixed 1000 ms minimum latency; all others read it from
            // the flag.
            if (utils.isInAllowlist(context.getPackageName(), config.customSettings)) {
                latency = 1000L;
            } else {
                latency = config.getLongFlag(context.getPackageName(), Flags.SGTM_UPLOAD_MIN_LATENCY);
            }
            MeasurementHost.ensureInitialized(logger);
            logger.verbose.logWithValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
            MeasurementHost.ensureService(host.uploadScheduler);
            host.uploadScheduler.scheduleBatchUpload(latency);
        }
    }
    */

    // library-internal, no public API here (Firebase analytics upload):
    /*
    private final void initializeUploadController() {
        UploadController controller = (UploadController) this.payload;
        controller.worker().checkOnWorkerThread();
        controller.sessionHelper = new DelegateHolder(controller);
        MeasurementStore store = new MeasurementStore(controller);
        store.initialize();
        controller.store = store;
        ConfigProvider provider = controller.configProvider;
        MeasurementConfig config = controller.config();
        Assertions.checkNotNull(provider);
        config.provider = provider;
        UploadStateStore uploadState = new UploadStateStore(controller);
        uploadState.initialize();
        controller.uploadState = uploadState;
        DeviceConfig deviceConfig = new DeviceConfig(controller);
        deviceConfig.initialize();
        controller.deviceConfig = deviceConfig;
        NetworkComponent network = new NetworkComponent(controller, 1);
        network.initialize();
        controller.network = network;
        UploadQueue queue = new UploadQueue(controller);
        queue.initialize();
        controller.queue = queue;
        controller.trigger = new UploadTrigger(controller);
        // A count mismatch is only logged; initialization still completes.
        if (controller.initializedCount != controller.expectedCount) {
            controller.logger().errors.logWithValues(controller.initializedCount, controller.expectedCount, "Not all upload components initialized");
        }
        // The flag is set before the cleanup and runPendingWork below, so that work runs against a
        // controller already marked initialized.
        controller.initialized.set(true);
        controller.logger().verbose.log("UploadController is now fully initialized");
        controller.worker().checkOnWorkerThread();
        MeasurementStore store1 = controller.store;
        UploadController.checkComponent(store1);
        store1.cleanupExpired();
        MeasurementStore store2 = controller.store;
        UploadController.checkComponent(store2);
        store2.checkOnWorkerThread();
        store2.checkInitialized();
        if (store2.isDatabaseReady()) {
            FlagEntry maxAge = Flags.TRIGGER_URI_MAX_AGE;
            // A max age of 0 turns the stale trigger cleanup off.
            if (((Long) maxAge.get(null)).longValue() != 0L) {
                SQLiteDatabase database = store2.getDatabase();
                MeasurementHost host = (MeasurementHost) store2.host;
                // abs() removes rows older than the max age and also rows dated more than the max
                // age in the future. With a max age of 86,400,000, now at 1,000,000,000 and a row
                // at 900,000,000, the difference of 100,000,000 is larger, so the row is deleted.
                int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                        new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                if (delete > 0) {
                    EventLogger logger = host.logger;
                    MeasurementHost.ensureInitialized(logger);
                    logger.verbose.logWithValue(delete, "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }
        // The time is stored only while it is still 0, so the earliest first run time is kept.
        if (controller.uploadState.firstRunTime.get() == 0L) {
            LongPreference firstRunTime = controller.uploadState.firstRunTime;
            firstRunTime.set(System.currentTimeMillis());
        }
        controller.runPendingWork();
    }
    */

    // library-internal, no public API here (Firebase analytics flags):
    /*
    private final void registerFlagListener() {
        FlagUpdateFuture future = (FlagUpdateFuture) this.payload;
        try {
            // Only the future's failure matters here: it is logged as a warning and swallowed.
            FutureUtils.getDone(future);
            return;
        } catch (Exception e) {
            Log.w("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", e);
            return;
        }
    }
    */

    // library-internal, no public API here (Firebase analytics storage):
    /*
    private final void loadStorageInfo() {
        StorageInfoFuture future = (StorageInfoFuture) this.payload;
        try {
            FutureUtils.getDone(future);
            return;
        } catch (Exception e) {
            // 3 is Log.DEBUG, so the failure is logged only when that level is enabled for the
            // tag.
            if (Log.isLoggable("StorageInfoHandler", 3)) {
                Log.d("StorageInfoHandler", "Failed to get storage info from GMS", e);
            }
            return;
        }
    }
    */

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    VideoTrimmerActivity activity = (VideoTrimmerActivity) this.payload;
                    try {
                        ExoPlayer player = activity.player;
                        // The position is kept in whole seconds: 12,345 ms becomes 12. Without a
                        // player it is 0.
                        activity.currentPosition = player != null ? player.getCurrentPosition() / 1000L : 0L;
                        ExoPlayer player1 = activity.player;
                        // With no player, the seekbar branch still runs, using position 0.
                        if (player1 == null || player1.isPlaying()) {
                            long position = activity.currentPosition;
                            // Past the end position, playback is paused instead of moving the
                            // seekbar.
                            if (position <= activity.endPosition) {
                                CrystalSeekbar seekbar = activity.seekbar;
                                if (seekbar != null) {
                                    seekbar.selectedValue = (int) position;
                                    seekbar.applyPosition();
                                }
                            } else {
                                ExoPlayer player2 = activity.player;
                                if (player2 != null) {
                                    player2.setPlayWhenReady(false);
                                }
                            }
                        }
                    } finally {
                        // Poll the playback position again in a second
                        Handler handler = activity.handler;
                        // This runs even if the update above throws, so one failure does not stop
                        // polling; a null handler does.
                        if (handler != null) {
                            handler.postDelayed(this, 1000L);
                        }
                    }
                    return;
                }
            case 1:
                // library-internal, no public API here (data-binding rebind):
                /*
                {
                    // pendingRebind is cleared under this task's lock, so a rebind requested from
                    // now on schedules a new run.
                    synchronized (this) {
                        ((BoundView) this.payload).pendingRebind = false;
                    }
                    // Drains the reference queue; the polled references are discarded.
                    while (BoundView.REFERENCE_QUEUE.poll() != null) {}
                    boolean attachedToWindow = ((BoundView) this.payload).root.isAttachedToWindow();
                    BoundView binding = (BoundView) this.payload;
                    if (!attachedToWindow) {
                        View root = binding.root;
                        ReattachListener listener = BoundView.REATTACH_LISTENER;
                        // Removing before adding keeps the listener from being registered twice on
                        // the root.
                        root.removeOnAttachStateChangeListener(listener);
                        ((BoundView) this.payload).root.addOnAttachStateChangeListener(listener);
                    } else if (binding.isExecuting) {
                        binding.requestRebind();
                    } else if (binding.hasPendingBindings()) {
                        binding.isExecuting = true;
                        binding.executeBindings();
                        binding.isExecuting = false;
                    }
                    return;
                }
                */
                return;
            case 2:
                // library-internal, no public API here:
                /*
                ((StateView) this.payload).setState(0);
                return;
                */
                return;
            case 3:
                // library-internal, no public API here (ViewPager package-private members):
                /*
                {
                    ViewPager pager = (ViewPager) this.payload;
                    // Scroll state 0 is idle. It is set before populate() lays out the pages.
                    pager.setScrollState(0);
                    pager.populate();
                    return;
                }
                */
                return;
            case 4:
                // library-internal, no public API here (Firebase Realtime Database web socket):
                /*
                {
                    SocketClient client = (SocketClient) this.payload;
                    try {
                        Socket socket = client.createSocket();
                        // The socket is assigned under the client lock, so the assignment and the
                        // state check form one step.
                        synchronized (client) {
                            client.socket = socket;
                            // If the client reached state 5 while the socket was being created,
                            // the new socket is closed and dropped. The return below still runs
                            // client.close() in the finally.
                            if (client.state == 5) {
                                try {
                                    client.socket.close();
                                } catch (IOException e) {
                                    // The wrapped exception is caught by the Throwable handler
                                    // below and reported as a connection error.
                                    throw new RuntimeException(e);
                                }
                                client.socket = null;
                                return;
                            }
                        }
                        DataInputStream input = new DataInputStream(socket.getInputStream());
                        OutputStream output = socket.getOutputStream();
                        output.write(client.handshake.getHandshake());
                        byte[] buffer = new byte[1000];
                        ArrayList<String> lines = new ArrayList<>();
                        boolean handshakeComplete = false;
                        int pos = 0;
                        // Read header lines up to the empty line that ends the handshake
                        while (!handshakeComplete) {
                            int read = input.read();
                            if (read == -1) {
                                throw new WebSocketException("Connection closed before handshake was complete");
                            }
                            byte value = buffer[pos] = (byte) read;
                            int next = pos + 1;
                            if (value == 10) {
                                // Steps back to the byte before the LF. Only CR followed by LF
                                // ends a line; a bare LF falls through, stays in the buffer as
                                // data, and reading continues at next.
                                pos--;
                                if (buffer[pos] == 13) {
                                    // The string covers the whole 1000-byte buffer, not just the
                                    // bytes read. trim() strips the CR, the LF and the zero bytes
                                    // after them, so only trimmed text is tested or stored.
                                    String line = new String(buffer, SocketClient.UTF8);
                                    if (line.trim().equals("")) {
                                        handshakeComplete = true;
                                    } else {
                                        lines.add(line.trim());
                                    }
                                    buffer = new byte[1000];
                                    pos = 0;
                                    continue;
                                }
                            }
                            // A line that fills all 1000 bytes without a CR LF is rejected rather
                            // than growing the buffer.
                            if (next == 1000) {
                                String line = new String(buffer, SocketClient.UTF8);
                                throw new WebSocketException("Unexpected long line in handshake: " + line);
                            }
                            pos = next;
                        }
                        // The first stored line is the status line. It is verified and removed so
                        // that only header lines are split below. If the blank line came first,
                        // get(0) throws and the Throwable handler reports it.
                        String statusLine = lines.get(0);
                        HandshakeBuilder.verifyStatusLine(statusLine);
                        lines.remove(0);
                        HashMap<String, String> headers = new HashMap<>();
                        int size = lines.size();
                        int index = 0;
                        while (index < size) {
                            String line = lines.get(index);
                            index++;
                            // Limit 2 keeps any further ": " inside the value. A line without ": "
                            // throws on parts[1], and the Throwable handler reports that as a
                            // connection error.
                            String[] parts = line.split(": ", 2);
                            String name = parts[0];
                            Locale locale = Locale.US;
                            // Names and values are lowercased with Locale.US, so verification
                            // depends on neither the sender's case nor the device locale.
                            headers.put(name.toLowerCase(locale), parts[1].toLowerCase(locale));
                        }
                        HandshakeBuilder.verifyHeaders(headers);
                        SocketWriter writer = client.writer;
                        writer.channel = Channels.newChannel(output);
                        client.reader.input = input;
                        // State 3 is set before the writer thread starts. The writer's IO error
                        // path closes the client only in state 3.
                        client.state = 3;
                        client.writer.writerThread.start();
                        EventDispatcher dispatcher = client.eventHandler;
                        ((ConnectionHandler) dispatcher.target).executor.execute(new OpenEventTask(dispatcher, 0));
                        client.reader.runReader();
                    } catch (WebSocketException e) {
                        client.eventHandler.onError(e);
                    } catch (Throwable e) {
                        client.eventHandler.onError(new WebSocketException("error while connecting: " + e.getMessage(), e));
                    } finally {
                        // Runs on every exit: after the reader returns, after either error
                        // handler, and after the early return for state 5.
                        client.close();
                    }
                    return;
                }
                */
                return;
            case 5:
                // library-internal, no public API here (Firebase Realtime Database web socket):
                /*
                {
                    SocketWriter writer = (SocketWriter) this.payload;
                    try {
                        while (!writer.stopped && !Thread.interrupted()) {
                            ByteBuffer frame = (ByteBuffer) writer.pendingFrames.take();
                            writer.channel.write(frame);
                        }
                        // Flush the frames still queued when the writer stops
                        for (int i = 0, pending = writer.pendingFrames.size(); i < pending; i++) {
                            ByteBuffer frame = (ByteBuffer) writer.pendingFrames.take();
                            writer.channel.write(frame);
                        }
                    } catch (IOException e) {
                        WebSocketException error = new WebSocketException("IO Exception", e);
                        SocketClient client = writer.client;
                        client.eventHandler.onError(error);
                        // close() is called only in state 3, but closeSocket() runs on every IO
                        // failure.
                        if (client.state == 3) {
                            client.close();
                        }
                        client.closeSocket();
                    } catch (InterruptedException e) {}
                    return;
                }
                */
                return;
            case 6:
                {
                    YouTubeOverlay overlay = (YouTubeOverlay) this.payload;
                    OverlayCallback callback = overlay.callback;
                    // The seconds view is hidden, reset to 0 and stopped whether or not a callback
                    // is set. The overlay itself fades out over 300 ms.
                    if (callback != null) {
                        ((PlayerActivity) callback.activity).overlayView.animate().alpha(0.0F).setDuration(300L).setListener(new AnimationEndListener(13, callback));
                    }
                    SecondsView view = (SecondsView) overlay.findViewById(R.id.seconds_view);
                    // 4 is View.INVISIBLE, so the view keeps its layout space.
                    view.setVisibility(4);
                    view.setSeconds(0);
                    view.stop();
                    return;
                }
            case 7:
                // library-internal, no public API here (Play services API client):
                /*
                ((ClientConnection) this.payload).onConnected();
                return;
                */
                return;
            case 8:
                // library-internal, no public API here (Play services API client):
                /*
                {
                    ApiClient client = ((ClientConnection) ((ValueHolder) this.payload).value).client;
                    String message = client.getClass().getName().concat(" disconnecting because it was signed out.");
                    ((BaseClient) client).disconnect(message);
                    return;
                }
                */
                return;
            case 9:
                // library-internal, no public API here (Play services API client):
                /*
                {
                    ConnectionStatus status = new ConnectionStatus(4, null, null);
                    ((ApiClientConnection) this.payload).failureListener.onConnectionFailed(status);
                    return;
                }
                */
                return;
            case 10:
                throw null;
            case 11:
                // library-internal, no public API here:
                /*
                releaseWakeLockOnTimeout();
                return;
                */
                return;
            case 12:
                // library-internal, no public API here (Firebase messaging RPC):
                /*
                {
                    IOException e = new IOException("TIMEOUT");
                    // The warning is logged only when fail() reports true for the timeout.
                    if (((PendingRpc) this.payload).fail(e)) {
                        Log.w("Rpc", "No response");
                    }
                    return;
                }
                */
                return;
            case 13:
                // library-internal, no public API here (Firebase analytics store):
                /*
                {
                    MeasurementStore store = (MeasurementStore) this.payload;
                    try {
                        SQLiteDatabase database = store.getDatabase();
                        ContentValues values = new ContentValues();
                        values.put("elapsed_time", Long.valueOf(0L));
                        // The null where clause sets elapsed_time to 0 in every row of raw_events.
                        database.update("raw_events", values, null, null);
                    } catch (SQLiteException e) {
                        // A database failure is logged and not rethrown.
                        EventLogger logger = ((MeasurementHost) store.host).logger;
                        MeasurementHost.ensureInitialized(logger);
                        logger.errors.logWithValue(e, "Failed to remove elapsed times from raw events table");
                    }
                    return;
                }
                */
                return;
            case 14:
                // library-internal, no public API here (consent SDK form loader):
                /*
                {
                    zzg error = new zzg(4, "Web view timed out.");
                    ((FormLoader) this.payload).onLoadFailed(error);
                    return;
                }
                */
                return;
            case 15:
                // library-internal, no public API here:
                /*
                {
                    FormRequest request = (FormRequest) this.payload;
                    StatusRecorder recorder = request.recorder;
                    recorder.setStatus(0);
                    ErrorInfo timeout = ErrorCodes.TIMEOUT;
                    recorder.record(24, timeout);
                    request.finish(timeout);
                    return;
                }
                */
                return;
            case 16:
                // library-internal, no public API here (consent SDK metrics reporter):
                /*
                {
                    MetricsReporter reporter = (MetricsReporter) this.payload;
                    AtomicReference pendingEvents = reporter.pendingEvents;
                    String url = (String) reporter.reportingUrl.get();
                    // Without a URL the queued events are left untouched for a later run.
                    if (url == null) {
                        Log.w("UserMessagingPlatform", "Metrics reporting URL is not set yet.");
                    } else {
                        // The size is read once. Events put back after a failure are not retried
                        // in this run, and the loop always ends.
                        int size = ((Queue) pendingEvents.get()).size();
                        for (int i = 0; i < size; i++) {
                            SerializableMessage event = (MetricsEvent) ((Queue) pendingEvents.get()).poll();
                            if (event != null) {
                                try {
                                    HttpURLConnection connection = (HttpURLConnection) new URI(url).toURL()
                                            .openConnection();
                                    connection.setRequestProperty("User-Agent",
                                            WebSettings.getDefaultUserAgent(reporter.context));
                                    // Connecting may take up to 10 s, and reading the response up
                                    // to 30 s.
                                    connection.setConnectTimeout(10000);
                                    connection.setReadTimeout(30000);
                                    connection.setDoOutput(true);
                                    connection.setRequestMethod("POST");
                                    connection.setRequestProperty("Content-Type", "application/protobuf");
                                    OutputStream outputStream = connection.getOutputStream();
                                    int bufferSize = event.getSerializedSize();
                                    Logger logger = CodedStream.LOGGER;
                                    // The stream buffer is the message size capped at 4096 bytes.
                                    // A 300-byte event gets 300 bytes; a 10,000-byte event gets
                                    // 4096.
                                    if (bufferSize > 4096) {
                                        bufferSize = 4096;
                                    }
                                    CodedStream stream = new CodedStream(outputStream, bufferSize);
                                    event.writeTo(stream);
                                    // A flush is needed only while bytes are still buffered.
                                    if (stream.position > 0) {
                                        stream.flush();
                                    }
                                    int responseCode = connection.getResponseCode();
                                    // Any code other than 200 or 204 puts the event back on the
                                    // queue.
                                    if (responseCode != 200 && responseCode != 204) {
                                        // The "\\A" delimiter makes next() return the whole error
                                        // stream as one token.
                                        Log.w("UserMessagingPlatform",
                                                "Fail to ping metrics reporting URL: Http error code - "
                                                + responseCode + ".\n" + (connection.getErrorStream() != null
                                                ? new Scanner(connection.getErrorStream()).useDelimiter("\\A")
                                                .next() : null));
                                        ((Queue) pendingEvents.get()).add(event);
                                    }
                                } catch (IOException e) {
                                    // A network failure puts the event back on the queue.
                                    Log.w("UserMessagingPlatform",
                                            "Fail to ping metrics reporting URL: "
                                            .concat(String.valueOf(e.getMessage())));
                                    ((Queue) pendingEvents.get()).add(event);
                                } catch (URISyntaxException e) {
                                    // An invalid URL drops the event; it is not put back.
                                    Log.w("UserMessagingPlatform",
                                            "Metrics reporting URL " + url + " is not valid: " + e.getMessage());
                                }
                            }
                        }
                    }
                    return;
                }
                */
                return;
            case 17:
                // library-internal, no public API here:
                /*
                fireTimeout();
                return;
                */
                return;
            case 18:
                // library-internal, no public API here:
                /*
                notifyCallback();
                return;
                */
                return;
            case 19:
                // library-internal, no public API here (Firebase analytics upload):
                /*
                ((UploadController) ((UploadTrigger) this.payload).controller).runPendingWork();
                return;
                */
                return;
            case 20:
                // library-internal, no public API here:
                /*
                clearExpiredAppSetId();
                return;
                */
                return;
            case 21:
                // library-internal, no public API here (Firebase analytics service):
                /*
                {
                    ServiceClient client = ((ServiceConnectionHandler) this.payload).client;
                    // The ComponentName for the measurement service is built from the host
                    // context.
                    client.onServiceDisconnected(new ComponentName(((MeasurementHost) client.host).context, "com.google.android.gms.measurement.AppMeasurementService"));
                    return;
                }
                */
                return;
            case 22:
                // library-internal, no public API here (Firebase analytics service):
                /*
                {
                    ServiceClient client = ((ServiceConnectionHandler) ((PendingServiceTask) this.payload).handler).client;
                    WorkerThread worker = ((MeasurementHost) client.host).worker;
                    MeasurementHost.ensureInitialized(worker);
                    // The client work is posted to the measurement worker thread rather than run
                    // here.
                    worker.post(new ClientTask(client, 0));
                    return;
                }
                */
                return;
            case 23:
                // library-internal, no public API here:
                /*
                onAppBackgrounded();
                return;
                */
                return;
            case 24:
                // library-internal, no public API here:
                /*
                initializeUploadController();
                return;
                */
                return;
            case 25:
                // Kind 25 expects an ExecutionException. Its cause is rethrown unchecked on
                // whichever thread runs this task.
                throw new RuntimeException(((ExecutionException) this.payload).getCause());
            case 26:
                // library-internal, no public API here (futures):
                /*
                {
                    PendingFuture future = (PendingFuture) this.payload;
                    try {
                        FutureUtils.getDone(future);
                    } catch (ExecutionException e) {
                        // Rethrow the failure on the main thread
                        DispatchTask2 task = new DispatchTask2(25, e);
                        // Posting to the main handler makes the failure surface on the main thread
                        // instead of ending here.
                        MainThreadUtil.getHandler().post(task);
                    }
                    return;
                }
                */
                return;
            case 27:
                // library-internal, no public API here:
                /*
                registerFlagListener();
                return;
                */
                return;
            case 28:
                // library-internal, no public API here:
                /*
                loadStorageInfo();
                return;
                */
                return;
            default:
                {
                    ConsentCallbackPair pair = (ConsentCallbackPair) this.payload;
                    ConsentInfo consentInfo = (ConsentInfo) pair.first;
                    ConsentManager manager = (ConsentManager) pair.second;
                    Log.d("TAG",
                            "Consent successfully initialized \n Is Consent Form Available: "
                            + (consentInfo.formSource.cachedForm.get() != null));
                    Integer consentStatus = null;
                    ConsentInfo info = (ConsentInfo) manager.consentInfo;
                    if (info != null) {
                        boolean initialized;
                        synchronized (info.lock) {
                            initialized = info.initialized;
                        }
                        // consentStatus is null without consent info, 0 while it is not
                        // initialized, and otherwise the stored status.
                        consentStatus = !initialized ? 0 : info.store.preferences.getInt("consent_status", 0);
                    }
                    ConsentInfo info2 = (ConsentInfo) manager.consentInfo;
                    // Mapping: no info gives 0; not initialized or "UNKNOWN" gives 1;
                    // "NOT_REQUIRED" gives 2; "REQUIRED" gives 3. Any other stored text goes to
                    // Failures.illegalArgument and then gives 0.
                    int requirementStatus;
                    if (info2 != null) {
                        boolean initialized;
                        synchronized (info2.lock) {
                            initialized = info2.initialized;
                        }
                        if (initialized) {
                            String string = info2.store.preferences.getString("privacy_options_requirement_status", "UNKNOWN");
                            if (string == null) {
                                Objects.requireNonNull(string, "Name is null");
                                requirementStatus = 0;
                            } else if (!string.equals("UNKNOWN")) {
                                if (string.equals("NOT_REQUIRED")) {
                                    requirementStatus = 2;
                                } else if (string.equals("REQUIRED")) {
                                    requirementStatus = 3;
                                } else {
                                    throw new IllegalArgumentException("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus."
                                            .concat(string));
                                    // unreachable after the throw:
                                    /*
                                    requirementStatus = 0;
                                    */
                                }
                            } else {
                                requirementStatus = 1;
                            }
                        } else {
                            requirementStatus = 1;
                        }
                    } else {
                        requirementStatus = 0;
                    }
                    boolean required = requirementStatus == 3;
                    if (manager.listener != null) {
                        Log.d("TAG", "onPolicyStatus: required:" + required);
                    }
                    // Only consent status 2 shows the form. Every other value, null included,
                    // reports to the listener with isConsentObtained().
                    if (consentStatus == null || consentStatus.intValue() != 2) {
                        if ((consentStatus == null || consentStatus.intValue() != 3)
                                && (consentStatus == null || consentStatus.intValue() != 1)) {
                            CompositeCallback listener = (CompositeCallback) manager.listener;
                            if (listener != null) {
                                listener.onConsentFinished(manager.isConsentObtained());
                            }
                        } else {
                            CompositeCallback listener = (CompositeCallback) manager.listener;
                            if (listener != null) {
                                listener.onConsentFinished(manager.isConsentObtained());
                            }
                        }
                    } else {
                        // Consent is required: build and show the consent form
                        SplashActivity activity = (SplashActivity) manager.activity;
                        FormCallback onLoaded = new FormCallback(manager);
                        FormCallback onFailed = new FormCallback(manager);
                        // the consent SDK's loadConsentForm, inlined by R8 (internal types); the public UserMessagingPlatform.loadConsentForm does it:
                        /*
                        // The current time is queued on the reporter before the form is built.
                        ConsentComponent component = ConsentComponent.get(activity);
                        ((Queue) ((MetricsReporter) ((LazyProvider) component.reporterProvider).get()).timestamps.get()).add(System.currentTimeMillis());
                        FormManager formManager = (FormManager) ((LazyProvider) component.formManagerProvider).get();
                        Handler mainHandler = MainLooperHandler.HANDLER;
                        // The form is built only on the main looper; any other thread goes to
                        // Failures.illegalState.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            FormConfig formConfig = (FormConfig) formManager.cachedForm.get();
                            // Without a cached form config, the failure callback runs and nothing
                            // is built.
                            if (formConfig == null) {
                                onFailed.onFailure(new zzg(3, "No available form can be built.").a());
                            } else {
                                ConsentComponent owner = (ConsentComponent) ((ValueHolder) formManager.componentProvider.get()).value;
                                InstanceProvider application = (InstanceProvider) owner.application;
                                LazyProvider appProvider = LazyProvider.of(new ProviderFactory(14, application));
                                InstanceProvider configProvider = new InstanceProvider(formConfig);
                                DelegateHolder holder = new DelegateHolder(21, false);
                                InstanceProvider application1 = (InstanceProvider) owner.application;
                                LazyProvider consentProvider = (LazyProvider) owner.consentProvider;
                                ExecutorSet executors = (ExecutorSet) owner.executors;
                                LazyProvider contextProvider = (LazyProvider) owner.contextProvider;
                                FormBuilder builder = new FormBuilder(application1, appProvider, consentProvider, executors, holder, contextProvider);
                                CompositeCallback callback = new CompositeCallback(appProvider, builder, 18, false);
                                LazyProvider handlerProvider = (LazyProvider) owner.handlerProvider;
                                LazyProvider reporterProvider = (LazyProvider) owner.reporterProvider;
                                LazyProvider loaderProvider = LazyProvider.of(new FormFactory(application1, handlerProvider, appProvider, contextProvider, configProvider, callback, reporterProvider));
                                // The loader delegate may be set only once; a second attempt goes
                                // to Checks.alreadySet.
                                if ((LazyProvider) holder.delegate == null) {
                                    holder.delegate = loaderProvider;
                                    FormLoader loader = (FormLoader) holder.get();
                                    loader.load(onLoaded, onFailed);
                                } else {
                                    Checks.alreadySet();
                                }
                            }
                        } else {
                            Failures.illegalState("Method must be call on main thread.");
                        }
                        */
                        UserMessagingPlatform.loadConsentForm(activity, onLoaded, onFailed);
                    }
                    return;
                }
        }
    }
}
