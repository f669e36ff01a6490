package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/* import androidx.work.impl.WorkDatabase; */
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.vault.DirectoryAllFragment;
import com.fenlavex.player.vault.DirectoryFragment;
import com.fenlavex.player.vault.subsampling.MySubsamplingScaleImageView;
import com.strstudioapps.player.stplayer.R;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/*
import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.CallbackExceptionImpl;
*/
import org.json.JSONObject;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiTask(Fragment bf, LayoutInflater inflater, ViewGroup container, Bundle savedState){
        this.kind = 12;
        this.first = bf;
        this.second = inflater;
        this.third = container;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                final AudioTrack streamingTrack = (AudioTrack) first;
                final Handler handler = (Handler) second;
                final AudioReleaseListener listener = (AudioReleaseListener) third;
                try {
                    streamingTrack.flush();
                    streamingTrack.release();
                } finally {
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new ProDialogTask(5, listener));
                    }
                    synchronized (AudioTrackReleaser.releaseLock) {
                        AudioTrackReleaser.pendingReleaseCount--;
                        if (AudioTrackReleaser.pendingReleaseCount == 0) {
                            ExecutorService executorService = AudioTrackReleaser.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
                break;
                */
                break;
            case 1:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                WorkDatabase database = (WorkDatabase) first;
                String workSpecId = (String) second;
                WorkManagerHost completable = (WorkManagerHost) third;
                WorkSpecStore workSpecDao = database.v();
                workSpecDao.getClass();

                for (String dependency : (List<String>) DatabaseTransactions.performBlocking(workSpecDao.db, true, false,
                        new MultiFunction(workSpecId, 13))) {
                    ViewModelUtils.cancelWork(completable, dependency);
                }
                break;
                */
                break;
            case 2:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                PersonalizationListener fetchResult = (PersonalizationListener) first;
                String experimentDescriptionPath = (String) second;
                FetchedConfig experimentPayload = (FetchedConfig) third;
                SettingsHolder jdbcTemplate = fetchResult.personalization;
                AnalyticsSink impressionListener = (AnalyticsSink) ((ValueProvider) jdbcTemplate.analyticsProvider).get();
                if (impressionListener == null) {
                    return;
                }
                if (experimentPayload.personalizationMetadata.length() < 1) {
                    return;
                }
                JSONObject byEndpoint = experimentPayload.configs;
                if (byEndpoint.length() < 1) {
                    return;
                }
                JSONObject experimentDescription = experimentPayload.personalizationMetadata.optJSONObject(experimentDescriptionPath);
                if (experimentDescription == null) {
                    return;
                }
                String experimentId = experimentDescription.optString("choiceId");
                if (experimentId.isEmpty()) {
                    return;
                }
                synchronized (jdbcTemplate.armsCache) {
                    if (experimentId.equals(
                            ((Map) jdbcTemplate.armsCache).get(experimentDescriptionPath))) {
                        return;
                    }
                    ((Map) jdbcTemplate.armsCache).put(experimentDescriptionPath, experimentId);
                }

                Bundle params = new Bundle();
                params.putString("", experimentDescriptionPath);
                params.putString("arm_value", byEndpoint.optString(experimentDescriptionPath));
                params.putString("personalization_id",
                        experimentDescription.optString("personalizationId"));
                params.putInt("arm_index", experimentDescription.optInt("armIndex", -1));
                params.putString("group", experimentDescription.optString("group"));
                ((AnalyticsLogger) impressionListener).logEvent("", "personalization_assignment", params);

                Bundle userProperty = new Bundle();
                userProperty.putString("_fpid", experimentId);
                ((AnalyticsLogger) impressionListener).logEvent("", "", userProperty);
                break;
                */
                break;
            case 3:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                SessionCallbackBridge combined = (SessionCallbackBridge) first;
                SessionOwner sessionOwner = (SessionOwner) second;
                ControllerRecord riff = (ControllerRecord) third;
                MathUtil.postOrRun(sessionOwner.mainHandler, new TaskRunnable(combined, 18, riff));
                break;
                */
                break;
            case 4:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                ViewGroup parent = (ViewGroup) first;
                View child = (View) second;
                ViewTransitionRecord oldViewInfo = (ViewTransitionRecord) third;
                parent.endViewTransition(child);
                ((TransitionOperation) oldViewInfo.animationInfo.operation).complete(oldViewInfo);
                break;
                */
                break;
            case 5:
                DirectoryAllFragment fragment = (DirectoryAllFragment) first;
                GalleryItem galleryItem = (GalleryItem) second;
                LinkedList addFileItems = (LinkedList) third;
                List discoveredFileList = fragment.listMediaFiles(galleryItem.uri);
                synchronized (DirectoryBaseFragment.LOCK) {
                    addFileItems.addAll(discoveredFileList);
                }
                break;
            case 6:
                refreshList();
                break;
            case 7:
                DirectoryFragment base = (DirectoryFragment) first;
                Activity activity = (Activity) second;
                Uri failureUri = (Uri) third;
                Object segment = failureUri.getLastPathSegment();
                Toast.makeText(activity, base.formatString(new Object[]{segment}, R.string.gallery_find_files_no_permission), Toast.LENGTH_SHORT).show();
                break;
            case 8:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                EventTarget taskResult = (EventTarget) first;
                MediaEventListener primaryJob = (MediaEventListener) second;
                Exception taskException = (Exception) third;
                primaryJob.onError(taskResult.windowIndex, taskResult.periodId,
                        taskException);
                break;
                */
                break;
            case 9:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                taskResult = (EventTarget) first;
                primaryJob = (MediaEventListener) second;
                LoadData taskResponse = (LoadData) third;
                primaryJob.onLoadData(taskResult.windowIndex,
                        taskResult.periodId, taskResponse);
                break;
                */
                break;
            case 10:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                loadEmojiFont();
                break;
                */
                break;
            case 11:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                FirebaseMessagingService service = (FirebaseMessagingService) first;
                Intent originalIntent = (Intent) second;
                CompletionSource firebaseMessagingTaskCompletionSource = (CompletionSource) third;
                try {
                    service.b(originalIntent);
                } finally {
                    firebaseMessagingTaskCompletionSource.setResult(null);
                }
                break;
                */
                break;
            case 12:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                BaseFragment baseFragment = (BaseFragment) first;
                View view = baseFragment.createView(
                        (LayoutInflater) second,
                        (ViewGroup) third
                );
                baseFragment.view = view;
                break;
                */
                break;
            case 13:
                GalleryItem thumbUri = (GalleryItem) first;
                FragmentActivity galleryActivity = (FragmentActivity) second;
                UiTask listener2 = (UiTask) third;
                ArrayList<GalleryItem> subsampled = VaultFiles.listItems(galleryActivity, thumbUri.uri, false);
                thumbUri.coverItem = null;
                for (GalleryItem candidate : subsampled) {
                    if (!candidate.isDirectory && candidate.thumbnailUri != null) {
                        thumbUri.coverItem = candidate;
                        break;
                    }
                }
                subsampled.size();
                thumbUri.state.set(2);
                MediaAdapter listener3 = listener2.listener;
                FragmentActivity activity2 = listener2.activity;
                DirectoryViewHolder holder = listener2.holder;
                activity2.runOnUiThread(new AdapterUiTask(listener3, holder, 0));
                break;
            case 14:
                ((GalleryAdapter) first).bindFileName((GalleryViewHolder) second,
                        (GalleryItem) third);
                break;
            case 15:
                GalleryAdapter adapter = (GalleryAdapter) first;
                ImageViewHolder holder2 = (ImageViewHolder) second;
                FragmentActivity activity3 = (FragmentActivity) third;
                int position = holder2.getBindingAdapterPosition();
                if (position >= 0) {
                    adapter.deleteItem(position, activity3);
                }
                break;
            case 16:
                GalleryAdapter galleryAdapter = (GalleryAdapter) first;
                ImageViewHolder itemBinding = (ImageViewHolder) second;
                GalleryItem item = (GalleryItem) third;
                MediaViewBinding sub = itemBinding.contentBinding;
                ((MySubsamplingScaleImageView) sub.content).setOrientation(item.orientation);
                MySubsamplingScaleImageView imageView = (MySubsamplingScaleImageView) sub.content;
                Uri itemUri = item.uri;
                char[] password = (char[]) galleryAdapter.keyHolder.delegate;
                int imageMode = item.version;
                if (itemUri != null) {
                    imageView.setImage(new KeyedImageSource(itemUri, password, imageMode));
                } else {
                    throw new NullPointerException("Uri must not be null");
                }
                break;
            case 17:
                GalleryAdapter adapter2 = (GalleryAdapter) first;
                FragmentActivity activity4 = (FragmentActivity) second;
                GalleryItem currentGalleryItem = (GalleryItem) third;
                ViewerCallback listener4 = new ViewerCallback(activity4);
                Uri imageUri = currentGalleryItem.uri;
                boolean isPro = VaultFiles.typeCategory(currentGalleryItem.type) == 3;
                int itemMode = currentGalleryItem.version;
                NavigationUtils.decryptAndExport(activity4, imageUri, adapter2.fileLoader, currentGalleryItem, isPro, itemMode,
                        (char[]) adapter2.keyHolder.delegate, listener4);
                break;
            case 18:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                UploadSinkBase cronetUrlRequest = (UploadSinkBase) first;
                String uploadProviderName = (String) second;
                CallbackTask uploadCallback = (CallbackTask) third;
                TraceLog.begin("" + uploadProviderName + " running callback");
                try {
                    TrafficLogger commonLogger = ((ConcreteUploadSink) cronetUrlRequest).request;
                    try {
                        uploadCallback.run();
                    } catch (Throwable t) {
                        commonLogger.failWithCallbackException(new CallbackExceptionImpl("Exception received from UploadDataProvider", t));
                    }
                } catch (Throwable failure) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        failure.addSuppressed(suppressed);
                    }
                    throw failure;
                }
                Trace.endSection();
                break;
                */
                break;
            case 19:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                TrafficLogger urlRequest = (TrafficLogger) first;
                String requestPath = (String) second;
                RedirectResponse listener5 = (RedirectResponse) third;
                urlRequest.pendingRedirectUrl =
                        URI.create(urlRequest.currentUrl).resolve(requestPath).toString();

                urlRequest.urlChain.add(urlRequest.pendingRedirectUrl);
                urlRequest.transitionStates(2, 3, new TaskRunnable2(urlRequest, 18, listener5));
                break;
                */
                break;
            case 20:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                final CronetCallbackAdapter listenerAdapter = (CronetCallbackAdapter) first;
                final UrlResponseInfo failedUrlResponseInfo = (UrlResponseInfo) second;
                final CronetException cronetException = (CronetException) third;
                final TrafficLogger request = listenerAdapter.request;
                try {
                    listenerAdapter.callback.onFailed(
                            request, failedUrlResponseInfo, cronetException);
                } catch (Exception e2) {
                    request.reportCallbackError("onFailed", e2);
                }
                listenerAdapter.finishCallbacks();
                request.engine.activeRequestCount.decrementAndGet();
                break;
                */
                break;
            case 21:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                PlayerTask task = (PlayerTask) first;
                PlayerInfo timeline = (PlayerInfo) second;
                PairValue transition = (PairValue) third;
                PlayerEventsHandler playerEventsHandler = task.analytics;
                PeriodQueue timelines = timeline.periodQueue();
                PeriodQueueTracker listeners = playerEventsHandler.queueTracker;
                PlayerHandle eventTime = playerEventsHandler.player;
                eventTime.getClass();
                listeners.queue = FrozenList.copyOf(timelines);
                if (!timelines.isEmpty()) {
                    listeners.playingPeriod = (PairValue) timelines.get(0);
                    transition.getClass();
                    listeners.readingPeriod = transition;
                }
                if (((PairValue) listeners.currentPeriod) == null) {
                    listeners.currentPeriod = PeriodQueueTracker.findCurrentPeriod(eventTime, (FrozenList) listeners.queue, (PairValue) listeners.playingPeriod,
                            (TimelinePeriod) listeners.period);
                }
                listeners.updateTimeline(eventTime.currentTimeline());
                break;
                */
                break;
            case 22:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                SessionOwner owner = (SessionOwner) first;
                AtomicBoolean isTimelineKnown = (AtomicBoolean) second;
                CountDownLatch release = (CountDownLatch) third;
                PlayerListener timelineChange = owner.pendingPlayerListener;
                if (timelineChange != null) {
                    owner.playerWrapper.removeListener(timelineChange);
                }
                if (isTimelineKnown.compareAndSet(false, true)) {
                    owner.sessionStub.release();
                    owner.legacyStub.release();
                }
                release.countDown();
                break;
                */
                break;
            case 23:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                MediaButtonTask pendingKeyEvent = (MediaButtonTask) first;
                ResponseContext responder = (ResponseContext) second;
                KeyEvent keyEvent = (KeyEvent) third;
                final SessionOwner sessionOwner2 = pendingKeyEvent.session;
                if (sessionOwner2.isSystemController(responder)) {
                    sessionOwner2.handleMediaButtonEvent(keyEvent, false, false);
                } else {
                    ControllerDispatcher jdbcTemplate2 = sessionOwner2.sessionStub;
                    ControllerKey pendingRequest = responder.controllerKey;
                    pendingRequest.getClass();
                    jdbcTemplate2.getClass();
                    jdbcTemplate2.dispatchCommand(1, new StubCommand(jdbcTemplate2, 8), pendingRequest, true);
                }
                pendingKeyEvent.pendingTask = null;
                break;
                */
                break;
            case 24:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                SessionOwner owner2 = (SessionOwner) first;
                SessionCommand listener6 = (SessionCommand) third;
                if (!owner2.isReleased()) {
                    owner2.verifyApplicationThread();
                    CoroutineRunner.applyCommand(owner2.playerWrapper, listener6);
                }
                break;
                */
                break;
            case 25:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                TaskOwner taskOwner = (TaskOwner) first;
                Pair pair = (Pair) second;
                LoadData result = (LoadData) third;
                taskOwner.parent.eventListener.onLoadData((Integer) pair.first,
                        (PairValue) pair.second,
                        result);
                break;
                */
                break;
            case 26:
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                taskOwner = (TaskOwner) first;
                pair = (Pair) second;
                Exception ex = (Exception) third;
                taskOwner.parent.eventListener.onError((Integer) pair.first,
                        (PairValue) pair.second,
                        ex);
                break;
                */
                break;
            case 27:
                AlertDialog dialog = (AlertDialog) first;
                Mp3ConverterFragment fragment2 = (Mp3ConverterFragment) second;
                Exception e3 = (Exception) third;
                dialog.dismiss();
                Toast.makeText(fragment2.requireContext(),
                        "Failed to install converter: " + e3.getMessage(),
                        Toast.LENGTH_SHORT).show();
                break;
            case 28:
                Mp3ConverterFragment mp3ConverterFragment = (Mp3ConverterFragment) first;
                AlertDialog dialog2 = (AlertDialog) second;
                String error = (String) third;
                mp3ConverterFragment.converting = false;
                dialog2.dismiss();
                Toast.makeText(mp3ConverterFragment.requireContext(),
                        "Conversion failed: ".concat(error),
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                // waits for: ConverterInstaller, InstallSheet (no class in the tree; nothing constructs this kind)
                /*
                ConverterInstaller mp3Dialog = (ConverterInstaller) first;
                Exception throwable = (Exception) second;
                ActionSheet sheet = (InstallSheet) third;
                Toast.makeText(mp3Dialog.context,
                        mp3Dialog.context.getString(R.string.installation_failed) +
                                throwable.getMessage(),
                        Toast.LENGTH_LONG).show();
                sheet.dismiss();
                */
                break;
        }
    }

    // androidx emoji2 internals, kept as recovered: no public API
    /*
    private void loadEmojiFont() {
        FontRequestConfig repoRequest = (FontRequestConfig) first;
        MetadataCallback metadataCallback = (MetadataCallback) second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
        try {
            EmojiConfig request = CoroutineRunner.createEmojiConfig(repoRequest.context);
            if (request == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontMetadataLoader config = (FontMetadataLoader) request.metadataLoader;
            synchronized (config.lock) {
                config.executor = executor;
            }
            ((MetadataLoader) request.metadataLoader).load(new LoaderCallback(metadataCallback, executor));
        } catch (Throwable t) {
            metadataCallback.onFailed(t);
            executor.shutdown();
        }
    }
    */

    private void refreshList() {
        DirectoryBaseFragment fragment = (DirectoryBaseFragment) first;
        List<GalleryItem> temporarilyDisplayedGalleryItems = (List<GalleryItem>) second;
        ArrayList<GalleryItem> galleryItems = (ArrayList<GalleryItem>) third;
        synchronized (DirectoryBaseFragment.LOCK) {
            temporarilyDisplayedGalleryItems.clear();
            temporarilyDisplayedGalleryItems.addAll(galleryItems);
            fragment.mediaAdapter.notifyChanged();
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }
}
