/*
 * Runs a follow-up when an animator ends, chosen by kind; only kind 13 acts, and every other kind
 * returns at once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenlavex.player.PlayerActivity;

/** Work done when a fade ends; kind 13: the double-tap overlay has faded out. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimationEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 13: {
                PlayerActivity activity = (PlayerActivity) ((OverlayCallback) this.owner).activity;
                activity.overlayView.setVisibility(View.GONE);
                // Alpha is set back to full after the view is hidden, so the overlay starts opaque
                // the next time it is made visible instead of at the faded value.
                activity.overlayView.setAlpha(1.0f);
                return;
            }
            default:
                return;
        }
    }
}
