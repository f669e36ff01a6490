/*
 * A posted task that jumps the held RecyclerView back to position 0, so the newly shown list
 * starts at the top.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Kind 7: after another album of the details screen is chosen, its songs list starts from the top. */
public final class ScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int kind;
    public final Object owner;

    public ScrollRunnable(RecyclerView recyclerView, int kind, Object owner) {
        this.recyclerView = recyclerView;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // scrollToPosition jumps at once, without the animation smoothScrollToPosition would give.
        recyclerView.scrollToPosition(0);
    }
}
