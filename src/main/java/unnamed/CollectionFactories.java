/*
 * Static factories that build lists from varargs, returning an empty list for no elements, plus
 * normalizeList, which collapses zero- and one-element lists to compact forms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CollectionFactories extends CollectionBase {

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static ArrayList arrayListOf(Object... elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayCollection(elements, true));
    }

    public static List listOf(Object... elements) {
        // Arrays.asList gives a fixed-size list backed by the caller's array, so adding fails and
        // writes to the array show through.
        return elements.length > 0 ? Arrays.asList(elements) : EmptyItemList.INSTANCE;
    }

    public static ArrayList arrayListOfVarargs(Object... elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayCollection(elements, true));
    }

    /**
     * A size of 0 gives the shared empty list, a size of 1 gives a single-element list of that
     * item, and any larger list is returned unchanged.
     */
    public static final List normalizeList(List receiver) {
        switch (receiver.size()) {
            case 0:
                return EmptyItemList.INSTANCE;
            case 1:
                return CollectionBase.singleList(receiver.get(0));
            default:
                return receiver;
        }
    }
}
