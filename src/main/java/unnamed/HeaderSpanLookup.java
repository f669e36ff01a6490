/*
 * Tells a GridLayoutManager how many columns each position fills, reading the view type from the
 * RecyclerView's current adapter at layout time.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Grid spans: the native-ad row (view type 2) takes the whole width, every other row one cell. */
public final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;
    public final RecyclerView recyclerView;

    public HeaderSpanLookup(int spanCount, RecyclerView recyclerView) {
        this.spanCount = spanCount;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The checks cover a missing adapter and positions outside its count. With spanCount 3, an
        // ad row at position 0 gets 3 and every other row gets 1.
        if (adapter != null && position >= 0 && position < adapter.getItemCount() && adapter.getItemViewType(position) == 2) {
            return spanCount;
        }
        return 1;
    }
}
