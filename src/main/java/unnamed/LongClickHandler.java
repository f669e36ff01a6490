/*
 * Only the video-row long press is handled: first is the row's holder and second its
 * MediaListAdapter. Entering selection mode is reported through actionCallback before the row is
 * toggled, while a press during selection only toggles.
 */
package unnamed;

import android.view.View;

/**
 * Long presses. Kind 3, a video row (holder, 3, adapter): turns the list's selection mode on if
 * needed, then toggles the row.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public LongClickHandler(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public boolean onLongClick(View view) {
        MediaItemViewHolder holder = (MediaItemViewHolder) first;
        MediaListAdapter adapter = (MediaListAdapter) second;
        int position = holder.getAdapterPosition();
        // An unbound row returns false, leaving the long press unconsumed.
        if (position == -1) return false;
        // Rows after the ad row stand one place further down than their video.
        int index = adapter.showVideoAd && position > 2 ? position - 1 : position;
        if (!adapter.selecting) {
            adapter.selecting = true;
            // Called before toggleSelection, so the callback hears that selection started before
            // any row changes.
            adapter.actionCallback.onSelectionChanged(1, adapter.items.size(), true);
        }
        adapter.toggleSelection(index);
        return true;
    }
}
