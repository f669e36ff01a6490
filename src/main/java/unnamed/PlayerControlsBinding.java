/*
 * Wraps an already inflated mini player panel. bind checks that each required child exists and
 * keeps typed references to them, with the panel itself as the root. Unlike PlayerBinding it does
 * not inflate, so the caller owns the view hierarchy.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.strstudioapps.player.stplayer.R;

/** Binding of music_player_controls, the mini player panel of MusicPlayerActivity. */
public final class PlayerControlsBinding {
    public final LinearLayout playerPanel;
    public final LinearProgressIndicator progressIndicator;
    public final TextView playingSong;
    public final TextView playingArtist;
    public final ImageButton playPauseButton;
    public final ImageButton skipNextButton;
    public final ImageButton queueButton;

    private PlayerControlsBinding(LinearLayout playerPanel, LinearProgressIndicator progressIndicator, TextView playingSong,
            TextView playingArtist, ImageButton playPauseButton, ImageButton skipNextButton, ImageButton queueButton) {
        this.playerPanel = playerPanel;
        this.progressIndicator = progressIndicator;
        this.playingSong = playingSong;
        this.playingArtist = playingArtist;
        this.playPauseButton = playPauseButton;
        this.skipNextButton = skipNextButton;
        this.queueButton = queueButton;
    }

    public LinearLayout getRoot() {
        return playerPanel;
    }

    public static PlayerControlsBinding bind(View root) {
        // The order of these ids fixes the index each view gets in views, and the constructor call
        // below depends on it: index 0 is the progress bar and 5 is the queue button.
        int[] ids = {R.id.progressIndicator, R.id.playingSong, R.id.playingArtist, R.id.playPauseButton,
                R.id.skipNextButton, R.id.queueButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // A missing child fails here at bind time, with the resource name in the message,
                // rather than later as a null field.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // These casts throw ClassCastException if root is not a LinearLayout or if a child has
        // another view type.
        return new PlayerControlsBinding((LinearLayout) root, (LinearProgressIndicator) views[0], (TextView) views[1],
                (TextView) views[2], (ImageButton) views[3], (ImageButton) views[4], (ImageButton) views[5]);
    }
}
