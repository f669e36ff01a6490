/*
 * Player listener that reports each playback error as a short toast in the given activity and
 * ignores skip-silence changes.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.media3.common.Player;
import android.content.Context;

import androidx.media3.common.PlaybackException;

import com.strstudioapps.player.stplayer.R;

public final class GalleryErrorListener implements Player.Listener {
    public final Activity activity;

    public GalleryErrorListener(Activity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Context context = this.activity;
        // The error message is formatted into the gallery_video_error string; a null message
        // appears as the text null.
        Toast.makeText(context, context.getString(R.string.gallery_video_error, playbackException.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }
}
