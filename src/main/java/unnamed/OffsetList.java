/*
 * Random-access List that can also return a slice starting at an index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface OffsetList extends List, RandomAccess {
    public OffsetList slice(int start);
}
