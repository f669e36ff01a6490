/*
 * Groups two parallel arrays, one of timestamps and one of flags, with two reentrant locks and two
 * volatile state flags. The class takes no lock itself, so callers decide which lock guards which
 * field.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedSlotTable {
    public final long[] timestamps;
    public final boolean[] flags;
    public final ReentrantLock writeLock = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();
    public volatile boolean dirty;
    public volatile boolean closed;

    /**
     * Both arrays get the same length, so any index that is valid for one is valid for the other;
     * a negative size throws NegativeArraySizeException.
     */
    public LockedSlotTable(int size) {
        this.timestamps = new long[size];
        this.flags = new boolean[size];
    }
}
