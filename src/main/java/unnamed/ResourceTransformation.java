/*
 * Declares a cache-keyed transform of a ValueHolder to a target width and height.
 */
package unnamed;

import android.content.Context;

public interface ResourceTransformation extends CacheKey {
    ValueHolder transform(Context context, ValueHolder valueHolder, int width, int height);
}
