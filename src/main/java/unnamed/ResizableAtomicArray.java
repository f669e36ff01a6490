/*
 * Holds an index-addressed table of objects backed by an `AtomicReferenceArray` that is replaced
 * by a larger copy when a write goes past its end. Reads past the end return null instead of
 * throwing. The array reference is volatile, so a reader sees either the old or the new array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableAtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public ResizableAtomicArray(int length) {
        super();
        this.array = new AtomicReferenceArray<>(length);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object getAt(int index) {
        AtomicReferenceArray<Object> currentArray = this.array;
        // Indexes beyond the current length read as null.
        if (index < currentArray.length()) {
            return currentArray.get(index);
        }
        return null;
    }

    public final void setAt(int index, Object value) {
        AtomicReferenceArray<Object> currentArray = this.array;
        int length = currentArray.length();
        if (index < length) {
            currentArray.set(index, value);
            return;
        }
        // Expand the array
        int newSize = Math.max(index + 1, length * 2);
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newSize);
        for (int i = 0; i < length; i++) {
            newArray.set(i, currentArray.get(i));
        }
        newArray.set(index, value);
        // The new array is published only after the old contents and the new value are copied in.
        // A `setAt` on the old array during the copy can be lost.
        this.array = newArray;
    }
}
