/*
 * Keeps one vault import's state in a ViewModel so it survives configuration changes: the picked
 * Uris or DocumentFiles, the texts and files to import, the target folder, the worker thread, the
 * cancel and finish flags, the callbacks told at the end, and the progress LiveData. It has no
 * methods, so code that uses it reads and writes the public fields directly and must keep them
 * consistent.
 */
package unnamed;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state of one vault import (the import view model of a folder screen): the files and texts to
 * import, the target folder, the worker and the progress the import dialog observes.
 */
public class SelectionState extends ViewModel {
    /** Created on the first progress report (ProgressReporter). */
    public MutableLiveData<CopyProgress> tracker;
    /** Total bytes of the files being imported. */
    public long total;

    /** What the user picked or shared in: Uris or DocumentFiles. */
    public final LinkedList<Object> items = new LinkedList<>();
    /**
     * Typed Object like items, so each entry must be checked before it is cast.
     */
    public final LinkedList<Object> selectedItems = new LinkedList<>();
    /** Texts to store as encrypted text files. */
    public final LinkedList<GalleryItem> textItems = new LinkedList<>();
    /** The files being imported. */
    public final LinkedList<DocumentFile> fileItems = new LinkedList<>();
    /**
     * Atomic, so a cancel set on the UI thread is seen by the worker without locking.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public boolean importing;
    public Thread worker;
    public Object currentTask;
    /** The vault folder the files go to. */
    public DocumentFile targetDir;
    public Uri destinationUri;
    public boolean finished;
    public boolean deleteAfterImport;
    /** Told when the import ends (a GalleryModel of the folder screen). */
    public Object callback;
    /** Told when the import ends, to close the dialog (the dialog's ProgressListener). */
    public Object progressListener;
    public int sortMode;
    public int layoutMode;
    public Uri sourceUri;
    public DocumentFile sourceDirectory;
    public boolean restored;
    /** The folder the folder picker opens at (null: the picker's default). */
    public Uri launchInput;
}
