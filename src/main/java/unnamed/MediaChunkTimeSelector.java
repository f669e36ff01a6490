/*
 * Key extractor over GalleryItem objects, for example for sorting. Kind 0 yields the item's date,
 * and any other kind its size.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class MediaChunkTimeSelector implements ToLongFunction
{
    public final int kind;
    
    public MediaChunkTimeSelector(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public long applyAsLong(final Object o) {
        switch (this.kind) {
            default: {
                return ((GalleryItem)o).size;
            }
            case 0: {
                return ((GalleryItem)o).date;
            }
        }
    }
}
