/*
 * Pairs an arbitrary object with an integer index; both fields are final.
 */
package unnamed;

public final class IndexedValue {
    public final Object value;
    public final int index;

    public IndexedValue(int i, Object obj) {
        this.value = obj;
        this.index = i;
    }
}
