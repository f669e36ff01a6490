/*
 * Drives the now playing screen from the shared MediaPlaybackTask: onViewCreated wires the pager,
 * seek bar and buttons, then refreshView fills the pager. The refresh methods chain downward,
 * refreshView to refreshSong to refreshControls, so a caller can pick the narrowest one that
 * covers what changed. All three read the player's state on each call and keep none of their own
 * beyond the adapter's list. Once the view is destroyed they do nothing, because binding is null
 * then.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import java.util.List;

/**
 * Now playing (tag "NOW_PLAYING" over the music screen's pager): a pager of the playing list
 * (swiping plays the song shown), the seek bar, play/pause, shuffle, favourite, the queue sheet,
 * the speed menu, the system equalizer and close (PlayerActionListener 0-5, ViewClickDispatcher 14).
 * viewHolder is the same binding.
 */
public final class PlayerFragment extends Fragment {
    public PlayerBinding binding;
    public PlayerBinding viewHolder;
    public QueueAdapter queueAdapter;
    public MusicPlayerActivity mUIControlInterface;
    /**
     * True only from the start of a user drag until the page it selects; it separates swipes from
     * the page changes that refreshSong makes in code.
     */
    private boolean userSwiping;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MusicPlayerActivity) {
            // Stays null when the host is another activity, and then swiping never starts
            // playback.
            mUIControlInterface = (MusicPlayerActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlayerBinding.inflate(inflater, container, false);
        viewHolder = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        queueAdapter = new QueueAdapter();
        binding.viewPager.setAdapter(queueAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    userSwiping = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // refreshSong moves the pager with setCurrentItem, which never reports a drag, so
                // those selections return here and do not restart the song already playing.
                if (!userSwiping) {
                    return;
                }
                userSwiping = false;
                MediaPlaybackTask task = MediaPlaybackTask.getInstance();
                List list = queueAdapter.items;
                // The reference check skips the song that is already current. A position past the
                // end of the list, possible if the list changed during the swipe, is ignored.
                if (mUIControlInterface != null && position < list.size() && list.get(position) != task.currentSong) {
                    // While a queue is pending the list argument is null; otherwise the task's
                    // items are passed, together with whatever launched them.
                    mUIControlInterface.playMusic((Music) list.get(position), task.hasPending() ? null : task.items, task.launchedBy);
                }
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the finger lifts, not on every progress change, so
                // one drag sends a single seek.
                MediaPlaybackTask.getInstance().seekTo(seekBar.getProgress());
            }
        });
        binding.playPauseButton.setOnClickListener(new PlayerActionListener(this, 0));
        binding.closeButton.setOnClickListener(new PlayerActionListener(this, 1));
        binding.shuffleButton.setOnClickListener(new PlayerActionListener(this, 2));
        binding.queueButton.setOnClickListener(new PlayerActionListener(this, 3));
        binding.speedButton.setOnClickListener(new PlayerActionListener(this, 4));
        binding.equalizerButton.setOnClickListener(new PlayerActionListener(this, 5));
        // The favourite button goes through a different dispatcher, which also receives the
        // playback task.
        binding.favoriteButton.setOnClickListener(new ViewClickDispatcher(this, 14, MediaPlaybackTask.getInstance()));
        refreshView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both names point at the same binding, so both are cleared; the refresh methods check
        // binding and stop when it is null.
        binding = null;
        viewHolder = null;
    }

    /** The pager shows the playing list (the queue while it plays) at the current song. */
    public void refreshView() {
        if (binding == null) {
            return;
        }
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // A pending queue takes priority over the task's items, which matches the list chosen when
        // a swipe starts playback.
        queueAdapter.items = task.hasPending() ? task.queue : task.items;
        queueAdapter.notifyDataSetChanged();
        refreshSong();
    }

    /** The current song: its page, the seek bar and the favourite mark. */
    public void refreshSong() {
        if (binding == null) {
            return;
        }
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        Music song = task.currentSong;
        // indexOf compares with equals; when the current song is null or not in the list, the
        // pager stays where it is.
        int index = queueAdapter.items.indexOf(song);
        if (index != -1 && binding.viewPager.getCurrentItem() != index) {
            // The jump has no animation, so the pager does not visibly scroll through every page
            // in between.
            binding.viewPager.setCurrentItem(index, false);
        }
        // The duration is cast to int for the seek bar; with no current song the bar's maximum
        // becomes 0.
        binding.seekBar.setMax(song != null ? (int) song.getDuration() : 0);
        binding.seekBar.setProgress(task.getPlayerPosition());
        binding.favoriteButton.setImageResource(task.isFavorite() ? R.drawable.ic_favorite : R.drawable.ic_favorite_empty);
        refreshControls();
    }

    /** The play/pause button follows the player. */
    public void refreshControls() {
        if (binding == null) {
            return;
        }
        binding.playPauseButton.setImageResource(MediaPlaybackTask.getInstance().isPlaying()
                ? R.drawable.ic_pause_24dp : R.drawable.ic_play_arrow_24dp);
    }
}
