/*
 * Turns the index of a tapped folder row into a folder Uri and passes it, with its formatted name,
 * to the owning sheet. kind decides whether the owner is treated as a copy, move or import sheet.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * A vault folder picked in the folder list of a sheet: kind 0 copies to it (CopyModal), kind 1
 * moves to it (MoveFragment), kind 2 imports into it (ChooserDialog).
 */
public final class ScanCompletionCallback {
    public final Object owner;
    public final List<Uri> uris;
    public final Context context;
    public final PreferenceStore store;
    public final List<GalleryItem> items;
    public final ScanAdapter adapter;
    public final int kind;

    public ScanCompletionCallback(Object owner, List<Uri> uris, Context context, PreferenceStore store,
                                  List<GalleryItem> items, ScanAdapter adapter, int kind) {
        this.owner = owner;
        this.uris = uris;
        this.context = context;
        this.store = store;
        this.items = items;
        this.adapter = adapter;
        this.kind = kind;
    }

    /**
     * position indexes uris, so uris must keep the same order and length as the adapter's folder
     * list. An index past its end throws.
     */
    public void onFolderSelected(int position) {
        Uri folder = uris.get(position);
        String name = VaultFiles.formatPath(folder, false);
        switch (kind) {
            case 0:
                ((CopyModal) owner).startCopy(folder, name);
                break;
            case 1:
                ((MoveFragment) owner).startMove(folder, name);
                break;
            // Any kind other than 0 or 1 casts the owner to ChooserDialog, so a mismatched kind
            // and owner fails with a ClassCastException.
            default:
                ((ChooserDialog) owner).startImport(folder, name);
                break;
        }
    }
}
