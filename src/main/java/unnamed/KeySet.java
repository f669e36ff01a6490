/*
 * Presents the keys of a HashMapStore as a mutable Set view. Every operation goes straight to the
 * shared map, so a change made through either one shows in the other. Bulk mutations first call
 * the map's checkIsMutable, and iteration uses MapStoreIterator in mode 1. The static EMPTY view
 * wraps HashMapStore.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class KeySet extends MutableSetBase implements Serializable {
    public static final KeySet EMPTY;
    public final HashMapStore map;

    public KeySet(HashMapStore map) {
        super(0);
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }

    @Override
    public final boolean add(Object obj) {
        // Reports true only when addKey returns zero or more; a negative result counts as not
        // added.
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // The mutability check runs once, up front, before the inherited bulk operation starts.
        this.map.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapStoreIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        HashMapStore map = this.map;
        map.checkIsMutable();
        // A negative index from findKey means the key is absent, so nothing is removed and false
        // is returned.
        int index = map.findKey(obj);
        if (index < 0) {
            return false;
        }
        map.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    public KeySet() {
        this(new HashMapStore());
    }

    static {
        HashMapStore map = HashMapStore.EMPTY;
        EMPTY = new KeySet(map);
    }
}
