/*
 * Holds the state of a vault copy, shared by the copy dialog and its worker thread. As a ViewModel
 * it keeps the pending files, target and thread across a configuration change of the dialog.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Copy of selected vault files to another vault folder (CopyModal; worker TaskRunnable case 20). */
public final class CopyViewModel extends ViewModel {
    /**
     * Files still to copy.
     */
    public final LinkedList<GalleryItem> pendingQueue = new LinkedList<>();
    /** The folder the files are copied from. */
    public Uri contentUri;
    public long totalSize;
    public boolean copying;
    public String targetName;
    public Uri targetUri;
    public Thread worker;
    /**
     * Atomic so that one thread can set the flag and another can read it without extra locking.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /** The open copy dialog, closed when the copy ends. */
    public PickerResultCallback listener;
    /** The folder screen, told which files were copied. */
    public GalleryModel callback;
    private MutableLiveData<CopyProgress> headers;

    /** The copy progress the dialog shows; null before the first step. */
    public MutableLiveData<CopyProgress> getOrCreateHeaders() {
        // Created on first call and starting with a null value, so an observer sees null until the
        // worker posts its first step.
        if (headers == null) {
            headers = new MutableLiveData<>(null);
        }
        return headers;
    }
}
