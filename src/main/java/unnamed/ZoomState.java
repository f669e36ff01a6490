/*
 * Holds a changeable scale factor and a final reference to its focus point.
 */
package unnamed;

import android.graphics.PointF;

public final class ZoomState {
    public float scale;
    public final PointF focus;

    public ZoomState(float scale, PointF focus) {
        this.scale = scale;
        this.focus = focus;
    }
}
