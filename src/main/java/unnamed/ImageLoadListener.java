/*
 * Callbacks for a Glide image load: success with the resource, or failure with a GlideException.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener {
    void onResourceReady(Object resource);

    boolean onLoadFailed(GlideException exception);
}
