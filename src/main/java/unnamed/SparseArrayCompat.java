package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

/**
 * Maps int keys to objects using two parallel arrays kept sorted by key.
 */
public final class SparseArrayCompat implements Cloneable {
    /**
     * Creates a new, empty array. The requested capacity is not used: storage is sized
     * from 40 bytes rounded up to the next (2^n - 12) bucket.
     */
    public SparseArrayCompat(int initialCapacity) {
        int shift = 4;
        int bytes;
        while (true) {
            bytes = 40;
            if (shift >= 32) {
                break;
            }
            bytes = (1 << shift) - 12;
            if (40 <= bytes) {
                break;
            }
            shift++;
        }
        int n = bytes / 4;
        this.keys = new int[n];
        this.values = new Object[n];
    }

    /**
     * Whether removed entries must be compacted before the arrays are read.
     */
    public boolean garbage;
    public int count;
    public int[] keys;
    public Object[] values;

    /**
     * Puts a key/value pair at the end of the array, falling back to {@link #put(int, Object)}
     * when the key is not greater than the last key.
     */
    public final void append(int key, ColorStateList value) {
        if (this.count != 0 && key <= this.keys[this.count - 1]) {
            put(key, value);
            return;
        }
        if (this.garbage && this.count >= this.keys.length) {
            Assertions.gc(this);
        }
        int pos = this.count;
        if (pos >= this.keys.length) {
            int n = (pos + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int bucket = (1 << shift) - 12;
                if (n <= bucket) {
                    n = bucket;
                    break;
                }
            }
            n /= 4;

            this.keys = Arrays.copyOf(this.keys, n);
            this.values = Arrays.copyOf(this.values, n);
        }

        this.keys[pos] = key;
        this.values[pos] = value;
        this.count = pos + 1;
    }

    /**
     * Returns the key at the given index.
     *
     * @param index The index to return the key at, where 0 {@code <= index < size()}.
     */
    public final int keyAt(int index) {
        if (this.garbage) {
            Assertions.gc(this);
        }
        if (index >= this.count || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.keys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value, replacing the previous
     * mapping from the specified key if there was one.
     */
    public final void put(int key, Object value) {
        int i = ViewBindings.binarySearch(this.count, key, this.keys);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            i = ~i;
            if (i < this.count && this.values[i] == Assertions.DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
            } else {
                if (this.garbage && this.count >= this.keys.length) {
                    Assertions.gc(this);
                    i = ~ViewBindings.binarySearch(this.count, key, this.keys);
                }
                if (this.count >= this.keys.length) {
                    int n = (this.count + 1) * 4;
                    for (int shift = 4; shift < 32; shift++) {
                        int bucket = (1 << shift) - 12;
                        if (n <= bucket) {
                            n = bucket;
                            break;
                        }
                    }
                    n /= 4;

                    this.keys = Arrays.copyOf(this.keys, n);
                    this.values = Arrays.copyOf(this.values, n);
                }

                if (this.count - i != 0) {
                    int[] iArr = this.keys;
                    ArrayCopyUtils.copyIntRange(i + 1, i, this.count, iArr, iArr);
                    Object[] objArr = this.values;
                    ArrayCopyUtils.copyObjectRange(i + 1, i, this.count, objArr, objArr);
                }
                this.keys[i] = key;
                this.values[i] = value;
                this.count++;
            }
        }
    }

    /**
     * Returns a copy whose key and value arrays are cloned from this one.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        SparseArrayCompat clone = (SparseArrayCompat) super.clone();
        clone.keys = this.keys.clone();
        clone.values = this.values.clone();
        return clone;
    }

    /**
     * Returns the number of key-value mappings that this SparseArrayCompat
     * currently stores.
     */
    public final int size() {
        if (this.garbage) {
            Assertions.gc(this);
        }
        return this.count;
    }

    /**
     * Returns the value for the {@code index}-th mapping of this array.
     *
     * @param index The index to return the value at, where 0 {@code <= index < size()}.
     */
    public final Object valueAt(int index) {
        if (this.garbage) {
            Assertions.gc(this);
        }
        if (index >= this.count || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[index];
    }

    /**
     * Returns the mappings as "{key=value, ...}".
     */
    @Override
    public final String toString() {
        if (this.size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        int size = this.count;
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

}
