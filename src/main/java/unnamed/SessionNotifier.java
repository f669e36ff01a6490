/*
 * Per-file export callback. Success adds the item to the shared done list, failure logs the item's
 * Uri and the error, and both paths report the file's end to the CompletionTracker once per call.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.util.List;

/** How the export of one file ended: an exported file joins the done list; either way the tracker counts it. */
public final class SessionNotifier implements ProgressReporter2 {
    public final List<GalleryItem> done;
    public final GalleryItem item;
    public final CompletionTracker tracker;
    public final int kind;
    public final boolean quiet;

    public SessionNotifier(List<GalleryItem> done, GalleryItem item, CompletionTracker tracker, int kind, boolean quiet) {
        this.done = done;
        this.item = item;
        this.tracker = tracker;
        this.kind = kind;
        this.quiet = quiet;
    }

    @Override
    public void onSuccess(Uri exported) {
        // The item is added before the tracker is told, so when the tracker handles the last file,
        // the done list already holds it.
        done.add(item);
        tracker.onFileEnded(item);
    }

    @Override
    public void onError(Exception error) {
        Log.e("ExportViewModel", "export failed: " + item.uri + ": " + error);
        tracker.onFileEnded(item);
    }
}
