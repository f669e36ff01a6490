/*
 * Growable long array used through ArrayBuilder: ensureCapacity enlarges storage, size counts
 * filled slots, and build copies only those slots into a LongArrayResult.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilder {
  public long[] values;
  public int size;

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final Object build() {
    long[] result = Arrays.copyOf(values, size);
    return new LongArrayResult(result);
  }

  @Override public final void ensureCapacity(int minCapacity) {
    if (values.length < minCapacity) {
      int doubled = values.length * 2;
      // Grows to at least double: length 4 needing 5 becomes 8, while needing 20 becomes 20.
      values = Arrays.copyOf(values, minCapacity < doubled ? doubled : minCapacity);
    }
  }

}
