package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.IntentSender;
import android.icu.text.DecimalFormat;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.Trace;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/* import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService; */
import com.google.android.material.button.MaterialButton;
/* import com.google.firebase.messaging.FirebaseMessaging; */
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.vault.DirectoryFragment;
import com.strstudioapps.player.stplayer.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

// Runs one of several deferred actions, selected by caseId.
public final class TaskRunnable2 implements Runnable {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public TaskRunnable2(Object target, int caseId, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixed to case 28, which runs the given task with no other work. The responseContext
     * parameter is not stored.
     */
    // media3 session internals, kept as recovered: no public API
    /*
    public TaskRunnable2(SessionOwner owner, ResponseContext responseContext, Runnable task) {
        this.caseId = 28;
        this.target = owner;
        this.argument = task;
    }
    */

    @Override
    public final void run() {

        int i = caseId;
        switch(i) {
            case 0: {
                DirectoryBaseFragment directoryBase = (DirectoryBaseFragment)this.target;
                ArrayList<GalleryItem> list = (ArrayList)this.argument;
                directoryBase.showLoading(false);

                // Both the loaded check and the insertion run under LOCK, so a list delivered
                // twice is added only once.
                synchronized (DirectoryBaseFragment.LOCK)  {
                    GalleryListener viewModel = directoryBase.browserViewModel;
                    if (!viewModel.loaded) {
                        viewModel.items.addAll(list);
                        directoryBase.browserViewModel.loaded = true;
                        RecyclerView.Adapter adapter = directoryBase.mediaAdapter;
                        int count = list.size();
                        // Both adapters read the same items, so each is told about the same range
                        // starting at 0.
                        adapter.notifyItemRangeInserted(0, count);
                        adapter = directoryBase.pagerAdapter;
                        count = list.size();
                        adapter.notifyItemRangeInserted(0, count);
                        directoryBase.updateFastScroll();
                    }
                    return;
                }
            }

            case 1: {
                DirectoryFragment directoryFragment = (DirectoryFragment) this.target;
                GalleryItem newItem = (GalleryItem) this.argument;
                synchronized (DirectoryBaseFragment.LOCK) {
                    // The append and the notify at size() - 1 must stay under one lock. Otherwise
                    // a concurrent add could shift the index that gets reported.
                    directoryFragment.browserViewModel.items.add(newItem);

                    RecyclerView.Adapter mediaAdapter = directoryFragment.mediaAdapter;
                    int pos = directoryFragment.browserViewModel.items.size() - 1;

                    mediaAdapter.notifyItemRangeInserted(pos, 1);
                }
                return;
            }

            case 2: {
                DirectoryFragment directoryFragment2 = (DirectoryFragment) this.target;
                ArrayList<GalleryItem> galleryList = (ArrayList) this.argument;

                // The first item is opened only when nothing is shown yet and the shared list has
                // items.
                if (directoryFragment2.pagerAdapter == null && !directoryFragment2.browserViewModel.items.isEmpty()) {
                    directoryFragment2.showPreview(0, false, false);
                }

                // With vault folders listed, the "All" entry leads to the files of all of them.
                if (!galleryList.isEmpty()) {
                    directoryFragment2.addAllEntry();
                }
                // Empty-view visibility follows this batch, not the whole shared list.
                directoryFragment2.binding.emptyView.setVisibility(galleryList.isEmpty() ? View.VISIBLE : View.GONE);
                directoryFragment2.showLoading(false);
                break;
            }
            case 3: {
                Fragment baseFragment = (DirectoryFragment) this.target;
                String path = (String) this.argument;
                ActionBar pagerView = ((AppCompatActivity) baseFragment.requireActivity()).getSupportActionBar();
                if (pagerView != null) {
                    pagerView.setTitle(path);
                }

                return;
            }
            case 4: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                AudioSessionHolder audioSessionHolder = (AudioSessionHolder) this.target;
                PlaybackInfoUpdate eventTime = (PlaybackInfoUpdate) this.argument;

                // operationAcks from this update is subtracted from pendingAcks. The snapshot is
                // applied only once every outstanding operation has been acknowledged, which is
                // when the count reaches zero.
                audioSessionHolder.pendingAcks -= eventTime.operationAcks;

                // A discontinuity is remembered across updates. If acks are still pending, the
                // reason survives until a later update brings the count to zero.
                if (eventTime.positionDiscontinuity) {
                    audioSessionHolder.pendingDiscontinuityReason = eventTime.discontinuityReason;
                    audioSessionHolder.hasPendingDiscontinuity = true;
                }

                int windowIndex = -1;

                if (audioSessionHolder.pendingAcks == 0) {
                    MediaTimeline newTimeline = ((PlaybackSnapshot)eventTime.playbackInfo).timeline;

                    // If the timeline goes from non-empty to empty, the masking index is set to -1
                    // and the masking position to 0, because no window exists any more.
                    if (!audioSessionHolder.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        audioSessionHolder.maskingWindowIndex = windowIndex;
                        audioSessionHolder.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((CompositeTimeline)newTimeline).timelines);
                        // Each child timeline is assigned by index to a source holder. The two
                        // lists must have the same length, or checkState fails.
                        ObjectPool.checkState(timelines.size() == audioSessionHolder.sourceHolders.size());
                        for (int i2 = 0; i2 < timelines.size(); i2++) {
                            ((SourceHolder) audioSessionHolder.sourceHolders.get(i2)).timeline = (MediaTimeline)timelines.get(i2);
                        }
                    }

                    boolean positionDiscontinuity;
                    long discontinuityPositionMs;
                    if (audioSessionHolder.hasPendingDiscontinuity) {
                        // A discontinuity is reported only when at least one timeline is non-empty
                        // and either the period or the position changed. A discontinuity flagged
                        // while both are empty is dropped.
                        boolean bothEmpty = ((PlaybackSnapshot)eventTime.playbackInfo).timeline.isEmpty() && audioSessionHolder.playbackInfo.timeline.isEmpty();
                        boolean periodChanged = !((PlaybackSnapshot)eventTime.playbackInfo).periodId.sameAs(audioSessionHolder.playbackInfo.periodId);
                        boolean positionChanged = ((PlaybackSnapshot)eventTime.playbackInfo).discontinuityStartUs != audioSessionHolder.playbackInfo.positionUs;
                        positionDiscontinuity = !bothEmpty && (periodChanged || positionChanged);
                        if (positionDiscontinuity) {
                            windowIndex = audioSessionHolder.currentWindowIndex();
                            // Ad periods and empty timelines keep the raw discontinuityStartUs.
                            // Otherwise the period's offsetInWindowUs is added to turn the period
                            // position into a window position, for example 2_000_000 + 500_000 =
                            // 2_500_000.
                            if (newTimeline.isEmpty() || ((PlaybackSnapshot)eventTime.playbackInfo).periodId.isAd()) {
                                discontinuityPositionMs = ((PlaybackSnapshot)eventTime.playbackInfo).discontinuityStartUs;
                            } else {
                                PlaybackSnapshot playerInfo = (PlaybackSnapshot)eventTime.playbackInfo;
                                PairValue periodId = playerInfo.periodId;
                                long periodPositionUs = playerInfo.discontinuityStartUs;
                                Object periodUid = periodId.uid;
                                TimelinePeriod period = audioSessionHolder.period;
                                newTimeline.lookupPeriod(periodUid, period);
                                discontinuityPositionMs = periodPositionUs + period.offsetInWindowUs;
                            }
                        } else {
                            // Long.MIN_VALUE + 1 is the "no position" value passed when there is
                            // no discontinuity.
                            discontinuityPositionMs = -9223372036854775807L;
                        }
                    } else {
                        discontinuityPositionMs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // The flag is cleared before the update, so each reported discontinuity is
                    // applied exactly once.
                    audioSessionHolder.hasPendingDiscontinuity = false;
                    audioSessionHolder.updatePlaybackInfo((PlaybackSnapshot)eventTime.playbackInfo, 1, positionDiscontinuity, audioSessionHolder.pendingDiscontinuityReason, discontinuityPositionMs, windowIndex, false);
                }
                return;
                */
                return;
            }

            case 5:

                {
                    ScannerViewModel scannerViewModel = (ScannerViewModel) this.target;
                    FragmentActivity baseActivity = (FragmentActivity) this.argument;
                    DelegateHolder holder = DelegateHolder.obtain();
                    LinkedList<GalleryItem> files = scannerViewModel.selectedItems;
                    int total = files.size();

                    // A synchronized list is used because processFile callbacks may add to it from
                    // other threads. CompletionTracker is given the total count so it can tell
                    // when every file has reported.
                    List<GalleryItem> list = Collections.synchronizedList(new ArrayList<>(total));
                    final long[] totalSize = {0};
                    CompletionTracker onComplete = new CompletionTracker(total, scannerViewModel, totalSize, list);

                    for (GalleryItem galleryItem : files) {
                        SessionNotifier callback = new SessionNotifier(list, galleryItem, onComplete, 9, false);

                        NavigationUtils.decryptAndExport(baseActivity, galleryItem.uri, scannerViewModel.destination, galleryItem,
                                VaultFiles.typeCategory(galleryItem.type) == 3,
                                galleryItem.version, (char[]) holder.delegate, callback);
                    }

                    // The list is handed over right after the files are queued, so consumers can
                    // see it before all callbacks have finished.
                    ProgressListener tabConfigurator = scannerViewModel.progressListener;
                    if (tabConfigurator != null) {
                        tabConfigurator.onDone(list);
                    }

                    GalleryModel galleryModel = scannerViewModel.listener;
                    if (galleryModel != null) {
                        galleryModel.onOperationDone(list);
                    }

                    // Clearing running lets the next scan start.
                    scannerViewModel.running.set(false);
                    return;
                }

            case 6: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                IntentReceiver receiver = (IntentReceiver) this.target;
                Intent intent = (Intent) this.argument;
                receiver.handle(intent);
                break;
                */
                return;
            }

            case 7: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                ResultSource source = (ResultSource) this.argument;
                try {
                    // Any exception from the call is handed to the result source instead of being
                    // thrown on this thread.
                    source.setResult(messaging.a());
                } catch (Exception e) {
                    source.setException(e);
                }
                break;
                */
                return;
            }

            case 8: {
                RecyclerView.Adapter recyclerAdapter = (GalleryAdapter) this.target;
                GalleryViewHolder holder = (GalleryViewHolder) this.argument;
                int position = holder.getBindingAdapterPosition();
                // Payload 3 asks for a partial rebind of the one item instead of a full rebind.
                Integer adapterCallback = 3;

                recyclerAdapter.notifyItemRangeChanged(position, 1, adapterCallback);

                return;
            }
            case 9: {
                Activity activity = (Activity) this.target;
                Exception error = (Exception) this.argument;

                Toast.makeText(activity, activity.getString(R.string.gallery_file_not_exported, new Object[] { error.getMessage() }), Toast.LENGTH_SHORT).show();
                return;
            }

            case 10: {

                Activity activity = (Activity) this.target;
                Uri uri = (Uri) this.argument;

                Toast.makeText(activity, activity.getString(R.string.gallery_file_exported, new Object[] { VaultFiles.getDisplayPath(uri) }), Toast.LENGTH_SHORT).show();
                return;
            }

            case 11: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                PlaylistTracker tracker = (PlaylistTracker) this.target;
                String m = (String) this.argument;

                ObjectPool.checkState(tracker.started);
                tracker.pending.remove(m);
                if (tracker.current != null) {
                    tracker.refresh(-9223372036854775807L);
                }

                return;
                */
                return;
            }

            case 12: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                PlaylistLoader loader = (PlaylistLoader) this.target;
                LoadRequest request = (LoadRequest) this.argument;

                ControlsPresenter controlsPresenter = loader.controlsPresenter;
                Uri requestedUri = request.uri;
                PlaylistBundle loadedData = (PlaylistBundle) ((PlaylistHolder)controlsPresenter.owner).tracker.bundles.get(requestedUri);

                if (loadedData != null) {
                    loadedData.reload(requestedUri, true);
                }

                return;
                */
                return;
            }

            case 13: {

                HomeFragment hf = (HomeFragment)this.target;
                Function1 forEach = (Function1)this.argument;
                ActivityHomeBinding binding = hf.binding;

                if (binding != null) {
                    RecyclerView recyclerView = binding.recyclerView;
                    if (recyclerView != null) {
                        forEach.invoke(recyclerView);
                    }
                }
                return;
            }

            case 14: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                BillingClientHolder bp = (BillingClientHolder)this.target;
                Map purchasesStatus = (Map) this.argument;
                // Status listeners are all notified before purchase listeners. Both receive the
                // same map.
                Iterator<PurchaseStatusListener> purchasesStatusListener = ((ArrayList<PurchaseStatusListener>) bp.statusListeners).iterator();

                while (purchasesStatusListener.hasNext()) {
                    purchasesStatusListener.next().onStatusChanged(purchasesStatus);
                }

                Iterator<PurchasesListener> purchasesListener = ((ArrayList<PurchasesListener>) bp.purchaseListeners).iterator();
                while (purchasesListener.hasNext()) {
                    purchasesListener.next().onPurchasesUpdated(purchasesStatus);
                }
                return;
                */
                return;
            }

            case 15: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                BlockingCall call = (BlockingCall) this.target;
                ResultSource source = (ResultSource) this.argument;
                try {
                    source.setResult(call.call());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
                */
                return;
            }

            case 16: {
                SelectionState selectionState = (SelectionState) this.target;
                FragmentActivity baseActivity2 = (FragmentActivity) this.argument;
                LinkedList<GalleryItem> asBulk = selectionState.textItems;
                LinkedList<DocumentFile> atomicReference = selectionState.fileItems;
                AtomicBoolean interrupted = selectionState.cancelled;
                DelegateHolder passwordHolder = DelegateHolder.obtain();
                char[] delegate = (char[]) passwordHolder.delegate;

                // Nothing is imported without a non-empty password. The password is read again
                // before each file, so clearing it stops the loop partway through.
                if (delegate != null && delegate.length != 0) {
                    final DecimalFormat df = new DecimalFormat("0.00");
                    String formattedTotalSize = df.format(selectionState.total / 1000000.0);
                    // processedFiles starts at 1 so the progress text can show a 1-based current
                    // index. Every count reported to the callback therefore subtracts 1. For
                    // example, after 3 files the value is 4 and the callback gets 3.
                    final int[] processedFiles = {1};
                    final int[] failedFiles = {0};
                    final int[] skippedFiles = {0};
                    final double[] processedSize = {0};
                    final long[] lastSizeUpdateTime = {0};

                    int totalFiles = atomicReference.size();
                    totalFiles += asBulk.size();
                    ProgressReporter progress = new ProgressReporter(selectionState, lastSizeUpdateTime, totalFiles, processedFiles, processedSize, df, formattedTotalSize);
                    // The initial call with 0 shows progress before the first file is processed.
                    progress.reportProgress(0L);

                    ArrayList<Uri> failedUris = new ArrayList<>();
                    boolean reported = false;
                    Iterator<DocumentFile> fileIterator = atomicReference.iterator();

                    while (fileIterator.hasNext()) {
                        DocumentFile item = fileIterator.next();
                        // Cancellation is checked both through the thread interrupt flag and
                        // through the shared flag. When cancelled, the callback still gets the
                        // counts so far.
                        if (Thread.currentThread().isInterrupted() || interrupted.get()) {
                            GalleryModel callback = (GalleryModel) selectionState.callback;
                            if (callback != null && !reported) {
                                callback.onImportFinished(processedFiles[0] - 1, failedFiles[0], skippedFiles[0], selectionState.destinationUri, selectionState.finished);
                                reported = true;
                            }
                            Log.e("ImportViewModel", "startImport: interrupted, stop");
                            break;
                        }

                        // The default pair (false, false) counts the file as failed if importFile
                        // throws SecurityException.
                        Pair<Boolean, Boolean> pair = new Pair<>(false, false);

                        try {
                            delegate = (char[]) passwordHolder.delegate;
                            if (delegate == null || delegate.length == 0) {
                                break;
                            }
                            DocumentFile out = selectionState.targetDir;
                            pair = NavigationUtils.importEncryptedFile(baseActivity2, item, out, delegate, progress, interrupted);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }

                        // A cancel during a file leaves that file out of the counts.
                        if (interrupted.get()) {
                            break;
                        }

                        ++processedFiles[0];
                        processedSize[0] += (double) item.length();

                        // first == false counts as failed. first true with second false counts as
                        // skipped. Both true counts as success.
                        if (!(Boolean) pair.first) {
                            ++failedFiles[0];
                        } else if (!(Boolean) pair.second) {
                            ++skippedFiles[0];
                        }

                        // The source is deleted only after a successful import. Skipped files have
                        // first true, so they are deleted too.
                        if (selectionState.deleteAfterImport && pair.first) {
                            try {
                                Log.e("ImportViewModel", "URI = " + item.getUri());
                                Log.e("ImportViewModel", "Authority = " + item.getUri().getAuthority());

                                boolean wasDeleted = item.delete();
                                Log.d("ImportViewModel", "Delete result: " + wasDeleted + " File: " + item.getName());

                                // When the document delete fails, a ContentResolver delete is
                                // tried. Rows that still cannot be removed are collected so the
                                // user can be asked to approve deleting them.
                                if (!wasDeleted) {
                                    Uri uri = item.getUri();
                                    try {
                                        int i_delete = baseActivity2.getContentResolver().delete(uri, null, null);
                                        Log.d("ImportViewModel", "Deleted rows: " + i_delete);
                                        if (i_delete == 0) {
                                            failedUris.add(uri);
                                        }
                                    } catch (SecurityException e) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                                                e instanceof RecoverableSecurityException) {
                                            failedUris.add(uri);
                                        } else {
                                            Log.e("ImportViewModel", "Delete failed", e);
                                        }
                                    } catch (Exception e) {
                                        Log.e("ImportViewModel", "Delete failed", e);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("ImportViewModel", "Failed to delete file: " + item.getName(), e);
                            }
                        }
                    }

                    if (!failedUris.isEmpty()) {
                        // On API 30 and above, all failed URIs go into one system confirmation
                        // request. Request code 4147 identifies it in the result callback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                PendingIntent pendingIntent = MediaStore.createDeleteRequest(
                                        baseActivity2.getContentResolver(),
                                        failedUris
                                );
                                baseActivity2.startIntentSenderForResult(
                                        pendingIntent.getIntentSender(),
                                        4147, null, 0, 0, 0);
                            } catch (Exception e) {
                                Log.e("ImportViewModel", "Failed to create delete request", e);
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Для Android 10 - пробуем удалить напрямую
                            for (Uri uri : failedUris) {
                                try {
                                    baseActivity2.getContentResolver().delete(uri, null, null);
                                } catch (SecurityException e) {
                                    // On API 29 only the first recoverable failure launches its
                                    // user action, and the loop then stops. Any remaining URIs are
                                    // not retried here.
                                    if (e instanceof RecoverableSecurityException) {
                                        try {
                                            IntentSender intentSender = ((RecoverableSecurityException) e)
                                                    .getUserAction().getActionIntent().getIntentSender();
                                            baseActivity2.startIntentSenderForResult(
                                                    intentSender, 4147,
                                                    null, 0, 0, 0);
                                            break;
                                        } catch (IntentSender.SendIntentException e1) {
                                            e1.printStackTrace();
                                        }
                                        break;
                                    }
                                } catch (Exception e) {
                                    Log.e("ImportViewModel", "Delete failed on Android 10", e);
                                }
                            }
                        }
                    }

                    // Text items are processed after all files and after the delete request, and
                    // they share the same counters.
                    Iterator<GalleryItem> bulkIterator = asBulk.iterator();

                    while (bulkIterator.hasNext()) {
                        GalleryItem newItem = bulkIterator.next();
                        if (Thread.currentThread().isInterrupted() || interrupted.get()) {
                            GalleryModel callback = (GalleryModel) selectionState.callback;
                            if (callback != null && !reported) {
                                callback.onImportFinished(processedFiles[0] - 1, failedFiles[0], skippedFiles[0], selectionState.destinationUri, selectionState.finished);
                                reported = true;
                            }
                            Log.e("ImportViewModel", "startImport: interrupted, stop");
                            break;
                        }

                        delegate = (char[]) passwordHolder.delegate;
                        if (delegate == null || delegate.length == 0) {
                            break;
                        }

                        String text = newItem.text;
                        String pathName = newItem.getName();
                        DocumentFile out = selectionState.targetDir;

                        // This check cannot be true here, because the empty case already broke out
                        // just above.
                        if (delegate.length == 0) {
                            Log.e("ImportViewModel", "No password");
                            return;
                        }
                        if (pathName == null) {
                            pathName = VaultFiles.randomName();
                        }

                        // The output file is created before encryption. If encryption fails it is
                        // deleted and set to null, which marks the item as failed.
                        DocumentFile created = out.createFile("", pathName.concat("-x.stplayer"));

                        try {
                            NavigationUtils.writeEncryptedFile(baseActivity2, text, created, delegate, pathName.concat(".txt"));
                        } catch (GeneralSecurityException | IOException | JSONException e) {
                            Log.e("Encryption", "importTextToDirectory: failed " + e.getMessage());
                            e.printStackTrace();
                            created.delete();
                            created = null;
                        }
                        if (interrupted.get()) {
                            break;
                        }
                        ++processedFiles[0];
                        processedSize[0] += (double) newItem.size;
                        // Progress advances only for text items that succeeded. Failed ones are
                        // still counted as processed.
                        if (created == null) {
                            ++failedFiles[0];
                        } else {
                            progress.reportProgress(newItem.size);
                        }
                    }
                    Uri destUri = selectionState.destinationUri;
                    boolean finished = selectionState.finished;

                    ProgressListener listener;
                    if ((listener = (ProgressListener) selectionState.progressListener) != null) {
                        Fragment base = listener.fragment;
                        Activity parent;
                        // The dialog task is posted only while the activity is alive, so it is not
                        // posted to a destroyed activity.
                        if ((parent = base.getActivity()) != null && !parent.isDestroyed()) {
                            parent.runOnUiThread(new ProDialogTask(10, base));
                        }
                    }

                    GalleryModel resultCallback = (GalleryModel) selectionState.callback;
                    if (resultCallback != null && !reported) {
                        resultCallback.onImportFinished(processedFiles[0] - 1, failedFiles[0], skippedFiles[0], destUri, finished);
                    }

                    // The cancel flag is reset so the next import does not stop at once.
                    interrupted.set(false);
                    return;
                } else {
                    Log.e("ImportViewModel", "startImport: No password");
                }
                return;
            }

            case 17: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                String ID = (String) this.target;
                UploadRequest callback = (UploadRequest) this.argument;
                // The section opened here must be closed on both paths. If ending the section
                // throws, that error is attached to the original throwable, which is then rethrown
                // unchanged.
                TraceLog.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + ID + " running callback");

                try {
                    callback.run();
                } catch (Throwable error) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }

                    throw error;
                }
                Trace.endSection();
                return;
                */
                return;
            }

            case 18: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                TrafficLogger trafficLogger = (TrafficLogger) this.target;
                ResponseDetails responseInfo = (ResponseDetails) this.argument;

                CronetCallbackAdapter adapter = trafficLogger.adapter;
                String string = trafficLogger.redirectUrl;

                CallbackTask tc = new CallbackTask(11, adapter, responseInfo, string);

                adapter.post(tc, "onRedirectReceived");
                return;
                */
                return;
            }

            case 19: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                TrafficLogger adapterPart = (TrafficLogger) this.target;
                TaskDispatcher param = (TaskDispatcher) this.argument;

                adapterPart.execute(new UploadRequest(adapterPart, param, 2), "read");
                return;
                */
                return;
            }

            case 20: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                JobService j = (JobInfoSchedulerService) this.target;
                JobParameters p = (JobParameters) this.argument;
                int nd = JobInfoSchedulerService.a;
                // false tells the scheduler the job is done and should not be rescheduled.
                j.jobFinished(p, false);
                return;
                */
                return;
            }
            case 21: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                MaterialButton materialButton = (MaterialButton) this.target;
                Runnable actualPreLayout = (Runnable) this.argument;
                // The caller's runnable runs first. Any saved layout params are then restored and
                // cleared so they are applied only once.
                actualPreLayout.run();
                LinearLayout.LayoutParams prePressedParams = materialButton.C;

                if (prePressedParams != null) {
                    materialButton.setLayoutParams(prePressedParams);
                    materialButton.C = null;
                    // The float value is -2^31, which is reset along with the saved params.
                    materialButton.z = -2.1474836E09F;
                }
                materialButton.requestLayout();
                return;
                */
                return;
            }

            case 22: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                SourceLoader sourceLoader = (SourceLoader) this.target;
                ResponseContextHolder responseContextHolder = (ResponseContextHolder) this.argument;
                // readSource starts at offset 0, and the caller reads its result from the shared
                // holder.
                sourceLoader.result.set(sourceLoader.readSource(responseContextHolder, sourceLoader.spec, 0));
                return;
                */
                return;
            }

            case 23: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                MetricsReporter d_audios = (MetricsReporter) this.target;
                TrackChangeEvent event_audios = (TrackChangeEvent) this.argument;

                d_audios.playbackSession.reportTrackChangeEvent(event_audios);
                return;
                */
                return;
            }

            case 24: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                MetricsReporter network = (MetricsReporter) this.target;
                NetworkEvent evetnt = (NetworkEvent) this.argument;

                network.playbackSession.reportNetworkEvent(evetnt);
                return;
                */
                return;
            }

            case 25: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                MetricsReporter playback_error = (MetricsReporter) this.target;
                PlaybackErrorEvent event_error = (PlaybackErrorEvent) this.argument;

                playback_error.playbackSession.reportPlaybackErrorEvent(event_error);
                return;
                */
                return;
            }

            case 26: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                MetricsReporter playbak_metrics = (MetricsReporter) this.target;
                PlaybackMetrics metrics = (PlaybackMetrics) this.argument;

                playbak_metrics.playbackSession.reportPlaybackMetrics(metrics);
                return;
                */
                return;
            }

            case 27: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                MetricsReporter playback = (MetricsReporter) this.target;
                PlaybackStateEvent event = (PlaybackStateEvent) this.argument;

                playback.playbackSession.reportPlaybackStateEvent(event);
                return;
                */
                return;
            }

            case 28: {

                // media3 session internals, kept as recovered: no public API
                /*
                SessionOwner sessionService = (SessionOwner) this.target;
                */
                Runnable runnable = (Runnable) this.argument;
                runnable.run();

                return;
            }

            default: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                SessionOwner sessionOwner = (SessionOwner) this.target;
                WrappedPlayer playerWrapper = (WrappedPlayer) this.argument;
                SessionWrapper session = sessionOwner.session;
                sessionOwner.player = playerWrapper;
                PlayerListener stub = new PlayerListener(sessionOwner, playerWrapper);
                playerWrapper.addListener(stub);
                sessionOwner.playerListener = stub;
                try {
                    // Register failure is only logged, and the session is still activated and
                    // initialised.
                    session.binder.register(0, playerWrapper);
                } catch (RemoteException e) {
                    Logger2.warn("MediaSessionImpl", "Exception in using media1 API", e);
                }
                ((CompatSessionImpl) session.compat.impl).mediaSession.setActive(true);
                // Every optional field is read only when its command is available, for example 18
                // for playlist metadata and 22 for volume. Otherwise a fixed default is used
                // (EMPTY, DEFAULT, volume 1.0 or device volume 0), so unsupported getters are
                // never called.
                sessionOwner.playerInfo = new PlayerSnapshot(playerWrapper.getPlayerError(), 0, playerWrapper.createSessionPositionInfo(), playerWrapper.createPositionInfo(), playerWrapper.createPositionInfo(), 0, playerWrapper.getPlaybackParameters(), playerWrapper.getRepeatMode(), playerWrapper.getShuffleModeEnabled(), playerWrapper.getVideoSize(), playerWrapper.getCurrentTimeline(), 0, playerWrapper.isCommandAvailable(18) ? playerWrapper.getPlaylistMetadata() : MetadataInfo.EMPTY, playerWrapper.isCommandAvailable(22) ? playerWrapper.getVolume() : 1.0F, 1.0F, playerWrapper.isCommandAvailable(21) ? playerWrapper.getAudioAttributes() : AudioSettings.DEFAULT, 0, playerWrapper.isCommandAvailable(28) ? playerWrapper.getCurrentCues() : CaptionGroup.EMPTY, playerWrapper.getDeviceInfo(), playerWrapper.isCommandAvailable(23) ? playerWrapper.getDeviceVolume() : 0, playerWrapper.isCommandAvailable(23) && playerWrapper.isDeviceMuted(), playerWrapper.getPlayWhenReady(), 1, playerWrapper.getPlaybackSuppressionReason(), playerWrapper.getPlaybackState(), playerWrapper.isPlaying(), playerWrapper.isLoading(), playerWrapper.getMediaMetadata(), playerWrapper.getSeekBackIncrement(), playerWrapper.getSeekForwardIncrement(), playerWrapper.getMaxSeekToPreviousPosition(), playerWrapper.isCommandAvailable(30) ? playerWrapper.getCurrentTracks() : TrackGroups.EMPTY, playerWrapper.getTrackSelectionParameters());
                // Commands are updated after the snapshot, so listeners see a complete playerInfo.
                sessionOwner.updateAvailableCommands(playerWrapper.getAvailableCommands());
                return;
                */
                return;
            }
        }
    }
}
