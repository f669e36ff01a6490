/*
 * Maps the sign of a standard comparison onto the ComparisonStep constants LESS, GREATER or
 * NATURAL. It covers booleans, ints, and objects compared with a supplied comparator.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalComparator extends ComparisonStep {

    @Override
    public final ComparisonStep compareBooleans(boolean left, boolean right) {
        return fromSign(Boolean.compare(left, right));
    }

    @Override
    public final ComparisonStep compareBooleansReversed(boolean left, boolean right) {
        // The arguments are swapped. For example, left true and right false calls
        // Boolean.compare(false, true), which gives -1 and so LESS, putting true first.
        return fromSign(Boolean.compare(right, left));
    }

    @Override
    public final ComparisonStep compareInts(int left, int right) {
        return fromSign(Integer.compare(left, right));
    }

    @Override
    public final int getDirection() {
        return 0;
    }

    /**
     * Only the sign matters: -7 gives LESS, 3 gives GREATER and 0 gives NATURAL.
     */
    public static ComparisonStep fromSign(int sign) {
        if (sign < 0) {
            return LESS;
        }
        if (sign > 0) {
            return GREATER;
        }
        return NATURAL;
    }

    @Override
    public final ComparisonStep compareWith(Object left, Object right, Comparator comparator) {
        return fromSign(comparator.compare(left, right));
    }
}
