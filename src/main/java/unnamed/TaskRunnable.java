package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/* import androidx.work.impl.WorkDatabase; */
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlavex.player.service.BackgroundPlayerService;
import com.fenlavex.player.vault.DirectoryAllFragment;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs one of many small tasks chosen by taskType; payload and argument are cast to the types that
 * case expects, so a mismatched pair fails with ClassCastException at run time.
 */
public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object payload;
    public final Object argument;

    public TaskRunnable(Object payload, int taskType, Object argument) {
        this.taskType = taskType;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                EventTarget target = (EventTarget) payload;
                EventData data = (EventData) argument;
                target.handle(data);
                return;
                */
                return;
            }

            case 1: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                RequestFinishedListener observer = (RequestFinishedListener) payload;
                FinishedRequestInfo request = (FinishedRequestInfo) argument;
                // An observer's exception is logged, not rethrown, so one failing listener cannot
                // break the executor thread it runs on.
                try {
                    observer.onRequestFinished(request);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
                */
                return;
            }

            case 2: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                TaskCompletion closeable = (TaskCompletion) payload;
                Runnable runnable = (Runnable) argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    closeable.markDone();
                }
                */
                return;
            }

            case 3: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                SyncTaskHost host = (SyncTaskHost) payload;
                TaskRunnable2 task = (TaskRunnable2) argument;
                // The tracker is touched before the lock is taken; the task then runs only while
                // holding the lock holder's lock, after prepare.
                host.tracker.touch();
                LockHolder settableFuture = host.lockHolder;
                synchronized (settableFuture.lock) {
                    settableFuture.prepare();
                    task.run();
                }
                return;
                */
                return;
            }

            case 4: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                Context context = (Context) payload;
                AudioReadyCallback afChangeListener = (AudioReadyCallback) argument;
                // The audio manager is stored in a static field before the callback fires, so
                // onReady can rely on it being set.
                DurationFormatter.audioManager = (AudioManager) context.getSystemService("audio");
                afChangeListener.onReady();
                return;
                */
                return;
            }

            case 5: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                AudioEventRelay relay = (AudioEventRelay) payload;
                TrackConfig trackConfig = (TrackConfig) argument;
                AudioEventListener listener = relay.listener;
                String label = Labels.DEFAULT;
                ((PlayerComponentListener) listener).player.audioEvents.dispatch(trackConfig);
                return;
                */
                return;
            }

            case 6: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                AudioEventRelay relay = (AudioEventRelay) payload;
                DecoderStats counters = (DecoderStats) argument;
                // Empty block: waits until pending updates of the counters are visible.
                synchronized (counters) {
                }
                AudioEventListener listener = relay.listener;
                String label = Labels.DEFAULT;
                PlayerEventsHandler playerEventsHandler = ((PlayerComponentListener) listener).player.eventsHandler;
                PairValue pairValue = (PairValue) playerEventsHandler.mediaPeriods.reading;
                playerEventsHandler.sendEvent(playerEventsHandler.eventTimeFor(pairValue), 1013, new EventInvoker(2));
                return;
                */
                return;
            }

            case 7: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                EmojiMetadataRepo repo = (EmojiMetadataRepo) payload;
                AudioRouting audioRouting = (AudioRouting) argument;
                AudioDeviceInfo routedDevice = audioRouting.getRoutedDevice();
                // Only a non-null routed device is forwarded; the update is reposted to the repo's
                // handler as case 8.
                if (routedDevice != null) {
                    ((Handler) repo.handler).post(new TaskRunnable(repo, 8, routedDevice));
                    return;
                }
                return;
                */
                return;
            }

            case 8: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                EmojiMetadataRepo repo = (EmojiMetadataRepo) payload;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) argument;
                // With no routing listener attached, the device change is dropped.
                if (((RoutingListener) repo.listener) == null) {
                    return;
                }
                FutureResult futureResult = (FutureResult) repo.receiverRef;
                AudioCapsWatcher watcher = ((AudioOutput) futureResult.value).capsWatcher;
                if (watcher == null) {
                    return;
                }
                Object obj = watcher.routedDevice;
                AudioDeviceInfo currentDevice = (AudioDeviceInfo) obj;
                // Reporting the same device again is ignored, so capabilities are recomputed only
                // when the route really changes.
                if (currentDevice != null && audioDeviceInfo.equals((AudioDeviceInfo) obj)) {
                    return;
                }
                watcher.routedDevice = audioDeviceInfo;

                Context context = (Context) watcher.context;
                PlaybackAttributes mediaSessionListener = (PlaybackAttributes) watcher.attributes;
                List devices = watcher.getDeviceList();
                EncodingTable encodingTable = AudioCaps.ENCODING_TABLE;
                // Registering with a null receiver only returns the current sticky HDMI plug
                // intent, which may be null.
                Intent intent = context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
                watcher.onCapabilitiesChanged(AudioCaps.from(context, intent, mediaSessionListener, audioDeviceInfo, devices));
                return;
                */
                return;
            }

            case 9: {
                String videoPath = (String) payload;
                BackgroundPlayerService service = (BackgroundPlayerService) argument;
                int activeCount = BackgroundPlayerService.activeCount;
                kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef();
                try {
                    // Thumbnail kind 1 requests the smaller mini size; a failure leaves the value
                    // null and falls back to the launcher icon below.
                    holder.element = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (holder.element == null) {
                    holder.element = BitmapFactory.decodeResource(service.getResources(), R.drawable.ic_launcher_foreground);
                }
                service.largeIcon = (Bitmap) holder.element;
                // The notification is posted on the main thread as case 10, after the bitmap was
                // made off it.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(service, 10, holder));
                return;
            }

            case 10: {
                BackgroundPlayerService service = (BackgroundPlayerService) payload;
                kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) argument;
                int activeCount = BackgroundPlayerService.activeCount;
                Bitmap bitmap = (Bitmap) holder.element;
                Object systemService = service.getSystemService("notification");
                systemService.getClass();
                NotificationManager nm = (NotificationManager) systemService;
                Notification notification = service.buildNotification(bitmap);
                // A null notification means nothing is shown.
                if (notification != null) {
                    nm.notify(service.notificationId, notification);
                    return;
                }
                return;
            }

            case 11: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                AudioSessionState audioSessionState = (AudioSessionState) payload;
                StateTransform transform = (StateTransform) argument;
                Object obj = audioSessionState.state;
                // The state is replaced by the transform's result, and the notifier is built with
                // that new state.
                audioSessionState.state = transform.apply(obj);

                StateNotifier notifier = new StateNotifier(audioSessionState, audioSessionState.state, 1);
                HandlerThreadWrapper handlerThreadWrapper = (HandlerThreadWrapper) audioSessionState.callbackThread;
                Thread thread = handlerThreadWrapper.handler.getLooper().getThread();
                // The notifier is posted only while the callback thread is alive; after it dies
                // the change is not reported.
                if (thread.isAlive()) {
                    handlerThreadWrapper.post(notifier);
                    return;
                }
                return;
                */
                return;
            }

            case 12: {
                BlockingWebViewClient callback = (BlockingWebViewClient) payload;
                String displayUrl = (String) argument;
                BrowserFragment browserFragment = callback.fragment;
                TextView urlBox = browserFragment.urlBox;
                if (urlBox != null) {
                    urlBox.setText(displayUrl);
                }
                browserFragment.currentUrl = displayUrl;
                // Shorts mode keeps its own layout; the loading indicator is shown only while not
                // playing and no offline overlay is up.
                if (browserFragment.isShortsMode) {
                    browserFragment.enterShortsMode();
                    if (!browserFragment.isOfflineOverlayVisible()) {
                        browserFragment.setLoadingVisible(!browserFragment.isPlaying);
                    }
                } else {
                    if (displayUrl != null) {
                        String lowerUrl = displayUrl.toLowerCase();
                        // A youtube.com URL with "/shorts" hides the top bar, or the layout when
                        // there is no bar, shows the back button and hides progress.
                        if (lowerUrl.contains("youtube.com") && lowerUrl.contains("/shorts")) {
                            AppBarLayout appBarLayout = browserFragment.appBar;
                            if (appBarLayout != null) {
                                appBarLayout.setVisibility(8);
                            } else {
                                View view = browserFragment.constraintLayout;
                                if (view != null) {
                                    view.setVisibility(4);
                                }
                            }
                            ImageView imageView = browserFragment.backButton;
                            if (imageView != null) {
                                imageView.setVisibility(0);
                            }
                            View progressView = browserFragment.loadingProgress;
                            if (progressView != null) {
                                progressView.setVisibility(8);
                                return;
                            }
                            return;
                        }
                    }
                    // Any other URL, including null, restores the normal bar, layout and progress,
                    // and hides the back button.
                    AppBarLayout appBar = browserFragment.appBar;
                    if (appBar != null) {
                        appBar.setVisibility(0);
                    }
                    View layoutView = browserFragment.constraintLayout;
                    if (layoutView != null) {
                        layoutView.setVisibility(0);
                    }
                    ImageView backButton = browserFragment.backButton;
                    if (backButton != null) {
                        backButton.setVisibility(8);
                    }
                    View loadingView = browserFragment.loadingProgress;
                    if (loadingView != null) {
                        loadingView.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            }

            case 13: {
                PlaybackBridge playbackBridge = (PlaybackBridge) payload;
                String state = (String) argument;
                playbackBridge.playback.onPlaybackState(state);
                return;
            }

            case 14: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                WorkScheduler workManagerImpl = (WorkScheduler) payload;
                UUID id = (UUID) argument;
                ViewModelUtils.cancel(workManagerImpl, id.toString());
                return;
                */
                return;
            }

            case 15: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                WorkDatabase workDatabase = (WorkDatabase) payload;
                WorkScheduler scheduler = (WorkScheduler) argument;
                WorkSpecStore dao = workDatabase.v();
                WorkQuery transactionLambda = new WorkQuery(8);
                // Looks up work IDs in a blocking transaction, then cancels each one with the
                // scheduler.
                List<String> idStrs = (List<String>) DatabaseTransactions.runBlocking(dao.database, true, false, transactionLambda);
                for (String workId : idStrs) {
                    ViewModelUtils.cancel(scheduler, workId);
                }
                return;
                */
                return;
            }

            case 16: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                DeferredProvider provider = (DeferredProvider) payload;
                ValueProvider deferred = (ValueProvider) argument;
                Object unsafeProvider = DeferredProvider.EMPTY;
                Object currentDelegate = provider.delegate;
                // provide may succeed only once; the first call swaps the EMPTY delegate under the
                // lock and notifies the handler outside it.
                if (currentDelegate == unsafeProvider) {
                    DeferredHandler handler;
                    synchronized (provider) {
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = deferred;
                    }
                    handler.onProvided(deferred);
                } else {
                    Preconditions.illegalState("provide() can be called only once.");
                }
                return;
                */
                return;
            }

            case 17: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                ProviderSet providerSet = (ProviderSet) payload;
                ValueProvider depProvider = (ValueProvider) argument;
                synchronized (providerSet) {
                    // Until values exist, providers are queued; afterwards each is resolved at
                    // once, all under the set's lock.
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(depProvider);
                    } else {
                        providerSet.values.add(depProvider.get());
                    }
                }
                return;
                */
                return;
            }

            case 18: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                DrawableCache drawableCache = (DrawableCache) payload;
                DrawableLoader loader = (DrawableLoader) argument;
                drawableCache.runLoader(loader);
                return;
                */
                return;
            }

            case 19: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                List alarmListeners = (List) payload;
                AlarmNotification alarmNotificationEntity = (AlarmNotification) argument;
                for (AlarmListener listener : (List<AlarmListener>) alarmListeners) {
                    listener.onAlarm(alarmNotificationEntity.data);
                }
                return;
                */
                return;
            }

            case 20: {
                CopyViewModel viewModel = (CopyViewModel) payload;
                FragmentActivity baseActivity = (FragmentActivity) argument;

                LinkedList linkedList = viewModel.pendingQueue;
                int size = linkedList.size();
                // Synchronized so the list may be read by listeners while copying goes on.
                List<GalleryItem> movedList = Collections.synchronizedList(new ArrayList<>(size));
                long[] lastUpdate = {0L};

                Log.e("CopyViewModel", "start: " + viewModel.targetUri);
                DocumentFile copyTo = VaultFiles.fromTreeUri(baseActivity, viewModel.targetUri);
                Iterator it = linkedList.iterator();
                while (it.hasNext()) {
                    GalleryItem galleryItem = (GalleryItem) it.next();
                    Uri uri = galleryItem.uri;
                    Uri sidecarUri = galleryItem.noteFile;
                    Uri thumbUri = galleryItem.thumbnailUri;

                    boolean copied = false;
                    // An item whose path already ends in the target folder plus its name is
                    // skipped, as it would be copied onto itself.
                    if (uri.getLastPathSegment().equals(copyTo.getUri().getLastPathSegment() + "/" + galleryItem.displayName)) {
                        Log.e("FileStuff", "moveTo: can't copy " + uri.getLastPathSegment() + " to the same folder");
                    } else {
                        String newName = VaultFiles.newName();
                        DocumentFile target;
                        DocumentFile thumbTarget;
                        DocumentFile sidecarTarget = null;
                        int version = galleryItem.version;
                        int mediaType = galleryItem.type;
                        // Items below version 2 use the older naming, with the type tag and the
                        // ".stplayer" markers as prefixes; newer ones use suffixes.
                        if (version < 2) {
                            target = copyTo.createFile("", VaultFiles.typeTag(mediaType) + newName);
                            if (thumbUri != null) {
                                thumbTarget = copyTo.createFile("", ".stplayer.t.1-".concat(newName));
                            } else {
                                thumbTarget = null;
                            }
                            if (sidecarUri != null) {
                                sidecarTarget = copyTo.createFile("", ".stplayer.n.1-".concat(newName));
                            }
                        } else {
                            target = copyTo.createFile("", newName + VaultFiles.typeTag(mediaType));
                            if (thumbUri != null) {
                                thumbTarget = copyTo.createFile("", newName + "-t.stplayer");
                            } else {
                                thumbTarget = null;
                            }
                            if (sidecarUri != null) {
                                sidecarTarget = copyTo.createFile("", newName + "-n.stplayer");
                            }
                        }
                        // Thumbnail and sidecar are copied first; only the main file's result
                        // decides whether the item counts as copied.
                        if (target != null) {
                            if (thumbTarget != null) {
                                VaultFiles.copyFile(baseActivity, thumbUri, thumbTarget.getUri());
                            }
                            if (sidecarTarget != null) {
                                VaultFiles.copyFile(baseActivity, sidecarUri, sidecarTarget.getUri());
                            }
                            copied = VaultFiles.copyFile(baseActivity, uri, target.getUri());
                        } else {
                            Log.e("FileStuff", "copyTo: could not create file from " + uri);
                        }
                    }
                    if (copied) {
                        movedList.add(galleryItem);
                        movedList.size();
                        long time = System.currentTimeMillis();
                        long prev = lastUpdate[0];
                        // Progress is published at most every 20 ms.
                        if (time - prev > 20) {
                            lastUpdate[0] = System.currentTimeMillis();
                            // The percentage is rounded from copied over total, e.g. 3 of 8 gives
                            // 38.
                            CopyProgress progress = new CopyProgress(size, movedList.size() + 1, (int) Math.round((((movedList.size() + 0.0) / size) * 100.0)), null, null);
                            viewModel.getOrCreateHeaders().postValue(progress);
                        }
                    }
                }

                PickerResultCallback doneListener = viewModel.listener;
                if (doneListener != null) {
                    Fragment fragment = doneListener.fragment;
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        boolean isDestroyed = activity.isDestroyed();
                        if (!isDestroyed) {
                            // Runs on the UI thread only when the host activity exists and is not
                            // destroyed.
                            activity.runOnUiThread(new ProDialogTask(7, fragment));
                        }
                    }
                }

                GalleryModel browser = viewModel.callback;
                if (browser != null) {
                    browser.onOperationDone(movedList);
                }
                // Clears the flag that marks the copy as active.
                viewModel.cancelled.set(false);
                return;
            }

            case 21: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                CrashReporter crashReporter = (CrashReporter) payload;
                String style = (String) argument;
                crashReporter.setValue(style, Boolean.FALSE);
                return;
                */
                return;
            }

            case 22: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                ThreadSettings priorityRunnable = (ThreadSettings) payload;
                Runnable runnable = (Runnable) argument;
                // Priority and optional StrictMode policy apply to the current thread before the
                // wrapped runnable runs.
                android.os.Process.setThreadPriority(priorityRunnable.priority);
                StrictMode.ThreadPolicy threadPolicy = priorityRunnable.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
                */
                return;
            }

            case 23: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                SessionReservation sampleHolder = (SessionReservation) payload;
                MediaFormat2 format = (MediaFormat2) argument;

                DrmSessionHub exoPlayer = sampleHolder.manager;
                // A session is acquired only while the manager is prepared and the reservation was
                // not released in the meantime.
                if (exoPlayer.prepareCount != 0) {
                    if (!sampleHolder.released) {
                        Looper looper = exoPlayer.playbackLooper;
                        looper.getClass();
                        sampleHolder.session = exoPlayer.acquireSession(looper, sampleHolder.events, format, false);
                        exoPlayer.reservations.add(sampleHolder);
                        return;
                    }
                    return;
                }
                return;
                */
                return;
            }

            case 24: {
                // no class in the tree holds these names (and nothing posts case 24 or 25), kept as recovered
                /*
                SuggestionController suggestionController = (SuggestionController) payload;
                Uri queryUri = (Uri) argument;
                // The request is cleared as pending first; it loads only if the key is still the
                // active one or the load is forced.
                suggestionController.pending = false;
                if (suggestionController.key.equals(suggestionController.owner.activeKey) || suggestionController.forced) {
                    suggestionController.load(queryUri);
                    return;
                }
                return;
                */
                return;
            }

            case 25: {
                // no class in the tree holds these names (and nothing posts case 24 or 25), kept as recovered
                /*
                BookmarkController bookmarkController = (BookmarkController) payload;
                BookmarkEntry item = (BookmarkEntry) argument;
                BookmarkHost bookmarkHost = (BookmarkHost) bookmarkController.host;
                bookmarkHost.store.add(item);
                return;
                */
                return;
            }

            case 26: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                Callable callable = (Callable) payload;
                FutureResult futureResult = (FutureResult) argument;
                SettableResult future = (TaskFuture) futureResult.value;
                try {
                    // Any exception from the callable completes the future exceptionally instead
                    // of escaping.
                    future.set(callable.call());
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
                */
                return;
            }

            case 27: {
                DeleteViewModel copyRestoreViewModel = (DeleteViewModel) payload;
                FragmentActivity activity = (FragmentActivity) argument;

                LinkedList queue = copyRestoreViewModel.queue;
                int queueSize = queue.size();
                List<GalleryItem> syncList = Collections.synchronizedList(new ArrayList(queueSize));
                ConcurrentLinkedQueue concQueue = new ConcurrentLinkedQueue(queue);
                AtomicLong atomicLong = new AtomicLong(0L);

                // Fewer than 4 items use one worker; otherwise four workers share the concurrent
                // queue.
                int threadCount = queue.size() < 4 ? 1 : 4;
                long[] lastProgressUpdate = {0L};
                CopyProgressCallback progressCallback = new CopyProgressCallback(copyRestoreViewModel, lastProgressUpdate, syncList, atomicLong);

                ArrayList threads = new ArrayList(threadCount);
                for (int t = 0; t < threadCount; t++) {
                    CopyWorker worker = new CopyWorker(copyRestoreViewModel, concQueue, activity, syncList, progressCallback, atomicLong, 2);
                    Thread thread = new Thread(worker);
                    threads.add(thread);
                    thread.start();
                }

                int tSize = threads.size();
                int index = 0;
                // Waits for every worker; an interrupt is only printed, so callbacks may fire
                // before that worker ends.
                while (index < tSize) {
                    Object obj = threads.get(index);
                    index++;
                    Thread worker = (Thread) obj;
                    try {
                        worker.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                ProgressListener tabConfigurator = copyRestoreViewModel.progressListener;
                if (tabConfigurator != null) {
                    tabConfigurator.onDone(syncList);
                }
                GalleryModel browser = copyRestoreViewModel.callback;
                if (browser != null) {
                    browser.onOperationDone(syncList);
                }
                // Reset only after both listeners have been told.
                copyRestoreViewModel.running.set(false);
                return;
            }

            case 28: {
                DirectoryAllFragment baseFragment = (DirectoryAllFragment) payload;
                LinkedList files = (LinkedList) argument;
                baseFragment.showLoading(false);
                int fileCount = files.size();
                // Fast scrolling is enabled for more than 60 files.
                if (fileCount > 60) {
                    baseFragment.binding.fileList.setFastScrollEnabled(true);
                }
                GalleryListener browserViewModel = baseFragment.browserViewModel;
                // Items are added only on the first load, so repeated results do not duplicate the
                // lists or adapters.
                if (!browserViewModel.loaded) {
                    browserViewModel.items.addAll(files);
                    baseFragment.browserViewModel.loaded = true;
                    RecyclerView.Adapter mediaAdapter = baseFragment.mediaAdapter;
                    int mediaCount = files.size();
                    mediaAdapter.notifyItemRangeInserted(0, mediaCount);
                    RecyclerView.Adapter pagerAdapter = baseFragment.pagerAdapter;
                    int pagerCount = files.size();
                    pagerAdapter.notifyItemRangeInserted(0, pagerCount);
                    return;
                }
                return;
            }

            default: {
                DirectoryBaseFragment fragment = (DirectoryBaseFragment) payload;
                Uri folder = (Uri) argument;
                FragmentActivity activity = fragment.getActivity();
                // Files are listed only while the fragment can still change state; the result goes
                // to the UI thread.
                if (activity != null && fragment.isStateSafe()) {
                    ArrayList files = VaultFiles.listFiles(activity, folder, true);
                    TaskRunnable2 task = new TaskRunnable2(fragment, 0, files);
                    activity.runOnUiThread(task);
                } else {
                    Log.e("DirectoryBaseFragment", "findFilesIn: not safe, return");
                }
                return;
            }
        }
    }
}
