/*
 * Abstract random-access list that passes false to the GuardedList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IndexedList extends GuardedList implements RandomAccess, MutabilityAware {
    protected IndexedList() {
        super(false);
    }
}
