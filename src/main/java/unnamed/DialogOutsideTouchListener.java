/*
 * Lets touches inside a dialog's content area pass and hands all other touches to the dialog as a
 * rewritten copy. The content rectangle is shifted by insets captured at construction.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.left = insets.left;
        this.top = insets.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(16908290);
        int i = this.left;
        int insetLeft = content.getLeft() + i;
        int width = content.getWidth() + insetLeft;
        int i2 = this.top;
        int insetTop = content.getTop() + i2;
        // Example: content at 10,20 sized 100 by 50 with insets 5 and 8 gives 15,28 to 115,78; a
        // touch inside it returns false unchanged.
        RectF rectF = new RectF((float) insetLeft, (float) insetTop, (float) width, (float) (content.getHeight() + insetTop));
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // Touches outside the content are forwarded to the dialog as outside events.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            outsideEvent.setAction(4);
        }
        // Below API 28 the copy gets action 0 and is moved to minus slop minus one on both axes,
        // so slop 16 gives -17,-17.
        if (Build.VERSION.SDK_INT < 28) {
            outsideEvent.setAction(0);
            float f = (float) ((-this.touchSlop) - 1);
            outsideEvent.setLocation(f, f);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
