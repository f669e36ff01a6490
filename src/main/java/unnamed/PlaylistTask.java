/*
 * Meant to run after layout: it reads the content view's measured size, resizes the playlist
 * panel's FrameLayout params in place, then sets them again so the change takes effect.
 */
package unnamed;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.fenlavex.player.PlayerActivity;

/**
 * Places the player's playlist panel once it is laid out: the lower half in portrait, the end
 * 40% in landscape.
 */
public final class PlaylistTask implements Runnable {
    public final PlayerActivity activity;
    public final boolean portrait;
    public final int kind;

    public PlaylistTask(PlayerActivity activity, boolean portrait, int kind) {
        this.activity = activity;
        this.portrait = portrait;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int width = this.activity.contentView.getWidth();
        int height = this.activity.contentView.getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.activity.playlistPanel.getLayoutParams();
        if (this.portrait) {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            // Half the height, for example 960 px of 1920. Before layout the size is 0, and the
            // panel fills its parent instead.
            params.height = height > 0 ? height / 2 : FrameLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
        } else {
            // Two fifths of the width, for example 2400 * 2 / 5 = 960 px; integer division rounds
            // down.
            params.width = width > 0 ? width * 2 / 5 : FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.END;
        }
        this.activity.playlistPanel.setLayoutParams(params);
    }
}
