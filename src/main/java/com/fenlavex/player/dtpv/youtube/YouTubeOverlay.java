/*
 * On each double tap, the x position picks the direction. The shared SecondsView is restarted if
 * the direction changed or it was idle, and it is then advanced by SEEK_SECONDS. A ripple is
 * posted through OverlayTapRunnable, the static PlayerActivity.player is seeked, and hideRunnable
 * is rescheduled. callback.onStart runs before any of the visuals change.
 */
package com.fenlavex.player.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.dtpv.youtube.views.SecondsView;
import com.strstudioapps.player.stplayer.R;

import unnamed.OverlayCallback;
import unnamed.OverlayTapRunnable;

/**
 * Double-tap seeking over the player: a double tap in the left 35% goes back 10 seconds, in the
 * right 35% forward; taps that follow quickly add 10 more each. hideRunnable (set by the player
 * screen) hides it again after the taps stop.
 */
public class YouTubeOverlay extends ConstraintLayout {
    public static final int SEEK_SECONDS = 10;
    /**
     * Milliseconds that hideRunnable waits after the most recent tap.
     */
    public static final long HIDE_DELAY = 650L;
    public OverlayCallback callback;
    public Runnable hideRunnable;

    public YouTubeOverlay(Context context) {
        this(context, null);
    }

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.yt_overlay, this, true);
    }

    /** A (further) double tap at (x, y); false when it is in the middle and does nothing. */
    public boolean onDoubleTap(float x, float y) {
        ExoPlayer player = PlayerActivity.player;
        int width = getWidth();
        // Before layout the width is 0, and without a player there is nothing to seek, so the tap
        // is refused.
        if (player == null || width == 0) {
            return false;
        }
        boolean forward;
        // Example with width 1000: x below 350 rewinds, x above 650 goes forward, and anything
        // from 350 to 650 falls through to false.
        if (x < width * 0.35f) {
            forward = false;
        } else if (x > width * 0.65f) {
            forward = true;
        } else {
            return false;
        }
        if (this.callback != null) {
            this.callback.onStart();
        }
        SecondsView secondsView = findViewById(R.id.seconds_view);
        // Taps on the same side while the label is running keep adding up, so the third tap shows
        // 30. Switching sides starts again from 0.
        if (secondsView.forward != forward || !secondsView.running) {
            secondsView.setForward(forward);
            secondsView.setSeconds(0);
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) secondsView.getLayoutParams();
        // Moves the label toward the side that was tapped.
        params.horizontalBias = forward ? 0.85f : 0.15f;
        secondsView.setLayoutParams(params);
        post(new OverlayTapRunnable(this, x, y, forward ? 1 : 0));
        secondsView.setVisibility(VISIBLE);
        secondsView.start();
        // After the reset to 0, the first tap shows 10.
        secondsView.setSeconds(secondsView.seconds + SEEK_SECONDS);
        long position = player.getCurrentPosition();
        long target;
        if (forward) {
            long duration = player.getDuration();
            // Every tap seeks 10 s from the live position, not from the total on the label. For
            // example, rewinding at 5 s clamps to 0.
            target = position + SEEK_SECONDS * 1000L;
            // When the duration is still unknown, the forward seek has no upper limit.
            if (duration != C.TIME_UNSET) {
                target = Math.min(target, duration);
            }
        } else {
            target = Math.max(0L, position - SEEK_SECONDS * 1000L);
        }
        player.seekTo(target);
        if (this.hideRunnable != null) {
            // Removing the callback first means only the latest tap's delay counts, so the overlay
            // stays up while taps keep coming.
            removeCallbacks(this.hideRunnable);
            postDelayed(this.hideRunnable, HIDE_DELAY);
        }
        return true;
    }
}
