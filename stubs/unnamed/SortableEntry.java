package unnamed;

/**
 * Stand-in for a library entry ordered by its sort key (FileComparator's merged case 8; the
 * library is not identified); NotificationInboxAdapter.rebuildRows also builds them as its
 * blocks of rows (sortKey = newest timestamp).
 */
public final class SortableEntry {
    public Comparable sortKey;
    /** The notification inbox's block of rows, sorted by its newest timestamp (FileComparator 8). */
    public java.util.List rows;

    public SortableEntry() {
    }

    public SortableEntry(Comparable sortKey, java.util.List rows) {
        this.sortKey = sortKey;
        this.rows = rows;
    }
}
