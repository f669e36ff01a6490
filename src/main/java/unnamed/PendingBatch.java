/*
 * Pairs a processing source with a mutable item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingBatch {
    public final ArrayList items;
    public final ProcessingSource source;

    public PendingBatch(ProcessingSource source) {
        this.source = source;
        this.items = new ArrayList();
    }
}
