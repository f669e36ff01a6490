/*
 * Presents an immutable list in reverse order by index arithmetic over the wrapped list, without
 * copying it. Position i maps to size - 1 - i, index searches swap indexOf and lastIndexOf, and
 * reverse() hands back the wrapped list itself.
 */
package unnamed;

public final class ReversedList extends AbstractImmutableList {

    /**
     * The forward list; every read goes to it, so this view's size always equals the wrapped
     * list's size.
     */
    public final transient AbstractImmutableList list;

    public ReversedList(AbstractImmutableList forward) {
        super(0);
        this.list = forward;
    }

    @Override
    public final AbstractImmutableList reverse() {
        return this.list;
    }

    @Override
    public final AbstractImmutableList subList(int fromIndex, int toIndex) {
        AbstractImmutableList abstractImmutableList = this.list;
        FailureHandler.checkPositionIndexes(fromIndex, toIndex, abstractImmutableList.size());
        // A reversed range [from, to) is the forward range [size - to, size - from) turned around.
        // With size 5, subList(1, 3) takes forward indices 2 and 3 and reverses them, giving
        // elements 3 then 2.
        return abstractImmutableList.subList(abstractImmutableList.size() - toIndex, abstractImmutableList.size() - fromIndex).reverse();
    }

    @Override
    public final boolean contains(Object object) {
        return this.list.contains(object);
    }

    @Override
    public final Object get(int index) {
        AbstractImmutableList abstractImmutableList = this.list;
        FailureHandler.checkElementIndex(index, abstractImmutableList.size());
        // The index is checked against the size first; with size 5, get(0) reads forward index 4
        // and get(4) reads forward index 0.
        return abstractImmutableList.get(abstractImmutableList.size() - 1 - index);
    }

    @Override
    public final int indexOf(Object object) {
        AbstractImmutableList abstractImmutableList = this.list;
        // The first match in reverse order is the last match going forward. If the object sits at
        // forward indices 1 and 3 of 5, indexOf gives 5 - 1 - 3 = 1.
        int i = abstractImmutableList.lastIndexOf(object);
        if (i >= 0) {
            return abstractImmutableList.size() - 1 - i;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        AbstractImmutableList abstractImmutableList = this.list;
        int i = abstractImmutableList.indexOf(object);
        if (i >= 0) {
            return abstractImmutableList.size() - 1 - i;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
