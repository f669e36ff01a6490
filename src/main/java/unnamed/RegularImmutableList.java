/*
 * Immutable list backed by the first count slots of an array. size, get and the backing-range
 * methods read only those two fields, and EMPTY is one shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends AbstractImmutableList {

    public final transient Object[] elements;
    public final transient int count;
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    /**
     * The array is stored as given, and slots at or beyond count are ignored.
     */
    public RegularImmutableList(Object[] array, int count) {
        super(0);
        this.elements = array;
        this.count = count;
    }

    @Override
    public final int size() {
        return count;
    }

    /**
     * The index is checked against count, not the array length; a null slot makes requireNonNull
     * throw.
     */
    @Override
    public final Object get(int index) {
        FailureHandler.checkIndex(index, count);
        Object element = elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int backingOffset() {
        return 0;
    }

    @Override
    public final int backingEnd() {
        return count;
    }


    /**
     * Copies to the start of the target, which must hold count slots, and returns count as the
     * next free offset.
     */
    @Override
    public final int copyIntoArray(Object[] array) {
        System.arraycopy(elements, 0, array, 0, count);
        return count;
    }


    /**
     * Returns the internal array itself, whose live range is [backingOffset, backingEnd), that is
     * [0, count).
     */
    @Override
    public final Object[] backingArray() {
        return elements;

    }

}
