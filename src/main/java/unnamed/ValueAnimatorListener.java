/*
 * On each animation frame, passes the animator's current value and the fraction fixed at
 * construction to the owner's onProgress. The animated value must be a Float, or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedTarget owner;
    public final float fraction;

    public ValueAnimatorListener(AnimatedTarget owner, float fraction) {
        this.owner = owner;
        this.fraction = fraction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        float value = (Float) valueAnimator.getAnimatedValue();
        owner.onProgress(value, this.fraction);
    }
}
