/*
 * Registered as a listener on a media3 player, it forwards two events to
 * BackgroundPlayerService.updateNotification. The events' own arguments are ignored.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.fenlavex.player.service.BackgroundPlayerService;

/** Keeps the background-play notification in step with the player (play state, current video). */
public final class PlayerListener implements Player.Listener {
    public final BackgroundPlayerService service;

    public PlayerListener(BackgroundPlayerService service) {
        this.service = service;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.service.updateNotification();
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Fires whenever playback moves to another item, whether by seeking, moving on
        // automatically or a playlist change, so the notification's current video follows.
        this.service.updateNotification();
    }
}
