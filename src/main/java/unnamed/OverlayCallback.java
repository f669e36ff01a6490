/*
 * Shows the player's seek overlay at full opacity when a double-tap seek begins, and hides the
 * player controls so they do not cover it.
 */
package unnamed;

import android.view.View;

import com.fenlavex.player.PlayerActivity;

/** The player screen's side of the double-tap overlay: shows it over the video when seeking starts. */
public final class OverlayCallback {
    public final Object activity;

    public OverlayCallback(Object activity) {
        this.activity = activity;
    }

    public final void onStart() {
        PlayerActivity playerActivity = (PlayerActivity) this.activity;
        // A fade that is still running is cancelled first, so it cannot override the alpha set on
        // the next line.
        playerActivity.overlayView.animate().cancel();
        playerActivity.overlayView.setAlpha(1.0f);
        playerActivity.overlayView.setVisibility(View.VISIBLE);
        playerActivity.playerView.hideController();
    }
}
