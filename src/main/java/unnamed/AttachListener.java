/*
 * Requests window insets again whenever the view is attached, so the view's insets listener runs
 * for the new window. The kind is stored, but every kind behaves the same, and detaching does
 * nothing.
 */
package unnamed;

import android.view.View;

/**
 * Asks a vault view for the window insets again when it is attached, so its insets listener pads
 * it (kind 0: the folder screen's buttons, kind 1: the pager's panels).
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public AttachListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
