/*
 * Wraps a RecyclerView so that a FastScroller draws on top of it and gets the first chance at
 * touches, both only while fast scrolling is enabled.
 */
package com.fenlavex.player.vault.fastscroll.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView with a fast-scroll thumb, shown when setFastScrollEnabled(true). */
public class FastScrollRecyclerView extends RecyclerView {
    public final FastScroller scroller;
    private boolean fastScrollEnabled;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroller is created on every constructor path, so it is never null.
        scroller = new FastScroller(this);
    }

    public void setFastScrollEnabled(boolean enabled) {
        this.fastScrollEnabled = enabled;
        // Redraws so the thumb appears or disappears at once.
        invalidate();
    }

    public boolean isFastScrollEnabled() {
        return fastScrollEnabled;
    }

    @Override
    public void draw(Canvas canvas) {
        // The thumb is drawn after the list, so it sits over the items.
        super.draw(canvas);
        if (fastScrollEnabled) {
            scroller.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Takes the gesture away from child views once the thumb accepts it.
        if (fastScrollEnabled && scroller.onTouch(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a down or an ongoing drag reaches the thumb, so a plain list scroll keeps going to
        // RecyclerView.
        if (fastScrollEnabled && (scroller.isDragging || e.getActionMasked() == MotionEvent.ACTION_DOWN) && scroller.onTouch(e)) {
            return true;
        }
        return super.onTouchEvent(e);
    }
}
