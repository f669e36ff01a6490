/*
 * Wraps an Iterable, an Iterator or a CharSequence as a Kotlin Sequence, and the kind code picks
 * which cast and iteration apply.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import java.util.Iterator;

public final class IterableAdapter implements Sequence {
    public final int kind;
    public final Object source;

    public IterableAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // Kind 1 hands back the stored iterator itself, so that sequence can be walked only once;
        // kind 0 starts a fresh iterator on each call, and any other kind walks the characters of
        // the text.
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return (Iterator) this.source;
            default:
                return StringsKt.iterator((CharSequence) this.source);
        }
    }
}
