/*
 * A SortedSet view over the keys of a SortedMap that belongs to a BackedMultimap. Comparator,
 * first and last are read from the backing map, so first and last throw NoSuchElementException on
 * an empty map. headSet, subSet and tailSet wrap the matching sub-map views in new SortedKeySets
 * with the same owner, so each result is still a view and not a copy.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends MapKeySet implements SortedSet {
    public final BackedMultimap owner;

    public SortedKeySet(BackedMultimap owner, SortedMap map) {
        super(owner, map);
        this.owner = owner;
    }

    public SortedMap backingMap() {
        return (SortedMap) map;
    }

    @Override
    public final Comparator comparator() {
        return backingMap().comparator();
    }

    @Override
    public final Object first() {
        return backingMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return new SortedKeySet(owner, backingMap().headMap(toElement));
    }

    @Override
    public final Object last() {
        return backingMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySet(owner, backingMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new SortedKeySet(owner, backingMap().tailMap(fromElement));
    }
}
