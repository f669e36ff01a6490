/*
 * Layout params that add gravity, weight and two flags to the base width and height, built either
 * from explicit sizes or from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SpacedLayoutParams extends ViewGroup.LayoutParams {
    public int gravity;
    public boolean expanded;
    public float weight;
    public boolean measured;

    public SpacedLayoutParams(int width, int height) {
        super(width, height);
    }

    public SpacedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
