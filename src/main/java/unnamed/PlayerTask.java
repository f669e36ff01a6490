/*
 * Runs with a kind code and works directly on the PlayerActivity's views and the static player.
 * Kinds 2 and 3 change the HDR views, and every other kind goes to the rebuilding branch.
 */
package unnamed;

import android.view.View;

import com.fenlavex.player.PlayerActivity;

/**
 * Delayed steps of the player's controls: 2 ends the HDR look, 3 opens the HDR curtain after its
 * animation, 5 and 6 rebuild the player with hardware or software decoding where it was.
 */
public final class PlayerTask implements Runnable {
    public final PlayerActivity activity;
    public final int kind;

    public PlayerTask(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlayerActivity activity = this.activity;
        switch (this.kind) {
            case 2:
                activity.hdrAnimationView.cancelAnimation();
                activity.hdrAnimationView.setVisibility(View.GONE);
                activity.hdrOverlay.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.GONE);
                if (PlayerActivity.player != null) {
                    // Playback resumes only after the HDR views are gone.
                    PlayerActivity.player.setPlayWhenReady(true);
                }
                return;
            case 3:
                activity.hdrAnimationView.setVisibility(View.GONE);
                activity.hdrOverlay.setAlpha(1.0f);
                // The curtain animation starts right here, synchronously, through TaskRunner
                // rather than being posted again.
                new TaskRunner(27, new AnimationTask(0, activity)).run();
                return;
            default:
                if (PlayerActivity.player == null) {
                    activity.loadingView.setVisibility(View.GONE);
                    return;
                }
                // Index and position are read before the rebuild and restored after it, so
                // playback continues at the same item and time, for example item 2 at 95000 ms.
                int index = PlayerActivity.player.getCurrentMediaItemIndex();
                long position = PlayerActivity.player.getCurrentPosition();
                activity.prefs.saveDecoder();
                activity.u();
                activity.playCurrent();
                // Checked again because the rebuild may leave no player.
                if (PlayerActivity.player != null) {
                    PlayerActivity.player.seekTo(index, position);
                }
                // The resume prompt is hidden because the position has just been restored
                // directly.
                activity.findViewById(com.strstudioapps.player.stplayer.R.id.resumeLastPosition).setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.GONE);
                return;
        }
    }
}
