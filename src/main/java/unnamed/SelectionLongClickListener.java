/*
 * Long-click handler for one adapter position that enters selection mode on first use and then
 * toggles that position.
 */
package unnamed;

import android.view.View;

public final class SelectionLongClickListener implements View.OnLongClickListener {
    public final MediaListAdapter adapter;
    public final int position;

    public SelectionLongClickListener(int i, MediaListAdapter mediaListAdapter) {
        this.adapter = mediaListAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaListAdapter mediaListAdapter = this.adapter;
        // The first long click switches the adapter into selection mode and refreshes the rows.
        if (!mediaListAdapter.folderSelecting) {
            mediaListAdapter.folderSelecting = true;
            // Only the first long click reports 1, the folder count and true to the callback;
            // every click returns true, which consumes it.
            mediaListAdapter.actionCallback.onSelectionChanged(1, mediaListAdapter.folderNames.size(), true);
        }
        mediaListAdapter.toggleSelection(this.position);
        return true;
    }
}
