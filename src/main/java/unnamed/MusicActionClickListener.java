/*
 * Runs the action of one button on a song's sheet, chosen by kind, then closes the sheet whatever
 * the action was. Favourite changes go through NavigationUtils and are flagged to
 * MusicPlayerActivity. Play hands the song and the fragment's list to its activity. Queueing adds
 * to the shared MediaPlaybackTask queue and saves it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

/**
 * Buttons of a song's sheet in the all songs list: 0 add to favourites, 1 remove from favourites,
 * 2 play, 3 add to the queue. The sheet closes afterwards.
 */
public final class MusicActionClickListener implements View.OnClickListener {
    public final AllMusicFragment fragment;
    public final Music music;
    public final int kind;

    public MusicActionClickListener(AllMusicFragment fragment, Music music, int kind) {
        this.fragment = fragment;
        this.music = music;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                // addToFavorites adds a song that is not there; with true it takes out one that is.
                NavigationUtils.addToFavorites(fragment.requireContext(), music, kind == 1, 0, "1");
                MusicPlayerActivity.setFavoritesUpdated(false);
                break;
            case 2: {
                MusicPlayerActivity activity = fragment.activity;
                // With no activity nothing plays, but the sheet is still dismissed below.
                if (activity != null) {
                    activity.playMusic(music, fragment.musicList, "1");
                }
                break;
            }
            // Kind 3, and any kind other than 0 to 2, queues the song.
            default: {
                MediaPlaybackTask task = MediaPlaybackTask.getInstance();
                // Only a song not already queued is added and saved, so a repeat leaves the queue
                // unchanged; the toast shows either way.
                if (!task.queue.contains(music)) {
                    task.queue.add(music);
                    SettingsStore.lruCache.get(fragment.requireContext()).saveQueueSongs(task.queue);
                    // The mini player's queue button shows the queued song.
                    if (fragment.activity != null) {
                        fragment.activity.updateQueue(false);
                    }
                }
                Toast.makeText(fragment.requireContext(), R.string.music_added_to_queue, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        // Runs after every kind, so each button closes the sheet when a sheet is set.
        if (fragment.playlistHelper != null) {
            fragment.playlistHelper.dismiss();
        }
    }
}
