/*
 * Uses the inset animation callbacks in order: onPrepare records the view's screen Y before layout
 * changes, onStart measures it again and stores the difference, onProgress eases that difference
 * away, and onEnd clears it.
 */
package unnamed;

import android.view.View;

import java.util.List;

// Holds the view in place when an IME animation starts, then moves the offset back to zero as it runs.
public final class ViewOffsetCallback extends OffsetCallbackBase {

    public final View view;
    public final int[] locationOnScreen = new int[2];
    public int initialY;
    public int translationOffset;

    public ViewOffsetCallback(View chatMessageEditText) {
        this.view = chatMessageEditText;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0.0F);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        view.getLocationOnScreen(locationOnScreen);
        // Only the vertical coordinate is kept; index 1 of the array holds Y.
        initialY = locationOnScreen[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) runningAnimations) {
            // 8 is the IME inset type
            if ((animation.a.d() & 8) != 0) {
                view.setTranslationY(
                        Interpolation.lerp(
                                translationOffset,
                                0, animation.a.c()
                        )
                );
                // Stops after the first IME animation, so several running animations do not each
                // set the translation.
                break;
            }
        }
        return insets;
    }

    @Override
    public final BoundsCompat onStart(WindowInsetsAnimationCompat animation, BoundsCompat bounds) {
        view.getLocationOnScreen(locationOnScreen);
        int pos = locationOnScreen[1];
        // Example: a recorded Y of 1200 and a new Y of 900 give an offset of 300, so translating
        // by 300 draws the view back at 1200 on the first frame.
        this.translationOffset = initialY - pos;
        this.view.setTranslationY(translationOffset);
        return bounds;
    }
}
