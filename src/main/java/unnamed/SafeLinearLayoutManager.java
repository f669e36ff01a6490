/*
 * Wraps LinearLayoutManager's child layout so that an IndexOutOfBoundsException thrown during a
 * layout pass is printed and swallowed instead of crashing the app.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical/horizontal LayoutManager that survives the RecyclerView's inconsistency crash while the list changes under it. */
public final class SafeLinearLayoutManager extends LinearLayoutManager {
    public SafeLinearLayoutManager(int orientation) {
        // false means items are laid out in normal order, not reversed.
        super(null, orientation, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the exception is caught, this pass ends early, and the list may show stale rows
            // until the next layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
