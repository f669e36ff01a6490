/*
 * Turns a range box's start and end fractions into whole seconds on the trimmer activity, works
 * out again whether the part can be cut, and moves the player and seek bar to the new start. Only
 * kind 5 does anything; other kinds return at once.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.fenlavex.player.video_cutter.MovableRangeBoxView;
import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.fenlavex.player.video_cutter.crystalrangeseekbar.widgets.CrystalSeekbar;

/**
 * Range box listeners. Kind 5 (trimmer): the box's fractions become the cut's start and end in
 * seconds of the video; the preview jumps to the start and stops at the end. A part longer than
 * the maximum (trim type 3) cannot be cut (the trim button then says so).
 */
public final class RangeChangeCallback implements MovableRangeBoxView.RangeChangeListener {
    public final int kind;
    public final Object owner;

    public RangeChangeCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRangeChanged(float startFraction, float endFraction) {
        if (this.kind != 5) {
            return;
        }
        VideoTrimmerActivity activity = (VideoTrimmerActivity) this.owner;
        // Casting truncates: with videoDuration 120 and fractions 0.25 and 0.755, start is 30 and
        // end is 90.
        activity.startSeconds = (long) (startFraction * activity.videoDuration);
        activity.endSeconds = (long) (endFraction * activity.videoDuration);
        // endPosition mirrors endSeconds, the point where preview playback stops.
        activity.endPosition = activity.endSeconds;
        long length = activity.endSeconds - activity.startSeconds;
        // An empty or reversed range never passes; for type 3 with maxDuration 30, a 60-second
        // part sets canTrim to false.
        activity.canTrim = length > 0 && (activity.trimType != 3 || length <= activity.maxDuration);
        ExoPlayer player = activity.player;
        if (player != null) {
            // ExoPlayer seeks in milliseconds, hence the factor of 1000.
            player.seekTo(activity.startSeconds * 1000L);
        }
        CrystalSeekbar seekbar = activity.seekbar;
        if (seekbar != null) {
            // The seek bar works in whole seconds; selectedValue is set first, then applyPosition
            // moves the bar to it.
            seekbar.selectedValue = (int) activity.startSeconds;
            seekbar.applyPosition();
        }
    }
}
