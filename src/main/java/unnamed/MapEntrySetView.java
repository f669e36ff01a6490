/*
 * Presents a map's entries as an immutable set backed by an entry list: iteration, copying and
 * asList come from the list, while membership and size come from the map.
 */
package unnamed;

import java.util.Iterator;

public final class MapEntrySetView extends ImmutableSetBase {
    public final transient ImmutableMap map;
    public final transient ImmutableList values;

    public MapEntrySetView(ImmutableMap map, ImmutableList entries) {
        this.map = map;
        this.values = entries;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return values.a(dst);
    }

    @Override
    public final boolean contains(Object o) {
        // Membership is decided by a map lookup on the argument and holds only when that lookup
        // yields a non-null value.
        return map.get(o) != null;
    }

    @Override
    public final Iterator iterator() {
        return values.listIterator(0);
    }

    @Override
    public final ListUtils asList() {
        return values;
    }

    @Override
    public final int size() {
        return map.f;
    }
}
