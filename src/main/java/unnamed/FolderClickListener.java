/*
 * Forwards a click to its owner with a fixed kind, so one owner can tell several buttons apart.
 */
package unnamed;

import android.view.View;

/**
 * Buttons under the bookmarks list, handled by BookmarksFragment (Owner): 0 asks for a new folder's
 * name, 1 pastes the copied or cut row at the end of the folder.
 */
public final class FolderClickListener implements View.OnClickListener {
    /** The screen whose buttons these are. */
    public interface Owner {
        void onFolderButton(int kind);
    }

    public final Owner bookmarks;
    public final int kind;

    public FolderClickListener(Owner bookmarks, int kind) {
        this.bookmarks = bookmarks;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Without an owner a click does nothing.
        if (bookmarks != null) {
            bookmarks.onFolderButton(kind);
        }
    }
}
