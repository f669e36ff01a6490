/*
 * Deletes vault files, possibly alongside other instances that poll the same queue and share the
 * same counter, done list and progress callback. Each worker runs until the shared queue is empty,
 * so the workers together delete every file once.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One of the deletion workers (TaskRunnable case 27): takes files from the shared queue until it is
 * empty and deletes each with its thumbnail and note.
 */
public final class CopyWorker implements Runnable {
    public final DeleteViewModel viewModel;
    public final ConcurrentLinkedQueue<GalleryItem> queue;
    public final FragmentActivity activity;
    public final List<GalleryItem> done;
    public final CopyProgressCallback progress;
    public final AtomicLong ended;
    public final int kind;
    private final int total;

    public CopyWorker(DeleteViewModel viewModel, ConcurrentLinkedQueue<GalleryItem> queue, FragmentActivity activity,
                      List<GalleryItem> done, CopyProgressCallback progress, AtomicLong ended, int kind) {
        this.viewModel = viewModel;
        this.queue = queue;
        this.activity = activity;
        this.done = done;
        this.progress = progress;
        this.ended = ended;
        this.kind = kind;
        // Total is the queue size at construction, so every worker must be built before any of
        // them starts polling, or later workers would report a smaller total.
        this.total = queue.size();
    }

    @Override
    public void run() {
        GalleryItem item;
        while ((item = queue.poll()) != null) {
            // Checked after taking an item, so on interrupt the item just taken is neither deleted
            // nor counted in progress.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            boolean deleted = VaultFiles.deleteUri(activity, item.uri);
            // The thumbnail and note are removed only after the main file is gone, and done
            // receives only files that were deleted.
            if (deleted) {
                VaultFiles.deleteUri(activity, item.thumbnailUri);
                VaultFiles.deleteUri(activity, item.noteFile);
                done.add(item);
            }
            // Called for every item, whether or not it was deleted, so the ended count and the
            // percent still reach the total.
            progress.onProgress(total);
        }
    }
}
