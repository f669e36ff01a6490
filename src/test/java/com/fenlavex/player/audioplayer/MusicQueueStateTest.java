/*
 * Starts the music screen from the intent the main screen's Music tab fires, then uses it only
 * through views: tapping rows, the row sheet's add-to-queue, the settings accent sheet and the
 * mini player's buttons. It checks the queue button's tint, and which row title takes the app
 * colour as playback moves through the list and the queue. setUp resets MediaPlaybackTask and the
 * prefs and seeds three songs through MusicTab.threeSongs. tearDown stops playback and removes
 * changed prefs, because both outlive a test.
 */
package com.fenlavex.player.audioplayer;

import static com.fenlavex.player.audioplayer.MusicTab.idle;
import static com.fenlavex.player.audioplayer.MusicTab.musicTabIntent;
import static com.fenlavex.player.audioplayer.MusicTab.row;
import static com.fenlavex.player.audioplayer.MusicTab.settingsTab;
import static com.fenlavex.player.audioplayer.MusicTab.songsTab;
import static com.fenlavex.player.audioplayer.MusicTab.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AllMusicFragment;
import unnamed.MediaPlaybackTask;
import unnamed.QueueDialogFragment;
import unnamed.SettingsContentFragment;
import unnamed.ViewHolderAdapter;

/** From the Music tab: the picked accent on the queue button, and the playing song's highlight in the lists. */
@RunWith(RobolectricTestRunner.class)
public class MusicQueueStateTest {
    @Before
    public void setUp() {
        MusicTab.threeSongs();
    }

    @After
    public void tearDown() {
        MusicTab.finish();
    }

    /** Plays the first row, then queues the rows given with the row sheet's "add to queue". */
    private static void playFirstAndQueue(AllMusicFragment songs, int... rows) {
        RecyclerView list = songs.binding.recyclerView;
        // Tapping a row plays it, which must happen before songs can be queued behind it.
        row(list, 0).itemView.performClick();
        idle();
        for (int position : rows) {
            row(list, position).itemView.findViewById(R.id.more_button).performClick();
            songs.playlistHelper.findViewById(R.id.bs_add_to_playlist).performClick();
            // Idled after each row, so the sheet's action completes before the next row's sheet
            // opens.
            idle();
        }
    }

    private static int queueButtonTint(MusicPlayerActivity activity) {
        // Reads the default colour of the tint list set on the queue button.
        return activity.mPlayerControlsPanelBinding.queueButton.getImageTintList().getDefaultColor();
    }

    private static int titleColor(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.title)).getCurrentTextColor();
    }

    @Test
    public void pickedAccentTintsTheQueueButtonWhileTheQueuePlays() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        // With nothing queued, the button has the unselected colour.
        assertEquals(activity.getColor(R.color.home_top_icon_unselected), queueButtonTint(activity));

        // Settings tab: the accent sheet, the second colour, OK.
        SettingsContentFragment content = settingsTab(activity);
        content.findPreference("color_primary_pref").performClick();
        idle();
        // The accent sheet is found by the tag it is shown under.
        QueueDialogFragment sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        row(sheet.recyclerView, 1).itemView.performClick();
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        idle();
        // Dismissed synchronously, so the sheet is gone before the songs tab is used.
        sheet.dismissNow();

        // A queued song: the button is coloured; once the queue plays it shows the accent.
        playFirstAndQueue(songsTab(activity), 2);
        // A song is queued but not yet playing, so the button shows app_color rather than the
        // accent.
        assertEquals(activity.getColor(R.color.app_color), queueButtonTint(activity));
        // A long click on the mini player opens the queue sheet, and tapping its first row starts
        // the queue.
        activity.mPlayerControlsPanelBinding.playerPanel.performLongClick();
        idle();
        row(activity.getQueueFragment().recyclerView, 0).itemView.performClick();
        idle();
        // Row 1 was picked in the accent sheet, so the tint is music_accent_colors[1].
        assertEquals(activity.getResources().getIntArray(R.array.music_accent_colors)[1], queueButtonTint(activity));
    }

    @Test
    public void songsTabHighlightsThePlayingSongAndFollowsTheNextOne() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        row(list, 0).itemView.performClick();
        idle();
        // Row 0 is playing and takes app_color, while row 1 keeps text_color.
        assertEquals(activity.getColor(R.color.app_color), titleColor(list, 0));
        assertEquals(activity.getColor(R.color.text_color), titleColor(list, 1));

        // Next moves playback, and with it the highlight, to row 1.
        activity.mPlayerControlsPanelBinding.skipNextButton.performClick();
        idle();
        assertEquals(activity.getColor(R.color.text_color), titleColor(list, 0));
        assertEquals(activity.getColor(R.color.app_color), titleColor(list, 1));
    }

    @Test
    public void miniPlayerQueueButtonOpensTheQueueSheet() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        playFirstAndQueue(songsTab(activity), 2);
        activity.mPlayerControlsPanelBinding.queueButton.performClick();
        idle();
        // Only row 2 was queued, so the sheet holds one row.
        assertEquals(1, activity.getQueueFragment().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void queueSheetHighlightFollowsTheQueuedSongThatPlays() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        // Rows 1 and 2 are queued in that order, so queue row 0 is row 1's song.
        playFirstAndQueue(songsTab(activity), 1, 2);
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        activity.mPlayerControlsPanelBinding.playerPanel.performLongClick();
        idle();
        QueueDialogFragment queue = activity.getQueueFragment();
        assertNotNull(queue);
        row(queue.recyclerView, 0).itemView.performClick();
        idle();
        ViewHolderAdapter rows = queue.listAdapter;
        // The adapter tracks the playing queued song as highlighted.
        assertEquals(task.queue.get(0), rows.highlighted);
        assertEquals(activity.getColor(R.color.app_color), titleColor(queue.recyclerView, 0));

        // Next moves playback within the queue to its second song, and the highlight follows it.
        activity.mPlayerControlsPanelBinding.skipNextButton.performClick();
        idle();
        assertEquals(task.queue.get(1), task.currentSong);
        assertEquals(task.queue.get(1), rows.highlighted);
        assertEquals(activity.getColor(R.color.text_color), titleColor(queue.recyclerView, 0));
        assertEquals(activity.getColor(R.color.app_color), titleColor(queue.recyclerView, 1));
    }
}
