/*
 * Reverses a wrapped ordering by swapping the arguments of each comparison. Two reversals of equal
 * orderings are equal to each other.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering extends Ordering2 implements Serializable {
    public final Ordering2 forward;

    public ReverseOrdering(Ordering2 forward) {
        super(0);
        this.forward = forward;
    }

    /**
     * Reversing a reversal returns the wrapped ordering itself rather than adding another layer.
     */
    @Override
    public final Ordering2 reverse2() {
        return this.forward;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Swapping the arguments flips the sign of the result; e.g. forward gives -1 for (1, 2),
        // so this gives 1.
        return this.forward.compare(b, a);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseOrdering) {
            return this.forward.equals(((ReverseOrdering) object).forward);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negated so the hash differs from the forward ordering's, while equal wrappers still hash
        // alike.
        return -this.forward.hashCode();
    }

    @Override
    public final String toString() {
        return this.forward + ".reverse()";
    }
}
