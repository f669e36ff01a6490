/*
 * Each ended file increments a private count, adds its size to the caller's shared one-element
 * total, and posts progress. Because the method is synchronized, concurrent calls cannot lose
 * updates.
 */
package unnamed;

import java.util.List;

/** Counts the files of an export as they end and posts the export's progress. */
public final class CompletionTracker {
    public final int total;
    public final ScannerViewModel viewModel;
    public final long[] totalSize;
    public final List<GalleryItem> done;
    private int ended;

    public CompletionTracker(int total, ScannerViewModel viewModel, long[] totalSize, List<GalleryItem> done) {
        this.total = total;
        this.viewModel = viewModel;
        this.totalSize = totalSize;
        this.done = done;
    }

    /** One more file ended (exported or not). */
    public synchronized void onFileEnded(GalleryItem item) {
        ended++;
        totalSize[0] += item.size;
        // The percent counts ended files, not successful ones: 2 of 3 gives round(66.67) = 67, and
        // a total of 0 gives 100.
        int percent = total == 0 ? 100 : Math.round(ended * 100f / total);
        viewModel.tracker.postValue(new CopyProgress(total, done.size(), percent, null, null));
    }
}
