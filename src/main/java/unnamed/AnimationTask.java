/*
 * Restores the player screen when the HDR curtain animation ends. The kind 14 instance holds the
 * kind 0 instance, which in turn holds the PlayerActivity, so the activity is reached through two
 * casts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenlavex.player.PlayerActivity;

/**
 * The HDR curtain: kind 0 carries the player screen to TaskRunner 27 (which slides the two halves
 * apart); kind 14 listens for the end of that slide and gives the picture back.
 */
public final class AnimationTask extends AnimatorListenerAdapter {
    public final int kind;
    public final Object activity;

    public AnimationTask(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 14: {
                PlayerActivity playerActivity = (PlayerActivity) ((AnimationTask) this.activity).activity;
                playerActivity.hdrOverlay.setVisibility(View.GONE);
                // Both panels return to zero offset, so the next curtain slide starts from rest.
                playerActivity.leftPanel.setTranslationX(0.0f);
                playerActivity.rightPanel.setTranslationX(0.0f);
                playerActivity.loadingView.setVisibility(View.GONE);
                // player is a static field and may be null; the overlay is still cleared then, but
                // nothing resumes.
                if (PlayerActivity.player != null) {
                    PlayerActivity.player.setPlayWhenReady(true);
                }
                return;
            }
            default:
                return;
        }
    }
}
