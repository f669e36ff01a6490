/*
 * Keeps a LinkedList free of duplicates by mirroring its elements in the HashSet uniqueElements.
 * Each add tries the set first and touches the list only when the set accepts the element, and the
 * remove and clear methods update both. Membership therefore follows hashCode and equals, and
 * contains answers from the set.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

public final class UniqueLinkedList extends LinkedList {
    /**
     * Must hold exactly the list's elements; a list change that bypassed the set would let
     * duplicates in or make contains wrong.
     */
    public final HashSet uniqueElements = new HashSet();

    @Override
    public final void add(int index, Object element) {
        // A duplicate is dropped silently here, since the void signature gives the caller no
        // result.
        if (this.uniqueElements.add(element)) {
            super.add(index, element);
        }
    }

    @Override
    public final boolean add(Object element) {
        // Returns false for an element already present and leaves the list unchanged.
        if (this.uniqueElements.add(element)) {
            return super.add(element);
        }
        return false;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        // Each new element goes through add(int, Object) at the next position, so duplicates,
        // including repeats inside collection, are skipped. The result is true even when nothing was added.
        for (Object item : collection) {
            // Checking first means index advances only for inserted items, so they stay
            // contiguous: [a, b] with addAll(1, [x, a, y]) becomes [a, x, y, b].
            if (!this.uniqueElements.contains(item)) {
                this.add(index++, item);
            }
        }
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Each element goes through add(Object), so duplicates are skipped, yet true is returned
        // even when nothing was added.
        for (Object item : collection) {
            this.add(item);
        }
        return true;
    }

    @Override
    public final void addFirst(Object object) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final void addLast(Object object) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final void clear() {
        // Both structures are emptied so the set never keeps elements the list has lost.
        this.uniqueElements.clear();
        super.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.uniqueElements.contains(object);
    }

    @Override
    public final Object element() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object getFirst() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object getLast() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final boolean offer(Object object) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final boolean offerFirst(Object object) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final boolean offerLast(Object object) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object peek() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object peekFirst() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object peekLast() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object poll() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object pollFirst() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object pollLast() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object pop() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final void push(Object object) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object remove() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object remove(int index) {
        // get throws for a bad index before either structure changes; the element is then dropped
        // from the set and from the list.
        Object element = this.get(index);
        this.uniqueElements.remove(element);
        return super.remove(index);
    }

    @Override
    public final boolean remove(Object object) {
        // The list is searched only when the set held the object, which keeps the two in step.
        if (this.uniqueElements.remove(object)) {
            return super.remove(object);
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // The set is pruned first. Since the list holds no duplicates, each matching element is
        // removed from it once, and the list's result is returned.
        this.uniqueElements.removeAll(collection);
        return super.removeAll(collection);
    }

    @Override
    public final Object removeFirst() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object removeLast() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public final Object set(int index, Object object) {
        throw new RuntimeException("Not implemented");
    }
}
