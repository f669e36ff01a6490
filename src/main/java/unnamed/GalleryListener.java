/*
 * Keeps one folder screen's state in a ViewModel, so it survives configuration changes such as
 * rotation while the fragment itself is recreated. Every field is public and mutable, and the
 * screen and its helpers read and write them directly; no observer is notified on change.
 */
package unnamed;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.ViewModel;

import java.util.LinkedList;

/**
 * The state of one vault folder screen (DirectoryBaseFragment): the files shown in the grid and the
 * pager, the folder they come from and what the screen shows.
 */
public final class GalleryListener extends ViewModel {
    /**
     * The listed files in display order; the grid and the pager both index into this one list.
     */
    public final LinkedList<GalleryItem> items = new LinkedList<>();
    /**
     * The files picked while selection mode is on; kept apart from items, so clearing a selection
     * leaves the listing intact.
     */
    public final LinkedList<GalleryItem> selectedItems = new LinkedList<>();
    /** The folder's path below the vault folder it was opened from ("" at that folder). */
    public String nestedPath;
    /** The "directory" argument: the folder's Uri text, null at the vault root. */
    public String directory;
    public Uri directoryUri;
    public DocumentFile currentDocumentDirectory;
    /** The folder the listed files come from (set by the scan). */
    public Uri currentUri;
    public Uri currentPath;
    public DocumentFile baseUri;
    public boolean atRoot;
    public boolean loaded;
    public boolean loadResult;
    public boolean recreated;
    public ActivityResultHandler resultHandler;
    public boolean fastScrollEnabled = true;
    public boolean showThumbnails = true;
    public boolean previewVisible;
    /** A folder whose cover must be loaded again when the screen resumes (set when it is opened). */
    public Uri pendingUri;
    public boolean selectionMode;
    /**
     * Sort mode 4 applies until the screen sets another value.
     */
    public int sortMode = 4;
    public int layoutMode;
}
