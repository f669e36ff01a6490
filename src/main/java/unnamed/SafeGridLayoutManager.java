/*
 * Wraps GridLayoutManager's child layout so that an IndexOutOfBoundsException thrown during a
 * layout pass is printed and swallowed instead of crashing the app.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid LayoutManager that survives the RecyclerView's inconsistency crash while the list changes under it. */
public final class SafeGridLayoutManager extends GridLayoutManager {
    public SafeGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the exception is caught, this layout pass ends early, and the grid may show
            // stale children until the next layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
