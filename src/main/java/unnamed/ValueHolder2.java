/*
 * Holds a single reference, set at construction and exposed as a public final field.
 */
package unnamed;

public final class ValueHolder2 {

    public final Object value;

    public ValueHolder2(Object value) {
        this.value = value;
    }
}
