/*
 * Wraps an int and treats its 32 bits as an unsigned value for ordering and printing. Equality and
 * hashing use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        int otherValue = ((UnsignedInt) other).value;
        // flipping the sign bit makes a signed comparison order the values as unsigned
        otherValue ^= Integer.MIN_VALUE;
        // Example: -1 and 1 become 0x7FFFFFFF and 0x80000001, so -1, read as 4294967295, compares
        // greater than 1.
        return Intrinsics.compare(value ^ Integer.MIN_VALUE, otherValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UnsignedInt && value == ((UnsignedInt) other).value) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // Widening to long and masking the low 32 bits makes -1 print as 4294967295.
        return String.valueOf(value & 4294967295L);
    }
}
