/*
 * Draws the band levels of a ChartLineSet as connected line segments spread evenly across the
 * view's width. Each value is scaled by range to a height fraction, clamped to the view, and
 * flipped so that larger values are drawn higher. The owner sets lineSet and range and calls
 * refresh after changing values; the view keeps no copy of its own.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws the equalizer bands of a ChartLineSet as a line, from the band minimum (bottom) to the maximum (top). */
public final class EqualizerChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ChartLineSet lineSet;
    /** The span of a band's values (the equalizer's level range). */
    public float range = 1f;

    public EqualizerChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 6 px stroke in an opaque red.
        paint.setStrokeWidth(6f);
        paint.setColor(0xFFE53935);
    }

    /** Draws the set's current values. */
    public void refresh() {
        invalidate();
    }

    /** The same as refresh. */
    public void redraw() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] values = lineSet != null ? lineSet.values : null;
        // A single point cannot form a segment, so fewer than two values draws nothing.
        if (values == null || values.length < 2) {
            return;
        }
        // With 5 values on a 400 px view the step is 100, so points fall at x = 0, 100, 200, 300
        // and 400 and the line spans the full width.
        float step = getWidth() / (float) (values.length - 1);
        for (int i = 1; i < values.length; i++) {
            canvas.drawLine((i - 1) * step, y(values[i - 1]), i * step, y(values[i]), paint);
        }
    }

    private float y(float value) {
        float h = getHeight();
        // With range 3000 and height 300, a value of 1500 gives fraction 0.5 and y = 150; values
        // outside 0..range are clamped to the bottom or top edge.
        return h - Math.max(0f, Math.min(1f, value / range)) * h;
    }
}
