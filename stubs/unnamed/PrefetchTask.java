package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's package-private GapWorker.Task, which code outside
 * androidx.recyclerview cannot name; FileComparator's merged case 7 orders these tasks.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
    public int position;
}
