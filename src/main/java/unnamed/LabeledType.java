/*
 * Types describe themselves by their label, which toString returns unchanged.
 */
package unnamed;

public abstract class LabeledType extends BaseType {
    public static final TypeFactory Companion = new TypeFactory();

    public abstract String label();

    @Override
    public String toString() {
        return label();
    }
}
