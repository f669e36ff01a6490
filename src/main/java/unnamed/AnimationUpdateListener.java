/*
 * Applies each frame of a ValueAnimator to the view of a bottom bar, choosing which view property
 * to set by a fixed type code.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 animates alpha, 1 animates X and Y scale together, and 2 or any other value animates
     * vertical translation.
     */
    public final int type;
    public final com.google.android.material.snackbar.BaseTransientBottomBar target;

    public AnimationUpdateListener(final com.google.android.material.snackbar.BaseTransientBottomBar target, final int n) {
        this.type = n;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.type) {
            // Cases 0 and 1 cast the animated value to a float and the others to an int, so the
            // animator must produce the matching type or the cast throws ClassCastException.
            case 0: {
                final float floatValue = (float) valueAnimator.getAnimatedValue();
                this.target.getView().setAlpha(floatValue);
                return;
            }
            case 1: {
                final float floatValue2 = (float) valueAnimator.getAnimatedValue();
                final View view = this.target.getView();
                view.setScaleX(floatValue2);
                view.setScaleY(floatValue2);
                return;
            }
            case 2: {
                final int intValue = (int) valueAnimator.getAnimatedValue();
                this.target.getView().setTranslationY((float) intValue);
                return;
            }
            default: {
                final int intValue2 = (int) valueAnimator.getAnimatedValue();
                this.target.getView().setTranslationY((float) intValue2);
                return;
            }
        }
    }
}
