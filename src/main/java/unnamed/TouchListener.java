/*
 * Touch listener dispatching on kind. Kind 0 copies the x and y of each press into the
 * BrowserFragment's touchDownX and touchDownY and never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Kind 0 keeps where a browser page was last pressed, so the long-press popup opens there. */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                BrowserFragment fragment = (BrowserFragment) target;
                // Only ACTION_DOWN is recorded, so the stored point is where the finger landed,
                // not where it moved or lifted; coordinates are relative to the touched view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    fragment.touchDownX = event.getX();
                    fragment.touchDownY = event.getY();
                }
                // Not consumed: the page still scrolls, clicks and gets its long press.
                return false;
            }
            // Unknown kinds likewise leave the event to the view.
            default:
                return false;
        }
    }
}
