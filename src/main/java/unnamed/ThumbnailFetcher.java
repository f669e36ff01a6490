/*
 * Finds a video address for an inbox item, taken from its image URL or else from its download or
 * web link. It extracts a still frame on one shared background thread and writes it as a JPEG
 * under the cache's inbox_thumbs folder. The file's path is then stored through NotificationInbox.
 * A synchronized set of item ids in progress keeps the same item from being queued twice at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes a thumbnail for an inbox item that has no image but links a video: the frame at one
 * second is saved in the cache and stored as the item's image, so the next bind shows it.
 */
public final class ThumbnailFetcher {
    /**
     * A single thread runs extractions one at a time, so network reads never run on the caller's
     * thread and never overlap each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Holds the ids currently queued or running; add returns false for a duplicate, which ends
     * fetch early.
     */
    private static final Set<String> PENDING = Collections.synchronizedSet(new HashSet<>());

    private ThumbnailFetcher() {
    }

    public static void fetch(Context context, NotificationItem item) {
        String url = item.imageUrl;
        // The image URL is kept only when it is itself an http(s) video link. Otherwise the
        // download link is tried, falling back to the web link.
        if (url == null || !url.startsWith("http") || !UrlChecker.isVideo(url)) {
            url = item.downloadLink() != null ? item.downloadLink() : item.webLink;
        }
        // PENDING.add is the last test, so an id is marked only once a usable video URL exists; an
        // id marked and then abandoned would never be removed.
        if (url == null || !url.startsWith("http") || !UrlChecker.isVideo(url) || !PENDING.add(item.id)) {
            return;
        }
        final String videoUrl = url;
        // The application context is captured so the queued task does not hold on to an activity
        // while it waits.
        final Context appContext = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            try {
                // The name is the hex hash of the URL, so items linking the same video share one
                // cached frame.
                File out = new File(new File(appContext.getCacheDir(), "inbox_thumbs"),
                        Integer.toHexString(videoUrl.hashCode()) + ".jpg");
                // An already cached frame is reused without reading the video again.
                if (!out.exists()) {
                    saveFrame(videoUrl, out);
                }
                // Checked again because saveFrame returns without a file when no frame could be
                // taken or writing failed.
                if (out.exists()) {
                    NotificationInbox.updateNotificationField(appContext, item.id, out.getAbsolutePath());
                }
            } finally {
                // Removed in finally so a later fetch can retry the item even after an exception.
                PENDING.remove(item.id);
            }
        });
    }

    private static void saveFrame(String videoUrl, File out) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The map overload of setDataSource reads a network URL, here with no extra request
            // headers.
            retriever.setDataSource(videoUrl, new HashMap<>());
            // The time is in microseconds, so this asks for a frame near the one-second mark.
            Bitmap frame = retriever.getFrameAtTime(1_000_000L);
            if (frame == null) {
                return;
            }
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written JPEG is deleted so the exists check never treats it as a cached
            // frame.
            out.delete();
        } finally {
            try {
                // release is wrapped so a failure while releasing cannot escape; the retriever is
                // released on every path.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
