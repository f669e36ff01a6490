/*
 * Holds one export job's state in a ViewModel so it outlives configuration changes: the selected
 * items, the source and destination folders, the worker thread and its running flag, and the
 * LiveData that reports progress.
 */
package unnamed;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Export (decryption to the original names) of selected vault files (ExportModal; worker TaskRunnable2 case 5). */
public final class ScannerViewModel extends ViewModel {
    public final LinkedList<GalleryItem> selectedItems = new LinkedList<>();
    /** The vault folder the files come from. */
    public DocumentFile sourceUri;
    /** The folder the decrypted files are written to. */
    public DocumentFile destination;
    /**
     * Atomic, so the worker and UI threads can test and change it without a lock.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public Thread worker;
    /** The open export dialog, closed when the export ends. */
    public ProgressListener progressListener;
    /** The folder screen, told which files were exported. */
    public GalleryModel listener;
    /**
     * Starts as null, so observers must treat null as no progress yet.
     */
    public final MutableLiveData<CopyProgress> tracker = new MutableLiveData<>(null);
}
