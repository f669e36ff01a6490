/*
 * Reports a deletion's progress from several worker threads at once. ended counts every item
 * handled, lastUpdate[0] holds the time of the last post and is also the lock, and done is read
 * only for its size.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** Posts the progress of a deletion, at most every 20 ms. */
public final class CopyProgressCallback {
    public final DeleteViewModel viewModel;
    public final long[] lastUpdate;
    public final List<GalleryItem> done;
    public final AtomicLong ended;

    public CopyProgressCallback(DeleteViewModel viewModel, long[] lastUpdate, List<GalleryItem> done, AtomicLong ended) {
        this.viewModel = viewModel;
        this.lastUpdate = lastUpdate;
        this.done = done;
        this.ended = ended;
    }

    public void onProgress(int total) {
        long count = ended.incrementAndGet();
        synchronized (lastUpdate) {
            long now = System.currentTimeMillis();
            // Skips posting when the last post was at most 20 ms ago, but never for the item that
            // brings the count to total, so the final 100% always reaches the dialog.
            if (now - lastUpdate[0] <= 20 && count < total) {
                return;
            }
            lastUpdate[0] = now;
        }
        // Example: 3 of 7 items ended gives round(300 / 7.0) = 43.
        int percent = total == 0 ? 100 : (int) Math.round(count * 100.0 / total);
        viewModel.tracker.postValue(new CopyProgress(total, done.size(), percent, null, null));
    }
}
