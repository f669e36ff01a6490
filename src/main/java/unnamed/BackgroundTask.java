package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

/* import androidx.work.impl.WorkDatabase; */
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.vault.exception.InvalidPasswordException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.security.GeneralSecurityException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that does one of several unrelated jobs, picked by kind; the four Object slots hold
 * that job's inputs and each case casts them to the types it needs, so kind and slot order must
 * match the constructor call.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public final Object third;
    public final Object fourth;

    /**
     * Any kind outside 0 to 13 runs the default case, which writes session metadata files.
     */
    public BackgroundTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
        this.third  = third;
        this.fourth = fourth;
    }

    /**
     * The tracer argument is not stored; only kind 11 reads the section, block, future and
     * listener slots.
     */
    // library-internal (an R8-merged task of a library), kept as recovered: no public API
    /*
    public BackgroundTask(TaskTracer tracer, String section, ChangeListener block, MusicLiveData future,
            ResponseCallback listener) {
        this.kind   = 11;
        this.first  = section;
        this.second = block;
        this.third  = future;
        this.fourth = listener;
    }
    */

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                TransportScheduler scheduler = (TransportScheduler) first;
                TransportContext context = (TransportContext) second;
                // The backend name is read before the try, so a null context throws out of run()
                // without reaching the callback.
                String backendName = context.backendName;
                ScheduleCallback callback = (ScheduleCallback) third;
                TransportEvent event = (TransportEvent) fourth;
                Logger logger = TransportScheduler.LOGGER;
                try {
                    // The callback always gets exactly one call: null on success, or the exception
                    // when the backend is missing or any step throws.
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // A registered backend must also be a DecoratingBackend, or this cast
                        // throws and ends up in the catch.
                        TransportEvent decorated = ((DecoratingBackend) backend).decorate(event);
                        // The decorated event, not the original, is the one passed into the
                        // critical section.
                        scheduler.guard.runCriticalSection(new IndexedTask(5, scheduler, context, decorated));
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                break;
                */
                return;
            }
            case 1: {
                ConcurrentLinkedQueue q = (ConcurrentLinkedQueue) first, f = (ConcurrentLinkedQueue) second;
                ContentResolver resolver = (ContentResolver) third;
                DelegateHolder d = (DelegateHolder) fourth;

                GalleryItem item;
                // Drains the shared queue until empty, so several workers can poll the same queue
                // and each item is handled once.
                while((item = (GalleryItem) q.poll()) != null)
                {
                    // Items whose metadata is already loaded go straight to the output without
                    // decrypting again.
                    if(item.metadataLoaded)
                    {
                        f.add(item);
                        continue;
                    }

                    CipherStreams m = null;
                    try {
                        InputStream inputStream = resolver.openInputStream(item.uri);
                        // The char array held by the delegate is used as the password for
                        // decryption.
                        m = NavigationUtils.decryptStream(inputStream, (char[]) d.delegate, false, item.version);

                        item.originalName = (String) m.originalName;

                        // An item is added only after its name is read; on a wrong password or a
                        // read failure it is dropped from the output.
                        f.add(item);
                    }
                    catch (IOException | GeneralSecurityException | InvalidPasswordException |
                           JSONException ignored) {
                    } finally {
                        // Releases the decrypted stream on every path, including after a failure.
                        VaultFiles.closeQuietly(m);
                    }
                }
                break;
            }
            case 2: {
                MediaAdapter adapter = (MediaAdapter) first;
                GalleryItem item = (GalleryItem) second;
                FragmentActivity activity = (FragmentActivity) third;
                DirectoryViewHolder holder = (DirectoryViewHolder) fourth;

                // The decrypt runs on this worker thread; the holder is updated on the UI thread
                // only afterwards.
                item.thumbnail = VaultFiles.loadThumbnail(item.version, activity, item.thumbnailUri, (char[]) adapter.keyHolder
                        .delegate);
                activity.runOnUiThread(new AdapterUiTask(adapter, holder, 1));
                break;
            }
            case 3: {
                GalleryAdapter adapter = (GalleryAdapter) first;
                FragmentActivity activity = (FragmentActivity) second;
                GalleryItem item = (GalleryItem) third;
                ImageViewHolder holder = (ImageViewHolder) fourth;

                // Rotation stays -1 when decryption or EXIF reading fails, or when the orientation
                // tag reads 0.
                int r = -1;
                {
                    CipherStreams m = null;

                    try {
                        InputStream inputStream = activity.getContentResolver().openInputStream(
                                item.uri);
                        m = NavigationUtils.decryptStream(inputStream, (char[]) adapter.keyHolder.delegate,
                                false, item.version);

                        ExifInterface exifReader = new ExifInterface((InputStream) m.input);
                        int c = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                        // EXIF orientation to rotation in degrees; stays -1 when undefined
                        if (c != 0) r = c == 6 ? 90 : (c == 3 ? 180 : c == 8 ? 270 : 0);
                    } catch (GeneralSecurityException | InvalidPasswordException | JSONException |
                             IOException e) {
                        e.printStackTrace();
                        // The failure task runs first, then the normal update below still runs
                        // with rotation -1.
                        activity.runOnUiThread(new MultiTask(15, adapter, holder, activity));
                    } finally {
                        VaultFiles.closeQuietly(m);
                    }
                }
                item.orientation = r;
                activity.runOnUiThread(new MultiTask(16, adapter, holder, item));
                break;
            }
            case 4: {
                final GalleryAdapter adapter    = (GalleryAdapter)   first;
                final GalleryItem item          = (GalleryItem)       second;
                final Activity activity         = (FragmentActivity)     third;
                final GalleryViewHolder holder  = (GalleryViewHolder) fourth;

                // Loads the note companion; the page then offers it (hiddenNote) to be shown.
                String note = NavigationUtils.readEncryptedText(item.version, activity, item.noteFile,
                        (char[]) adapter.keyHolder.delegate);
                item.note = note != null ? note : "";
                item.hiddenNote = item.note;

                activity.runOnUiThread(new TaskRunnable2(adapter, 8, holder));
                break;
            }
            case 5: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                SessionOwner session = (SessionOwner) first;
                ResultFuture result = (ResultFuture) second;
                Controller controller = (Controller) third;
                CustomCommand command = (CustomCommand) fourth;
                try {
                    // Only RuntimeException is caught; an Error thrown by the handler escapes and
                    // leaves the result unset.
                    result.set(session.handleCommand(controller, command));
                } catch (RuntimeException e) {
                    result.setException(e);
                }
                break;
                */
                return;
            }
            case 6: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                LegacyStub stub = (LegacyStub) first;
                AtomicInteger index = (AtomicInteger) second;
                ArrayList<PlayableItem> mediaItems = (ArrayList<PlayableItem>) third;
                ArrayList<SessionFuture> futures = (ArrayList<SessionFuture>) fourth;

                // Each finished bitmap load runs this task; only the one whose increment reaches
                // the item count builds the queue. Example: 3 items, so the third call builds it.
                if (index.incrementAndGet() == mediaItems.size()) {
                    ArrayList<SessionQueueItem> mediaItemList = new ArrayList<>();
                    for (int i = 0; i < futures.size(); i++) {
                        SessionFuture future = futures.get(i);
                        Bitmap bitmap = null;
                        if (future != null) {
                            try {
                                // A failed or cancelled bitmap only gets a log entry; the item is
                                // still added without artwork.
                                bitmap = (Bitmap) FutureUtils.getCompleted(future);
                            } catch (ExecutionException | CancellationException e) {
                                synchronized (Logger2.lock) {
                                    Log.d("MediaSessionLegacyStub", Logger2.appendThrowable("Failed to get bitmap", e));
                                }
                            }
                        }
                        PlayableItem mediaItem = mediaItems.get(i);
                        int apiLevel = MediaCompatConversions.apiLevel;
                        // An empty media ID becomes null in the description.
                        String mediaId = mediaItem.mediaId.equals("") ? null : mediaItem.mediaId;
                        TrackMetadata metadata = mediaItem.metadata;
                        Bitmap artwork = bitmap != null ? bitmap : null;
                        Bundle extras = metadata.extras;
                        CharSequence title = metadata.title;
                        CharSequence descriptionText = metadata.description;
                        CharSequence subtitle = metadata.subtitle;
                        AbstractCollection<String> supportedCommands = metadata.supportedCommands;
                        Integer mediaType = metadata.mediaType;
                        Integer folderType = metadata.folderType;
                        if (extras != null) {
                            // Copies the extras so the keys put below never change the metadata's
                            // own Bundle.
                            extras = new Bundle(extras);
                        }
                        // A folder type of -1 counts as unset.
                        boolean hasFolderType = folderType != null && folderType.intValue() != -1;
                        boolean hasMediaType = mediaType != null;
                        if (hasFolderType || hasMediaType) {
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            if (hasFolderType) {
                                extras.putLong("android.media.extra.BT_FOLDER_TYPE",
                                        MediaCompatConversions.toFolderType(folderType));
                            }
                            if (hasMediaType) {
                                extras.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT",
                                        mediaType.intValue());
                            }
                        }
                        if (!supportedCommands.isEmpty()) {
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            extras.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST",
                                    new ArrayList<>(supportedCommands));
                        }
                        CharSequence displayTitle = metadata.displayTitle;
                        // Without a display title, the three fields come from the first three
                        // non-empty texts in key order, and the remaining slots stay null.
                        if (displayTitle == null) {
                            // take the first three non-empty texts in the preferred key order
                            CharSequence[] texts = new CharSequence[3];
                            int found = 0;
                            int keyIndex = 0;
                            while (found < 3) {
                                String[] keys = MediaMetadataKeys.descriptionKeyOrder;
                                if (keyIndex >= keys.length) {
                                    break;
                                }
                                String key = keys[keyIndex];
                                keyIndex++;
                                CharSequence text;
                                switch (key) {
                                    case "android.media.metadata.ARTIST":
                                        text = metadata.artist;
                                        break;
                                    case "android.media.metadata.WRITER":
                                        text = metadata.writer;
                                        break;
                                    case "android.media.metadata.DISPLAY_SUBTITLE":
                                        text = subtitle;
                                        break;
                                    case "android.media.metadata.DISPLAY_DESCRIPTION":
                                        text = descriptionText;
                                        break;
                                    case "android.media.metadata.COMPOSER":
                                        text = metadata.composer;
                                        break;
                                    case "android.media.metadata.ALBUM":
                                        text = metadata.album;
                                        break;
                                    case "android.media.metadata.TITLE":
                                        text = title;
                                        break;
                                    case "android.media.metadata.ALBUM_ARTIST":
                                        text = metadata.albumArtist;
                                        break;
                                    case "android.media.metadata.AUTHOR":
                                    // The AUTHOR key and unknown keys never provide text.
                                    default:
                                        text = null;
                                        break;
                                }
                                if (!TextUtils.isEmpty(text)) {
                                    texts[found] = text;
                                    found++;
                                }
                            }
                            displayTitle = texts[0];
                            subtitle = texts[1];
                            descriptionText = texts[2];
                        } else {
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            // With a display title set, the plain title is kept in extras so it is
                            // not lost.
                            extras.putCharSequence("androidx.media3.mediadescriptioncompat.title", title);
                        }
                        Uri artworkUri = metadata.artworkUri;
                        Uri mediaUri = mediaItem.requestMetadata.mediaUri;
                        ItemDescription itemDescription = new ItemDescription(mediaId, displayTitle, subtitle,
                                descriptionText, artwork, artworkUri, extras, mediaUri);
                        // The queue ID equals the item's position in the list.
                        long queueId = i == -1 ? -1L : i;
                        mediaItemList.add(new SessionQueueItem(itemDescription, queueId));
                    }
                    LegacySession sessionImpl = (LegacySession) stub.session;
                    
                    sessionImpl.compatSession.setQueue(mediaItemList);
                }
                break;
                */
                return;
            }
            case 7: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*

                SessionOwner       mediaSession = (SessionOwner)       first;
                ControllerListener listener     = (ControllerListener) second;
                Controller         controller   = (Controller)         third;
                List               commands     = (List)               fourth;

                // A released session drops the dispatch without any call.
                if (!mediaSession.isReleased()) {
                    mediaSession.ensureThread();
                    listener.dispatch(mediaSession.session, controller, commands);
                }
                break;
                */
                return;
            }
            case 8: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                SessionHandler sessionHandler = (SessionHandler) first;
                SessionOwner hostHandler   = (SessionOwner)      second;
                Controller        info      = (Controller) third;
                RemoteServiceInterface2 cb        = (RemoteServiceInterface2) fourth;

                // A released host removes the controller from the connecting set and sends a
                // disconnect instead of connecting.
                if (!hostHandler.isReleased()) {
                    SessionFuture availableCommandsFuture =
                            hostHandler.connect(info);
                    availableCommandsFuture.addListener(new FutureCallbackRunnable(
                                    availableCommandsFuture,
                                    0,
                                    new EmojiMetadataRepo(sessionHandler, info, hostHandler, cb, 23)),
                            new IndexedExecutor(3, sessionHandler));
                } else {
                    sessionHandler.connectingControllers.remove(info);
                    ReflectiveTask.sendDisconnect(cb);
                }
                break;
                */
                return;
            }
            case 9: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                SessionOwner session = (SessionOwner)  first;
                FutureBase future  = (SimpleSettableFuture)  second;
                Runnable2 action = (Runnable2) third;
                SessionFuture value = (SessionFuture) fourth;

                // A released session finishes the future with null without running the action.
                if (session.isReleased()) {
                    future.set(null);
                    break;
                }
                try {
                    action.accept(value);
                    future.set(null);
                } catch (Throwable e) {
                    // Catches Throwable, so every failure reaches the future and none escapes to
                    // the executor.
                    future.setException(e);
                }
                break;
                */
                return;
            }
            case 10: {
                Mp3ConverterFragment converterFragment = (Mp3ConverterFragment) second;
                String inputFileName = (String) third;
                String out = (String) fourth;

                ((AlertDialog) first).dismiss();

                String newOutPath;
                try {
                    // From API 29 the file goes through the media store; if that returns null or
                    // throws, the input path is kept.
                    if (Build.VERSION.SDK_INT >= 29) {
                        String outName = new File(inputFileName).getName();

                        String result = converterFragment.exportToMusicFolder(inputFileName, outName);
                        newOutPath = result;
                        if (result == null) newOutPath = inputFileName;
                    }
                    else
                    {
                        final File oldFile = new File(out);
                        File newFile = new File(inputFileName);

                        // The rename result is not checked; the output path is reported even when
                        // the rename fails.
                        newFile.renameTo(oldFile);
                        newOutPath = oldFile.getAbsolutePath();
                    }
                } catch (Exception e) {
                    newOutPath = inputFileName;
                }

                converterFragment.converting = false;
                Mp3ConverterBinding binding = converterFragment.binding;
                View resultLayout = binding.resultSection;
                converterFragment.updateSectionVisibility(resultLayout);

                File file = new File(newOutPath);
                converterFragment.binding.resultFileNameText.setText(file.getName());
                converterFragment.binding.openButton.setOnClickListener(
                        new ViewClickDispatcher(converterFragment, 11, newOutPath));
                converterFragment.refreshHistory();
                // Scans the final path so the media library picks up the new file.
                MediaScannerConnection.scanFile(converterFragment.requireContext(), new String[]{newOutPath}, null, null);
                break;
            }
            case 11: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                String section = (String) first;
                ChangeListener block = (ChangeListener) second;
                MusicLiveData future = (MusicLiveData) third;
                ResponseCallback listener = (ResponseCallback) fourth;
                boolean isTracing = ObjectUtils.isTracingEnabled();
                try {
                    // trace section names are limited to 127 characters
                    if (isTracing) Trace.beginSection(
                            section.length() > 127
                                    ? section.substring(0, 127)
                                    : section);
                    try {
                        block.invoke();
                        // Success and failure both go to the live data first, then the listener.
                        OperationSuccess result = MetadataDecoderHelper.sizeDescendingComparator;
                        future.postState(result);
                        listener.onResult(result);
                    } catch (Throwable e) {
                        OperationFailure errorResult = new OperationFailure(e);
                        future.postState(errorResult);
                        listener.onFailure(e);
                    }
                } finally {
                    // Ends the section only when it began, judged from one tracing check taken
                    // before.
                    if (isTracing) Trace.endSection();
                }
                break;
                */
                return;
            }
            case 12: {
                // waits for: HintOverlay, GestureState (no class; no caller builds kind 12, none in the first commit either; the player's hints use TapTargetView); ChangeListener = kotlin Function0
                /*
                Activity activity = (Activity) first;
                GestureState gestureState =(GestureState)   second;
                ChangeListener onSwipeDown =  (ChangeListener)   third;
                ChangeListener onSwipeUp   =  (ChangeListener)   fourth;

                // The overlay reference is cleared before dismissal, then one of the two blocks
                // runs according to the swipe direction.
                HintOverlay.current = null;
                HintOverlay.dismiss(activity);
                if (gestureState.downward) onSwipeDown.invoke();
                else              onSwipeUp.invoke();
                break;
                */
                return;
            }
            case 13: {
                // library-internal (R8-merged library code), kept as recovered: no public API
                /*
                List<? extends WorkScheduler>  workSpecs  = (List<? extends WorkScheduler>)  first;
                WorkId               model      = (WorkId)                 second;
                WorkConfig  callback   = (WorkConfig)            third;
                WorkDatabase        db         = (WorkDatabase)             fourth;

                // Each scheduler cancels the work ID before rescheduling, so the work is never
                // queued twice.
                for (WorkScheduler workSpec : workSpecs) {
                    workSpec.cancel(model.workSpecId);
                }
                SchedulerUtils.schedule(callback, db, workSpecs);
                break;
                */
                return;
            }
            default: {
                // Crashlytics internals (its session metadata store), kept as recovered: no public API
                /*
                FileHolder controller = (FileHolder) first;
                String   sessionId  = (String)         second;
                Map<String, String>                     fileLines = (Map<String, String>) third;
                List       eventFiles   = (List)       fourth;

                SessionMetadataStore crashlyticsFileMarker = (SessionMetadataStore) controller.metadataStore;
                AtomicMarkableReference<String> userId  = (AtomicMarkableReference<String>)
                        controller.userId;
                // With no user ID set, nothing is written to the user-data file.
                if ((String) userId.getReference() != null) {
                    String userIdString = (String) userId.getReference();
                    File userDataFile =
                            crashlyticsFileMarker.fileStore.getSessionFile(sessionId, "user-data");
                    BufferedWriter writer = null;
                    try {
                        JSONObject jsonObject = new ExtendedJsonObject();
                        jsonObject.put("userId", userIdString);
                        String userDataString = jsonObject.toString();
                        writer = new BufferedWriter(new OutputStreamWriter(
                                new FileOutputStream(userDataFile), SessionMetadataStore.CHARSET));
                        writer.write(userDataString);
                        writer.flush();
                    } catch (Exception e) {
                        Log.w(
                                "FirebaseCrashlytics",
                                "Error serializing user metadata.",
                                e);
                    } finally {
                        // Closes the writer on every path, and also when opening the stream failed
                        // and it is still null.
                        HexDigits.closeQuietly(
                                writer, "Failed to close user metadata file.");
                    }
                }
                // Empty key or rollout maps write nothing.
                if (!fileLines.isEmpty()) {
                    crashlyticsFileMarker.writeKeyData(sessionId, fileLines, false);
                }
                if (!eventFiles.isEmpty()) {
                    crashlyticsFileMarker.writeRolloutState(sessionId, eventFiles);
                }
                break;
                */
                return;
            }
        }
    }
}
