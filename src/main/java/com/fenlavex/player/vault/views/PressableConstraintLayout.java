/*
 * Overrides setPressed, which the framework calls as the press state changes, to animate the
 * layout's scale down to 95% and back.
 */
package com.fenlavex.player.vault.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root of a vault grid tile and of a folder page: shrinks a little while it is pressed, so a
 * tap shows.
 */
public class PressableConstraintLayout extends ConstraintLayout {
    private static final float PRESSED_SCALE = 0.95f;

    public PressableConstraintLayout(Context context) {
        super(context);
    }

    public PressableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // A scale of 1f restores full size on release or cancel.
        float scale = pressed ? PRESSED_SCALE : 1f;
        // A new animation on the same properties replaces the running one, so quick taps don't
        // queue up. Each direction takes 100 ms.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
