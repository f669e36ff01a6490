/*
 * Collection view over another structure, where kind picks the backing object and how each call is
 * routed: 0 is a MultimapView's entries, 1 a ValueSetView, 2 a LazyMap and 3 an AbstractMap given
 * to the second constructor. Methods a kind does not override fall back to AbstractCollection,
 * which walks iterator() and size(). For kind 3, remove, removeAll and retainAll first try that
 * iterator-based path and, if it throws UnsupportedOperationException, work on the map's keys
 * instead, matching entries by value.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapBackedCollection extends AbstractCollection {
    /**
     * Unlisted values also count: clear, iterator and size treat any kind other than 0, 1 and 2 as
     * an AbstractMap, so the source must be one.
     */
    public final int kind;
    public final Object source;

    public MapBackedCollection(int kind, Object source) {
        super();
        this.kind = kind;
        this.source = source;
    }

    public MapBackedCollection(AbstractMap abstractMap) {
        super();
        this.kind = 3;
        this.source = abstractMap;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((MultimapView) this.source).clear();
                return;
            case 1:
                ((ValueSetView) this.source).clear();
                return;
            case 2:
                ((LazyMap) this.source).clear();
                return;
            default:
                ((AbstractMap) this.source).clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Only Map.Entry objects can match; anything else is reported absent without
                // touching the multimap.
                boolean isEntry = obj instanceof Map.Entry;
                MultimapView multimapView = (MultimapView) this.source;
                if (!isEntry) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                return multimapView.containsEntry(entry.getKey(), entry.getValue());
            case 1:
                return ((ValueSetView) this.source).containsValue(obj);
            case 3:
                return ((AbstractMap) this.source).containsValue(obj);
            default:
                // Kind 2 takes this path, which scans iterator() with equals.
                return super.contains(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 3:
                return ((AbstractMap) this.source).isEmpty();
            default:
                // AbstractCollection's version is size() == 0, so kinds 0 to 2 answer through
                // size().
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((MultimapView) this.source).entryIterator();
            case 1:
                return new ValueIterator((ValueSetView) this.source, 0);
            case 2:
                LazyMap lazyMap = (LazyMap) this.source;
                Map delegate = lazyMap.delegateOrNull();
                // When the LazyMap has no delegate yet, a LazyIterator over it is used instead of
                // a values iterator.
                return delegate != null ? delegate.values().iterator() : new LazyIterator(lazyMap, 2);
            default:
                return new EntryIterator(((AbstractMap) this.source).entrySet().iterator());
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                boolean isEntry = obj instanceof Map.Entry;
                MultimapView multimapView = (MultimapView) this.source;
                if (!isEntry) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                return multimapView.removeEntry(entry.getKey(), entry.getValue());
            case 3:
                boolean removed = false;
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    // AbstractCollection.remove deletes through the iterator's remove, which
                    // throws UnsupportedOperationException when the iterator cannot remove.
                    removed = super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    // The fallback removes only the first entry, in entrySet order, whose value
                    // equals obj, e.g. removing 1 from {a=1, b=2, c=1} drops only a given that
                    // order.
                    Iterator it = abstractMap.entrySet().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Map.Entry entry2 = (Map.Entry) it.next();
                            if (HexDigits.objectsEqual(obj, entry2.getValue())) {
                                abstractMap.remove(entry2.getKey());
                                return true;
                            }
                        } else {
                            break;
                        }
                    }
                }
                return removed;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 3:
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    // Throws NullPointerException for a null collection before either path runs.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Keys whose values appear in the collection are gathered first and then
                    // removed via keySet, e.g. {a=1, b=2, c=1} with [1] leaves {b=2}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) abstractMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return abstractMap.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 3:
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // The same key set is kept instead, e.g. {a=1, b=2, c=1} with [1] keeps {a=1,
                    // c=1}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) abstractMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return abstractMap.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((MultimapView) this.source).size();
            case 1:
                // ValueSetView's count is read straight from its size field.
                return ((ValueSetView) this.source).size;
            case 2:
                return ((LazyMap) this.source).size();
            default:
                return ((AbstractMap) this.source).size();
        }
    }
}
