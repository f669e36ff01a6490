/*
 * Shared state of one deletion, kept by the parent fragment and read by the delete sheet and its
 * worker.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Deletion of selected vault files with their companions (DeleteModal; worker TaskRunnable case 27). */
public final class DeleteViewModel extends ViewModel {
    public final LinkedList<GalleryItem> queue = new LinkedList<>();
    /**
     * Set by startDelete, so a recreated sheet knows to show progress.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public Thread worker;
    /** The open delete dialog, closed when the deletion ends. */
    public ProgressListener progressListener;
    /** The folder screen, told which files were deleted. */
    public GalleryModel callback;
    /**
     * Starts as null; it is reset on the main thread and then receives steps from the workers.
     */
    public final MutableLiveData<CopyProgress> tracker = new MutableLiveData<>(null);
}
