/*
 * Growable int buffer; build copies the first size values into an IntArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderBase {
    public int[] values;
    public int size;

    @Override
    public void ensureCapacity(int minCapacity) {
        if (values.length < minCapacity) {
            // Grows to the larger of double the capacity and minCapacity. From capacity 4, a
            // minimum of 11 gives 11 and a minimum of 6 gives 8.
            int newCapacity = values.length * 2;
            values =
                    Arrays.copyOf(values, minCapacity < newCapacity ? newCapacity : minCapacity);
        }
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object build() {
        int[] result = Arrays.copyOf(values, size);
        return new IntArrayValue(result);
    }
}
