/*
 * Works out the thumb's vertical place from RecyclerView's scroll offset, range and extent, and
 * draws a track and thumb at the right edge, shifted by offsetX. A touch near that edge becomes a
 * drag that maps the finger's height to an adapter position. isDragging is the state shared with
 * FastScrollRecyclerView.onTouchEvent, which forwards moves only while it is set.
 */
package com.fenlavex.player.vault.fastscroll.views;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The draggable thumb of a FastScrollRecyclerView, drawn at the list's end edge. Its position
 * follows the scroll; dragging it scrolls the list. offsetX slides it out of view (auto hide).
 */
public class FastScroller {
    public final RecyclerView recyclerView;
    public boolean isDragging;
    public Animator autoHideAnimator;
    public final int trackWidth;
    public final int thumbWidth;
    public final int thumbHeight;
    private int offsetX;
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint();

    public FastScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled to pixels. At density 2.0 the thumb is 16 by 96 px and the track
        // is 8 px wide.
        this.trackWidth = Math.round(4 * density);
        this.thumbWidth = Math.round(8 * density);
        this.thumbHeight = Math.round(48 * density);
        thumbPaint.setColor(0xFF1E6FD9);
        trackPaint.setColor(0x22000000);
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        // Positive values push both bars past the right edge, and the redraw applies the shift.
        recyclerView.invalidate();
    }

    public int getOffsetX() {
        return offsetX;
    }

    private int thumbTop() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        // Content that fits in the view has no scroll range, so the thumb stays at the top.
        if (range <= 0) {
            return 0;
        }
        // Example: range 1000, offset 250, view height 500 and thumb 96 give 0.25 × 404 = 101 px
        // from the top.
        float fraction = recyclerView.computeVerticalScrollOffset() / (float) range;
        return Math.round(fraction * (recyclerView.getHeight() - thumbHeight));
    }

    public void draw(Canvas canvas) {
        // right moves with offsetX, so the track and thumb slide together.
        int right = recyclerView.getWidth() + offsetX;
        canvas.drawRect(right - trackWidth, 0, right, recyclerView.getHeight(), trackPaint);
        int top = thumbTop();
        canvas.drawRect(right - thumbWidth, top, right, top + thumbHeight, thumbPaint);
    }

    /** Handles a touch; true when the thumb took it. */
    public boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit band is three thumb widths wide from the view's right edge, for example
                // 48 px at density 2.0.
                if (event.getX() >= recyclerView.getWidth() - thumbWidth * 3) {
                    isDragging = true;
                    scrollTo(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    scrollTo(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean was = isDragging;
                isDragging = false;
                return was;
            default:
                // While dragging, any other action is consumed too.
                return isDragging;
        }
    }

    private void scrollTo(float y) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // There is nothing to scroll to when the adapter is missing or empty.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // The fraction is clamped to 0..1 because the finger may leave the view, and max(1,
        // height) avoids a division by zero before layout. Example: height 1000, y 500 and 41
        // items give fraction 0.5, so position 20.
        float fraction = Math.max(0f, Math.min(1f, y / Math.max(1, recyclerView.getHeight())));
        int position = Math.round(fraction * (adapter.getItemCount() - 1));
        recyclerView.scrollToPosition(position);
        recyclerView.invalidate();
    }
}
