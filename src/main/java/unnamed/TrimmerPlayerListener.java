/*
 * Listens to the trimmer's Media3 player and writes into VideoTrimmerActivity's fields. On every
 * READY state it sets the seek bar maximum and fills in the end of the cut if none is set yet. It
 * also restarts the DispatchTask2 poll on the activity's handler. Play-state changes show or hide
 * the play button.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.media3.common.Player;

import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.fenlavex.player.video_cutter.crystalrangeseekbar.widgets.CrystalSeekbar;

/**
 * The trimmer preview's player listener: once the video is ready the seek bar spans its duration,
 * the cut covers the whole video until the range box moves, and the position poll (DispatchTask2
 * kind 0) starts; the play button shows while the preview is paused.
 */
public final class TrimmerPlayerListener implements Player.Listener {
    public final VideoTrimmerActivity activity;

    public TrimmerPlayerListener(VideoTrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Buffering, idle and ended states are ignored. READY can arrive again after a seek or
        // rebuffer, so the steps below must be safe to repeat.
        if (playbackState != Player.STATE_READY) {
            return;
        }
        CrystalSeekbar seekbar = this.activity.seekbar;
        if (seekbar != null) {
            // The maximum is videoDuration narrowed to int.
            seekbar.setMax((int) this.activity.videoDuration);
        }
        // endSeconds of 0 means no end has been chosen. Both end fields take the full duration,
        // and a range already set is kept on later READY events.
        if (this.activity.endSeconds == 0) {
            this.activity.endSeconds = this.activity.videoDuration;
            this.activity.endPosition = this.activity.videoDuration;
        }
        Handler handler = this.activity.handler;
        if (handler != null) {
            // Clearing first keeps repeated READY events from queueing several DispatchTask2
            // posts; it also drops anything else pending on this handler.
            handler.removeCallbacksAndMessages(null);
            handler.post(new DispatchTask2(0, this.activity));
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (this.activity.playButton != null) {
            // GONE while playing; VISIBLE when paused, buffering or stopped.
            this.activity.playButton.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        }
    }
}
