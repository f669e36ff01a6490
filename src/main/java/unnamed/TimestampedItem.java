/*
 * Holds a list of items, ordered only by timestamp, which starts one above Long.MIN_VALUE so an
 * item with no time set sorts before any larger time.
 */
package unnamed;

import java.util.ArrayList;

public final class TimestampedItem implements Comparable<TimestampedItem> {
    public final ArrayList items = new ArrayList<>();
    public long timestamp = -9223372036854775807L;

    @Override
    public final int compareTo(TimestampedItem other) {
        return Long.compare(this.timestamp, other.timestamp);
    }
}
