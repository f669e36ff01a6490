/*
 * Exposes the entries of an ArrayImmutableMap as a list view, building each entry on demand from
 * the map's interleaved keysAndValues array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntrySet extends ListUtils {
    public final ArrayImmutableMap map;

    public ImmutableMapEntrySet(ArrayImmutableMap immutableMap) {
        super();
        this.map = immutableMap;
    }

    @Override
    public final Object get(int index) {
        ArrayImmutableMap immutableMap = this.map;
        ObjectUtils.checkElementIndex(index, immutableMap.size);
        Object[] array = immutableMap.keysAndValues;
        // Keys and values alternate, so entry 3 reads its key from slot 6 and its value from slot
        // 7.
        int n = index + index;
        Object key = array[n];
        // A null slot throws NullPointerException instead of producing an entry with a null part.
        Objects.requireNonNull(key);
        Object value = array[n + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
