/*
 * Keeps the range in pixels, shades the parts outside it and frames the part inside. Both edges
 * are rescaled when the width changes, and each touch moves whichever edge is nearer the finger.
 * Only a release or cancel reports the range to the listener as fractions, so moves redraw without
 * notifying.
 */
package com.fenlavex.player.video_cutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trimmer's range box over the frame strip: a frame between rangeStart and rangeEnd (pixels)
 * whose edges are dragged; the listener hears the range as fractions of the width.
 */
public class MovableRangeBoxView extends View {
    public interface RangeChangeListener {
        void onRangeChanged(float startFraction, float endFraction);
    }

    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadePaint = new Paint();
    public float rangeStart;
    public float rangeEnd;
    public RangeChangeListener rangeChangeListener;
    // 0 none, 1 start edge, 2 end edge.
    public int dragging;

    public MovableRangeBoxView(Context context) {
        this(context, null);
    }

    public MovableRangeBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(6.0f);
        this.framePaint.setColor(0xFFFFC107);
        this.shadePaint.setColor(0x99000000);
    }

    public void setRangeChangeListener(RangeChangeListener listener) {
        this.rangeChangeListener = listener;
    }

    /** A range set before the first layout (width 0) spans the whole box; a resize keeps the fractions. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw > 0) {
            // Example: a width change from 400 to 800 turns rangeStart 100 into 200, so the same
            // fraction stays selected.
            this.rangeStart = this.rangeStart * w / oldw;
            this.rangeEnd = this.rangeEnd * w / oldw;
        } else if (this.rangeEnd == 0.0f) {
            this.rangeEnd = w;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the left and right shades outside the range, then the frame. The 3 px inset keeps
        // the 6 px stroke inside the view's top and bottom.
        canvas.drawRect(0, 0, this.rangeStart, getHeight(), this.shadePaint);
        canvas.drawRect(this.rangeEnd, 0, getWidth(), getHeight(), this.shadePaint);
        canvas.drawRect(this.rangeStart, 3, this.rangeEnd, getHeight() - 3, this.framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x is clamped so the edges stay within 0..width when the finger leaves the view.
        float x = Math.max(0.0f, Math.min(event.getX(), getWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer edge wins, and a tie picks the start edge. Example: start 0, end 400
                // and x 50 give 50 ≤ 350, so the start edge.
                this.dragging = Math.abs(x - this.rangeStart) <= Math.abs(x - this.rangeEnd) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging == 1) {
                    // Each edge is bounded by the other, so rangeStart ≤ rangeEnd holds after
                    // every move.
                    this.rangeStart = Math.min(x, this.rangeEnd);
                } else if (this.dragging == 2) {
                    this.rangeEnd = Math.max(x, this.rangeStart);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.dragging = 0;
                // Skipped while the view has no width, which avoids a division by zero. Example:
                // 100 and 300 in a 400 px box report 0.25 and 0.75.
                if (this.rangeChangeListener != null && getWidth() > 0) {
                    this.rangeChangeListener.onRangeChanged(this.rangeStart / getWidth(), this.rangeEnd / getWidth());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
