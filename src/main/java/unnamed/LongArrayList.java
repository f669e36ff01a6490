/*
 * Base for random-access lists over a long array; subclasses supply add and elementAt.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongArrayList extends GuardedList implements RandomAccess {
    public long[] values;

    public abstract void add(long j);

    public abstract long elementAt(int i);
}
