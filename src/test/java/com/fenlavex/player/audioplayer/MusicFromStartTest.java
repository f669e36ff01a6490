package com.fenlavex.player.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.home.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.media.MediaStoreStandIn;
import unnamed.AlbumFragment;
import unnamed.AllMusicFragment;
import unnamed.MusicListFragment;
import unnamed.MediaPlaybackTask;
import unnamed.MusicViewModel;
import unnamed.PlayerFragment;
import unnamed.QueueDialogFragment;
import unnamed.SettingsContentFragment;
import com.fenlavex.player.audioplayer.frag.MusicSettingsFragment;
import unnamed.SettingsStore;

/** The music screen reached from the Music tab of the main screen, and the taps a user makes there. */
@RunWith(RobolectricTestRunner.class)
public class MusicFromStartTest {
    private ActivityController<MusicPlayerActivity> controller;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreStandIn.register();
        // Rows show titles as stored; the prefs object outlives a test, so the state is set here.
        ((SharedPreferences) SettingsStore.lruCache.get(app).primary).edit().putString("song_visual_pref", "0")
                .remove("favorite_songs_pref").remove("queue_songs_pref").remove("to_restore_song_pref")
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
        // The prefs object outlives the test: later tests see every tab and every artist.
        ((SharedPreferences) SettingsStore.lruCache.get(app).primary).edit().remove("active_tabs_pref")
                .remove("active_tabs_def_pref").remove("strings_filter_pref").commit();
    }

    /** The main screen's Music tab, tapped: the intent it starts. */
    static Intent musicTabIntent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.findViewById(R.id.allMusicFragment).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent started;
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            if (MusicPlayerActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("the Music tab started no music screen");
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

    static AllMusicFragment songsTab(MusicPlayerActivity activity) {
        activity.mMainActivityBinding.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (AllMusicFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String rowTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.title)).getText().toString();
    }

    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static MediaPlaybackTask task() {
        return MediaPlaybackTask.getInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void musicTabOpensTheSongsAndATappedRowPlays() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        String title = rowTitle(list, 1);

        row(list, 1).itemView.performClick();
        idle();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        assertEquals(title, task.currentSong.getTitle());
        assertTrue(task.isPlaying());
        assertEquals(title, activity.mPlayerControlsPanelBinding.playingSong.getText().toString());
    }

    @Test
    public void rowSheetFavouritesAndQueuesAndTheQueueSheetPlaysAQueuedSong() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        AllMusicFragment songs = songsTab(activity);
        RecyclerView list = songs.binding.recyclerView;
        String first = rowTitle(list, 0);
        String third = rowTitle(list, 2);
        row(list, 0).itemView.performClick();
        idle();

        // Row 2's sheet: favourite, then (a new sheet) add to the queue.
        row(list, 2).itemView.findViewById(R.id.more_button).performClick();
        BottomSheetDialog sheet = songs.playlistHelper;
        assertTrue(sheet.isShowing());
        assertEquals(third, ((TextView) sheet.findViewById(R.id.itemName)).getText().toString());
        sheet.findViewById(R.id.bs_favorite).performClick();
        idle();
        List<Music> favorites = SettingsStore.lruCache.get(app).getFavoriteSongs();
        assertEquals(1, favorites.size());
        assertEquals(third, favorites.get(0).getTitle());

        row(list, 2).itemView.findViewById(R.id.more_button).performClick();
        songs.playlistHelper.findViewById(R.id.bs_add_to_playlist).performClick();
        idle();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        assertEquals(1, task.queue.size());
        assertEquals(third, task.queue.get(0).getTitle());

        // A long press on the mini player opens the queue sheet; its row plays the queued song.
        activity.mPlayerControlsPanelBinding.playerPanel.performLongClick();
        idle();
        QueueDialogFragment queue = activity.getQueueFragment();
        assertNotNull(queue);
        RecyclerView queueList = queue.recyclerView;
        assertEquals(1, queueList.getAdapter().getItemCount());
        row(queueList, 0).itemView.performClick();
        idle();
        assertEquals(third, task.currentSong.getTitle());
        assertEquals(first, task.savedSong.getTitle());
    }

    @Test
    public void nowPlayingFavouriteButtonAddsAndRemovesTheSong() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        row(list, 0).itemView.performClick();
        idle();
        activity.mPlayerControlsPanelBinding.playerPanel.performClick();
        idle();
        PlayerFragment nowPlaying = activity.nowPlayingFragment();

        nowPlaying.binding.favoriteButton.performClick();
        idle();
        List<Music> favorites = SettingsStore.lruCache.get(app).getFavoriteSongs();
        assertEquals(task().currentSong.getTitle(), favorites.get(0).getTitle());
        assertTrue(MediaPlaybackTask.getInstance().isFavorite());

        nowPlaying.binding.favoriteButton.performClick();
        idle();
        assertFalse(MediaPlaybackTask.getInstance().isFavorite());
    }

    @Test
    public void lastSongAndPositionComeBackOnTheNextStart() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        String title = rowTitle(list, 2);
        row(list, 2).itemView.performClick();
        idle();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        task.seekTo(30000);
        idle();
        assertEquals(30000, task.getPlayerPosition());
        assertTrue(task.isPlaying());
        controller.pause().stop().destroy();
        controller = null;
        task.stop();
        task.currentSong = null;

        activity = start(musicTabIntent());
        assertEquals(title, task.currentSong.getTitle());
        assertEquals(30000, task.getPlayerPosition());
        assertEquals(title, activity.mPlayerControlsPanelBinding.playingSong.getText().toString());
    }

    private static SettingsContentFragment settingsTab(MusicPlayerActivity activity) {
        activity.mMainActivityBinding.viewPager.setCurrentItem(activity.activeTabs.indexOf(MusicPlayerActivity.TAB_SETTINGS), false);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicSettingsFragment) {
                return (SettingsContentFragment) f.getChildFragmentManager().findFragmentById(R.id.fragment_layout);
            }
        }
        throw new AssertionError("no settings tab");
    }

    @Test
    public void settingsSleepTimerPausesLaterAndClearQueueEmptiesTheQueue() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        row(list, 0).itemView.performClick();
        idle();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        SettingsContentFragment settings = settingsTab(activity);

        ((Preference) settings.findPreference("sleep_timer")).performClick();
        idle();
        QueueDialogFragment sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        row(sheet.recyclerView, 2).itemView.performClick();
        idle();
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        idle();
        assertNotNull(task.sleepTimer);
        assertEquals(app.getString(R.string.sleeptimer_enabled, "15 min"), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        assertNull(task.sleepTimer);
        assertFalse(task.isPlaying());

        task.queue.add(activity.getMusicRepository().songs.get(2));
        ((Preference) settings.findPreference("clear_queue")).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(task.queue.isEmpty());
        List<Music> saved = SettingsStore.lruCache.get(app).getQueueSongs();
        assertTrue(saved == null || saved.isEmpty());
    }

    @Test
    public void settingsArtistAndTabSheetsSaveWhatIsTicked() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        SettingsContentFragment settings = settingsTab(activity);

        ((Preference) settings.findPreference("strings_filter_pref")).performClick();
        idle();
        QueueDialogFragment sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        assertEquals("Artist Two", ((TextView) row(sheet.recyclerView, 1).itemView).getText().toString());
        row(sheet.recyclerView, 1).itemView.performClick();
        idle();
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        idle();
        assertEquals(Collections.singleton("Artist Two"), SettingsStore.lruCache.get(app).getStringsFilter());
        sheet.dismiss();
        idle();

        ((Preference) settings.findPreference("active_tabs_pref")).performClick();
        idle();
        sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        // Songs, artists, folders, albums: the folders are taken out.
        row(sheet.recyclerView, 2).itemView.performClick();
        idle();
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        idle();
        assertEquals(Arrays.asList(MusicPlayerActivity.TAB_SONGS, MusicPlayerActivity.TAB_ARTISTS,
                MusicPlayerActivity.TAB_ALBUMS, MusicPlayerActivity.TAB_SETTINGS), activity.activeTabs);
        assertEquals(4, activity.mMainActivityBinding.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void artistRowOpensItsDetailsWithTheAlbumAndItsSongs() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        activity.mMainActivityBinding.viewPager.setCurrentItem(activity.activeTabs.indexOf(MusicPlayerActivity.TAB_ARTISTS), false);
        idle();
        MusicListFragment artists = (MusicListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f" + activity.activeTabs.indexOf(MusicPlayerActivity.TAB_ARTISTS));
        RecyclerView list = artists.binding.recyclerView;
        assertEquals("Artist One", rowTitle(list, 0));
        row(list, 0).itemView.performClick();
        idle();

        AlbumFragment details = (AlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("DETAILS_FRAGMENT");
        assertEquals("Artist One", details.binding.toolbar.getTitle().toString());
        assertEquals("Artist One Album", details.selectedAlbum.getTitle());
        assertEquals(2, details.binding.songsView.getAdapter().getItemCount());
        assertTrue(activity.isDetailsFragmentVisible());
    }

    @Test
    public void emptyLibraryShowsTheErrorScreen() throws Exception {
        app.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
        MusicPlayerActivity activity = start(musicTabIntent());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ERROR_FRAGMENT"));
    }

    @Test
    public void nowPlayingSpeedMenuSetsThePlaybackSpeed() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        row(list, 0).itemView.performClick();
        idle();
        activity.mPlayerControlsPanelBinding.playerPanel.performClick();
        idle();
        activity.nowPlayingFragment().binding.speedButton.performClick();
        idle();
        // The speed menu shows as a popup list; its sixth row is 1.5x.
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        android.widget.ListView speeds = findList(popup.getContentView());
        speeds.performItemClick(speeds.getChildAt(5), 5, speeds.getItemIdAtPosition(5));
        idle();
        assertEquals(1.5f, ((SharedPreferences) SettingsStore.lruCache.get(app).primary).getFloat("latest_playback_vel_pref", 1f), 0f);
    }
}
