/*
 * A Set over MapBackedCollection, built with 0 and null, whose equality and hashing come from
 * Logger2.equalsImpl and hashCodeImpl.
 */
package unnamed;

import java.util.Set;

public final class OrderedSet extends MapBackedCollection implements Set {
    protected OrderedSet() {
        super(0, null);
    }

    @Override
    public final boolean equals(Object o) {
        return Logger2.equalsImpl(this, o);
    }

    @Override
    public final int hashCode() {
        return Logger2.hashCodeImpl(this);
    }
}
