/*
 * updatePosition stores the tap point, cancels any running ripple and animates radius from 0 to
 * half the view's larger side over 650 ms, invalidating on every frame. onDraw then paints a
 * circle of that radius clipped to the half of the view containing the tap. The cancelled flag is
 * raised around the cancel so the end listener can tell a cancel from a full run.
 */
package com.fenlavex.player.dtpv.youtube.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ViewAnimatorListener;

/**
 * The ripple of the double-tap seek: a light circle growing from the tap on the side that was
 * tapped. endAction runs when it has grown fully (not after a cancel).
 */
public class CircleClipTapView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float cx;
    public float cy;
    public float radius;
    public boolean cancelled;
    /**
     * By default, a finished ripple simply hides the view.
     */
    public Runnable endAction = () -> setVisibility(INVISIBLE);
    public ValueAnimator animator;

    public CircleClipTapView(Context context) {
        this(context, null);
    }

    public CircleClipTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x40 of 0xFF gives roughly a quarter-opaque white.
        this.paint.setColor(0x40FFFFFF);
    }

    /** Starts the ripple at (x, y). */
    public void updatePosition(float x, float y) {
        this.cx = x;
        this.cy = y;
        if (this.animator != null) {
            // ValueAnimator.cancel fires the end callbacks synchronously, so the flag is true
            // during them and is cleared only afterwards for the new run.
            this.cancelled = true;
            this.animator.cancel();
        }
        this.cancelled = false;
        float max = Math.max(getWidth(), getHeight()) * 0.5f;
        // A view that has not been laid out has a size of 0, so the target falls back to 1 to keep
        // a nonzero range. A 1080×1920 view grows to a radius of 960.
        this.animator = ValueAnimator.ofFloat(0.0f, max > 0 ? max : 1.0f);
        this.animator.setDuration(650L);
        this.animator.addUpdateListener(a -> {
            this.radius = (Float) a.getAnimatedValue();
            invalidate();
        });
        this.animator.addListener(new ViewAnimatorListener(this, 0));
        this.animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the tapped half shows the ripple.
        boolean left = this.cx < getWidth() / 2.0f;
        canvas.save();
        // Example with width 1000: a tap at x 300 clips to 0–500, and a tap at x 700 clips to
        // 500–1000.
        canvas.clipRect(left ? 0 : getWidth() / 2.0f, 0, left ? getWidth() / 2.0f : getWidth(), getHeight());
        canvas.drawCircle(this.cx, this.cy, this.radius, this.paint);
        canvas.restore();
    }
}
