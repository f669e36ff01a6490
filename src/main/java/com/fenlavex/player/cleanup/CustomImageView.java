package com.fenlavex.player.cleanup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose content is clipped to a rounded rectangle.
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Override onDraw to apply rounded corners
    @Override
    public final void onDraw(Canvas canvas) {
        // Create a path to define a rounded rectangle clip region
        Path path = new Path();
        // The radius is 15 in canvas units, which are pixels, so the visible rounding changes with
        // screen density. A new path is built on every draw so it follows the current size.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), 15f, 15f, Path.Direction.CW);
        // The clip has to be set before super.onDraw, because only drawing done after clipPath is
        // clipped.
        canvas.clipPath(path);

        // Call the superclass's onDraw to draw the image
        super.onDraw(canvas);
    }
}
