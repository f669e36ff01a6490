/*
 * Presents a map's entries as a Set for one of two backing maps: kind 0 wraps an AsMapView over a
 * multimap, and any other kind wraps a TransformedMap. Size, emptiness and clear go straight to
 * backingMap(), while contains, remove and iterator branch on kind. Bulk removeAll and retainAll
 * first try the BaseSet versions; on UnsupportedOperationException they fall back to removing
 * entry by entry, or to retaining by key through the backing map's keySet.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView2 extends BaseSet {

    /**
     * The map whose entries this set shows; it is cast to AsMapView or TransformedMap according to
     * kind at each use.
     */
    public final AbstractMap map;
    public final int kind;

    public MapEntrySetView2(AbstractMap abstractMap, int i) {
        this.kind = i;
        this.map = abstractMap;
    }

    /**
     * An entry is present when its key's looked-up value equals the entry's value by
     * HexDigits.equal. Lookups that throw for a key of the wrong type or a null key count as
     * absent. A null match also needs containsKey(key), so an entry (k, null) is not reported for
     * a key that is simply missing.
     */
    public final boolean containsEntry(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        Map backingMap = backingMap();
        backingMap.getClass();
        Object obj = null;
        try {
            obj = backingMap.get(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        if (!HexDigits.equal(obj, entry.getValue())) {
            return false;
        }
        return obj != null || backingMap().containsKey(key);
    }

    // kind 0 views an AsMapView, any other kind a TransformedMap
    public final Map backingMap() {
        int i = this.kind;
        AbstractMap abstractMap = this.map;
        switch (i) {
            case 0:
                return (AsMapView) abstractMap;
            default:
                return (TransformedMap) abstractMap;
        }
    }

    @Override
    public final void clear() {
        backingMap().clear();
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 asks the multimap submap's own entry set, so entry equality follows that
                // set's rules. ClassCastException or NullPointerException from it answers false.
                Collection entrySet = ((AsMapView) this.map).submap.entrySet();
                entrySet.getClass();
                try {
                    return entrySet.contains(obj);
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            default:
                return containsEntry(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        AbstractMap abstractMap = this.map;
        switch (i) {
            case 0:
                // Kind 0 iterates with AsMapIterator over the view. Other kinds pair the source
                // map's entry iterator with a TransformFunction built from the map's transformer.
                return new AsMapIterator((AsMapView) abstractMap);
            default:
                TransformedMap transformedMap = (TransformedMap) abstractMap;
                Iterator it = transformedMap.fromMap.entrySet().iterator();
                ValueTransformer valueTransformer = transformedMap.transformer;
                return new TransformingIterator(it, new TransformFunction(0, valueTransformer));
        }
    }

    public final boolean removeEntry(Object obj) {
        if (contains(obj) && (obj instanceof Map.Entry)) {
            // Removal is by key through keySet, and it is reached only after contains() confirmed
            // the key maps to that value. For example, removing (k, 2) while k maps to 3 returns
            // false and leaves k in place.
            return backingMap().keySet().remove(((Map.Entry) obj).getKey());
        }
        return false;
    }

    @Override
    public boolean remove(Object obj) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                // For kind 0, a confirmed entry drops its whole key from the multimap's map. The
                // removed collection is cleared and its size subtracted from totalSize; a key
                // holding 3 values in a total of 10 leaves 7.
                if (!contains(obj)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Objects.requireNonNull(entry);
                MapBackedMultimap multimap = ((AsMapView) this.map).multimap;
                Object key = entry.getKey();
                Map map = multimap.map;
                map.getClass();
                Object removed = null;
                try {
                    removed = map.remove(key);
                } catch (ClassCastException | NullPointerException unused) {
                }
                Collection collection2 = (Collection) removed;
                if (collection2 != null) {
                    int size = collection2.size();
                    collection2.clear();
                    multimap.totalSize -= size;
                }
                // true is returned once contains() has passed, even when the map removal threw and
                // the exception was swallowed.
                return z;
            default:
                return removeEntry(obj);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // If the superclass bulk removal is unsupported, each element goes through this class's
        // own remove, and the result is true if any single call removed something.
        try {
            collection.getClass();
            return super.removeAll((Collection) collection);
        } catch (UnsupportedOperationException unused) {
            Iterator it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll((Collection) collection);
        } catch (UnsupportedOperationException unused) {
            // The fallback collects the keys of the given entries that are actually present with
            // matching values, then keeps only those keys in the backing map.
            HashSet hashSet = new HashSet(Assertions.capacity(collection.size()));
            for (Object obj : collection) {
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return backingMap().keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return backingMap().size();
    }
}
