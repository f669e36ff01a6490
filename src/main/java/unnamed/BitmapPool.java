/*
 * RecyclerUtils subclass whose recycleBitmap ignores every bitmap passed to it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPool extends RecyclerUtils {
    @Override
    public final void recycleBitmap(Bitmap bitmap) {
    }

    public BitmapPool(int i) {
        super(i);
    }
}
