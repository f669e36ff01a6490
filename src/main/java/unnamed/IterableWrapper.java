/*
 * Iterable whose iterator source depends on kind. Kind 0 adapts the Object array held in an
 * ActionRunner's payload, and any other kind walks an EntryCollection. The stored value must match
 * the kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MappedMarker {
    public final int kind;
    public final Object value;

    public IterableWrapper(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                ActionRunner registrationPayload = (ActionRunner) this.value;
                Object[] items = (Object[]) registrationPayload.payload;
                return new IteratorAdapter(FileOperations.wrapArray(items));
            default:
                final EntryCollection entries = (EntryCollection) this.value;
                return new EntryCollectionIterator(entries);
        }
    }
}
