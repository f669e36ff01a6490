package unnamed;

import android.content.Context;

import androidx.media3.common.PlaybackException;

import com.strstudioapps.player.stplayer.R;

public final class GalleryErrorListener implements SessionListener {
    public final BaseActivity activity;

    public GalleryErrorListener(BaseActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public final void onPlaybackError(PlaybackException playbackException) {
        Context context = this.activity;
        Notifier.from(context).show(context.getString(R.string.gallery_video_error, playbackException.getMessage()));
    }

    @Override
    public final void onSkipSilenceChanged(boolean enabled) {
    }
}
