/*
 * Gives ContentHolder type-checked equality and a hash taken from its value field alone.
 */
package unnamed;

public final class ComparableContent extends ContentHolder {
@Override
public final boolean equals(Object o) {
    if (!(o instanceof ComparableContent)) return false;
    return super.equals(o);
}

@Override
public final int hashCode() {
    return value.hashCode();
}
}
