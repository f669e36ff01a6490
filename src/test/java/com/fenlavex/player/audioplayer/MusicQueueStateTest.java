package com.fenlavex.player.audioplayer;

import static com.fenlavex.player.audioplayer.MusicFromStartTest.musicTabIntent;
import static com.fenlavex.player.audioplayer.MusicFromStartTest.row;
import static com.fenlavex.player.audioplayer.MusicFromStartTest.songsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.frag.MusicSettingsFragment;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import standin.media.MediaStoreStandIn;
import unnamed.AllMusicFragment;
import unnamed.MediaPlaybackTask;
import unnamed.MusicViewModel;
import unnamed.QueueDialogFragment;
import unnamed.SettingsContentFragment;
import unnamed.SettingsStore;
import unnamed.ViewHolderAdapter;

/** From the Music tab: the picked accent on the queue button, and the playing song's highlight in the lists. */
@RunWith(RobolectricTestRunner.class)
public class MusicQueueStateTest {
    private ActivityController<MusicPlayerActivity> controller;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreStandIn.register();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        task.currentSong = null;
        task.savedSong = null;
        task.queue.clear();
        ((SharedPreferences) SettingsStore.lruCache.get(app).primary).edit().putString("song_visual_pref", "0")
                .remove("favorite_songs_pref").remove("queue_songs_pref").remove("to_restore_song_pref")
                .remove("sorting_all_music_tab_pref").remove("color_primary_pref")
                .remove("active_tabs_pref").remove("active_tabs_def_pref").remove("strings_filter_pref").commit();
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        song(new File(music, "Rock/b_song.mp3"), "Beta", "Artist One", 180000);
        song(new File(music, "Rock/a_song.mp3"), "Alpha", "Artist One", 240000);
        song(new File(music, "Jazz/c_song.mp3"), "Gamma", "Artist Two", 200000);
    }

    private void song(File file, String title, String artist, long duration) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", artist + " Album");
        values.put("album_id", artist.hashCode() & 0xffff);
        values.put("year", 2020);
        values.put("duration", duration);
        long id = ContentUris.parseId(MediaStoreStandIn.add(app, file, values));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)), new ShadowMediaPlayer.MediaInfo((int) duration, 0));
    }

    @After
    public void tearDown() {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        task.stop();
        task.currentSong = null;
        task.savedSong = null;
        task.queue.clear();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ((SharedPreferences) SettingsStore.lruCache.get(app).primary).edit().remove("color_primary_pref")
                .remove("queue_songs_pref").remove("active_tabs_pref").remove("active_tabs_def_pref").commit();
    }

    /** Starts the music screen from that intent and waits for the library scan (it runs off the main thread). */
    private MusicPlayerActivity start(Intent intent) throws InterruptedException {
        controller = Robolectric.buildActivity(MusicPlayerActivity.class, intent).setup();
        MusicViewModel model = controller.get().getMusicRepository();
        for (int i = 0; i < 100 && model.musicLiveData.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the first row, then queues the rows given with the row sheet's "add to queue". */
    private static void playFirstAndQueue(AllMusicFragment songs, int... rows) {
        RecyclerView list = songs.binding.recyclerView;
        row(list, 0).itemView.performClick();
        idle();
        for (int position : rows) {
            row(list, position).itemView.findViewById(R.id.more_button).performClick();
            songs.playlistHelper.findViewById(R.id.bs_add_to_playlist).performClick();
            idle();
        }
    }

    private static int queueButtonTint(MusicPlayerActivity activity) {
        return activity.mPlayerControlsPanelBinding.queueButton.getImageTintList().getDefaultColor();
    }

    private static int titleColor(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.title)).getCurrentTextColor();
    }

    @Test
    public void pickedAccentTintsTheQueueButtonWhileTheQueuePlays() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        assertEquals(activity.getColor(R.color.home_top_icon_unselected), queueButtonTint(activity));

        // Settings tab: the accent sheet, the second colour, OK.
        activity.mMainActivityBinding.viewPager.setCurrentItem(activity.activeTabs.indexOf(MusicPlayerActivity.TAB_SETTINGS), false);
        idle();
        MusicSettingsFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicSettingsFragment) {
                tab = (MusicSettingsFragment) f;
            }
        }
        SettingsContentFragment content = (SettingsContentFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_layout);
        content.findPreference("color_primary_pref").performClick();
        idle();
        QueueDialogFragment sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        row(sheet.recyclerView, 1).itemView.performClick();
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        idle();
        sheet.dismissNow();

        // A queued song: the button is coloured; once the queue plays it shows the accent.
        playFirstAndQueue(songsTab(activity), 2);
        assertEquals(activity.getColor(R.color.app_color), queueButtonTint(activity));
        activity.mPlayerControlsPanelBinding.playerPanel.performLongClick();
        idle();
        row(activity.getQueueFragment().recyclerView, 0).itemView.performClick();
        idle();
        assertEquals(activity.getResources().getIntArray(R.array.music_accent_colors)[1], queueButtonTint(activity));
    }

    @Test
    public void songsTabHighlightsThePlayingSongAndFollowsTheNextOne() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        row(list, 0).itemView.performClick();
        idle();
        assertEquals(activity.getColor(R.color.app_color), titleColor(list, 0));
        assertEquals(activity.getColor(R.color.text_color), titleColor(list, 1));

        activity.mPlayerControlsPanelBinding.skipNextButton.performClick();
        idle();
        assertEquals(activity.getColor(R.color.text_color), titleColor(list, 0));
        assertEquals(activity.getColor(R.color.app_color), titleColor(list, 1));
    }

    @Test
    public void queueSheetHighlightFollowsTheQueuedSongThatPlays() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        playFirstAndQueue(songsTab(activity), 1, 2);
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        activity.mPlayerControlsPanelBinding.playerPanel.performLongClick();
        idle();
        QueueDialogFragment queue = activity.getQueueFragment();
        assertNotNull(queue);
        row(queue.recyclerView, 0).itemView.performClick();
        idle();
        ViewHolderAdapter rows = queue.listAdapter;
        assertEquals(task.queue.get(0), rows.highlighted);
        assertEquals(activity.getColor(R.color.app_color), titleColor(queue.recyclerView, 0));

        activity.mPlayerControlsPanelBinding.skipNextButton.performClick();
        idle();
        assertEquals(task.queue.get(1), task.currentSong);
        assertEquals(task.queue.get(1), rows.highlighted);
        assertEquals(activity.getColor(R.color.text_color), titleColor(queue.recyclerView, 0));
        assertEquals(activity.getColor(R.color.app_color), titleColor(queue.recyclerView, 1));
    }
}
