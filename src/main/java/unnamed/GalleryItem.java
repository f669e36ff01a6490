/*
 * A mutable record for one gallery entry: loaders fill it in and adapters and viewers read it.
 * Most fields start unset and are assigned as work proceeds. The two convenience constructors
 * build either a folder from its URI, with the name taken from the URI's last path segment, or the
 * root's "All" entry from a label; both mark the item as a directory of type 6. getFileName picks
 * the name to show, trying the original name, then the display name, then the stored name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One file of a vault folder as the gallery shows it: an encrypted media or text file (with its
 * encrypted thumbnail and note companions), a folder, or the "All" entry of the vault root.
 */
public class GalleryItem {
    /** The name the file had before it was encrypted; read from the file's header on demand. */
    public String originalName;

    /** The encrypted file itself, or the folder. */
    public Uri uri;
    /** The companion encrypted thumbnail ({@code <name>-t.stplayer}), null when there is none. */
    public Uri thumbnailUri;
    /** The companion encrypted note ({@code <name>-n.stplayer}), null when there is none. */
    public Uri noteFile;
    /** The note text once decrypted; shown only when the user asks for it. */
    public String hiddenNote;
    public String note;
    /** The text of a text item (type 4), or of a text about to be imported. */
    public String text;
    /** FileType: 1 image, 2 gif, 3 video, 4 text, 5 audio, 6 folder. */
    public int type;
    public String mimeType;
    /** File format version: 2 (suffix names) or 1 (prefix names). */
    public int version = 2;
    public boolean isDirectory;
    public boolean isHidden;
    /** The "All" entry of the vault root. */
    public boolean showAll;
    public boolean pending;
    /** The encrypted file's base name (without the type suffix). */
    public String name;
    public String displayName;
    public long size;
    public long date;
    /** Rotation in degrees from the image's EXIF data, -1 while unknown. */
    public int orientation = -1;
    /** The plain file an export or import reads. */
    public Uri sourcePath;
    /** A folder's first media file, whose thumbnail stands for the folder. */
    public GalleryItem coverItem;
    /** The decrypted thumbnail. */
    public Bitmap thumbnail;
    public boolean preloaded;
    public Object preloadResult;
    public boolean metadataLoaded;
    /** Loading state of a folder's cover: 0 not loaded, 1 loading, 2 loaded. */
    public final AtomicInteger state = new AtomicInteger(0);

    public GalleryItem() {
    }

    /** A folder. */
    public GalleryItem(Uri folder) {
        this.uri = folder;
        this.isDirectory = true;
        this.type = 6;
        // This runs after uri is set because getDirectoryName reads uri; in the other order it
        // would return the still-null name field.
        this.name = getDirectoryName();
    }

    /** The "All" entry, labelled with the given name. */
    public GalleryItem(String label) {
        // uri stays null here, so getDirectoryName on this entry returns the label.
        this.name = label;
        this.showAll = true;
        this.isDirectory = true;
        this.type = 6;
    }

    /** The name to show: the original name when it is known, else the stored name. */
    public String getFileName() {
        // An empty original name counts as unknown, so a blank header falls back to displayName
        // and then to name.
        if (originalName != null && !originalName.isEmpty()) {
            return originalName;
        }
        return displayName != null ? displayName : name;
    }

    public String getName() {
        return name;
    }

    /** The last segment of a folder's path (a tree document id such as "primary:DCIM/Vault" gives "Vault"). */
    public String getDirectoryName() {
        // The "All" entry, and any item with no URI, falls back to name.
        if (uri == null) {
            return name;
        }
        String segment = uri.getLastPathSegment();
        // A URI with no path segments yields null here, and the whole URI string is then shown.
        if (segment == null) {
            return uri.toString();
        }
        int colon = segment.lastIndexOf(':');
        // A segment without a colon, such as "Movies/Clips", skips this step and still ends as
        // "Clips".
        if (colon >= 0) {
            segment = segment.substring(colon + 1);
        }
        // File.getName keeps only the text after the last separator, so just the final folder
        // remains.
        return new File(segment).getName();
    }
}
