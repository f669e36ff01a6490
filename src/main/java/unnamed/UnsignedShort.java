/*
 * Wraps a short but compares and prints it as an unsigned value from 0 to 65535.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {
  public final short value;

  public UnsignedShort(short value) {
    this.value = value;
  }

  @Override
  public final int compareTo(Object otherObj) {
    UnsignedShort other = (UnsignedShort) otherObj;
    short value1 = this.value;
    short value2 = other.value;
    // Masking makes (short) -1 compare as 65535, so it sorts above 1.
    return Intrinsics.compare(value1 & 0xFFFF, value2 & 0xFFFF);
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof UnsignedShort) {
      UnsignedShort u = (UnsignedShort) other;
      // Compares raw bits; values equal as unsigned are also equal as signed, so this agrees with
      // compareTo.
      if (this.value == u.value) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Short.hashCode(this.value);
  }

  @Override
  public final String toString() {
    // For example, (short) -1 prints as "65535".
    return String.valueOf(value & 0xFFFF);
  }
}
