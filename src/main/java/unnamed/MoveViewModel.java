/*
 * Keeps the state of one move of vault files in a ViewModel, so it outlives the sheet being
 * rebuilt. The state covers the files, the destination, the worker thread with its cancel flag,
 * and a lazily created LiveData of progress for the UI to observe.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Move of selected vault files to another vault folder (MoveFragment; worker TaskRunnable5 case 2). */
public final class MoveViewModel extends ViewModel {
    public final LinkedList<GalleryItem> items = new LinkedList<>();
    /** The folder the files are moved from. */
    public Uri targetPath;
    public long totalSize;
    public boolean moving;
    public String targetName;
    public Uri targetUri;
    public Thread worker;
    /**
     * An AtomicBoolean, so a value set on one thread is seen by another, such as the worker
     * thread.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /** The folder the folder picker opens at (null: the picker's default). */
    public Uri pickRequest;
    /** The open move dialog, closed when the move ends. */
    public MoveTargetCallback targetCallback;
    /** The folder screen, told which files were moved. */
    public GalleryModel callback;
    private MutableLiveData<CopyProgress> moveState;

    /**
     * Created on first call with a null value, so observers see null until progress is posted;
     * progressTracker hands out this same instance.
     */
    public MutableLiveData<CopyProgress> getMoveState() {
        if (moveState == null) {
            moveState = new MutableLiveData<>(null);
        }
        return moveState;
    }

    public MutableLiveData<CopyProgress> progressTracker() {
        return getMoveState();
    }
}
