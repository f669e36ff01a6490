/*
 * Kotlin sequence that can also produce a further sequence for a given index.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface IndexedSliceProvider extends Sequence {
  Sequence sliceAt(int index);
}
