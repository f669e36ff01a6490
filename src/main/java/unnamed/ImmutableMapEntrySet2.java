/*
 * Immutable set of map entries backed by a CompactImmutableMap, which delegates iteration and
 * array copying to an ImmutableMapEntrySet list built over this set. Its size is the count passed
 * in, not a value read from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet2 extends ImmutableSetBase {
    public final transient CompactImmutableMap map;
    public final transient int size;
    public final transient Object[] values;

    public ImmutableMapEntrySet2(CompactImmutableMap map, Object[] values, int size) {
        this.map = map;
        this.values = values;
        this.size = size;
    }

    @Override
    public final ListUtils createAsList() {
        return new ImmutableMapEntrySet(this);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return asList().copyIntoArray(dst);
    }

    @Override
    public final boolean contains(Object object) {
        // An entry is contained when its non-null value equals the map's value for its key.
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Example: entry (k, v) matches only when map.get(k) equals v; a null value never
            // matches, even if the map also yields null.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
