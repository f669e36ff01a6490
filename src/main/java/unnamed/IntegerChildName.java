/*
 * A ChildKey that also carries an int index; compareTo casts the other object to ChildKey,
 * throwing ClassCastException otherwise, and defers to compareKeys.
 */
package unnamed;

public final class IntegerChildName extends ChildKey {

    public final int index;

    public IntegerChildName(String str, int i) {
        super(str);
        this.index = i;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareKeys((ChildKey) obj);
    }

    @Override
    public final String toString() {
        return "IntegerChildName(\"" + this.key + "\")";
    }
}
