/*
 * Robolectric tests that drive the music screen the way a user does, starting it from the Music
 * tab with a three-song library and then tapping rows, sheets, the mini player, the now-playing
 * page and the settings page. Each test checks the effect on the shared MediaPlaybackTask
 * singleton, on the saved settings in SettingsStore, or on the pager and its fragments. Every test
 * follows the same order: start the activity, act on a view, call idle() to let the main looper
 * run what the tap posted, then assert. setUp seeds the library before each test and tearDown
 * finishes the screen afterwards, so state does not carry from one test to the next.
 */
package com.fenlavex.player.audioplayer;

import static com.fenlavex.player.TestSupport.waitFor;
import static com.fenlavex.player.audioplayer.MusicTab.idle;
import static com.fenlavex.player.audioplayer.MusicTab.musicTabIntent;
import static com.fenlavex.player.audioplayer.MusicTab.row;
import static com.fenlavex.player.audioplayer.MusicTab.rowTitle;
import static com.fenlavex.player.audioplayer.MusicTab.settingsTab;
import static com.fenlavex.player.audioplayer.MusicTab.songsTab;
import static com.fenlavex.player.audioplayer.MusicTab.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.model.Music;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AlbumFragment;
import unnamed.AllMusicFragment;
import unnamed.MusicListFragment;
import unnamed.MediaPlaybackTask;
import unnamed.PlayerFragment;
import unnamed.QueueDialogFragment;
import unnamed.SettingsContentFragment;
import unnamed.SettingsStore;

/** The music screen reached from the Music tab of the main screen, and the taps a user makes there. */
@RunWith(RobolectricTestRunner.class)
public class MusicFromStartTest {
    /**
     * Used to read the saved settings through SettingsStore.lruCache.get(app) and to reach the
     * content resolver and the shadow application.
     */
    private Application app;

    @Before
    public void setUp() {
        // The same Application instance that the activity and the settings store are given, so
        // values saved by the screen can be read back here.
        app = RuntimeEnvironment.getApplication();
        // Runs before each activity start, because every test's row counts, titles, artists and
        // folders depend on these three songs.
        MusicTab.threeSongs();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, so the next test's start() does not find
        // this test's screen still open.
        MusicTab.finish();
    }

    /**
     * Depth-first search of a view tree that returns the first ListView found, or null when the
     * subtree has none; the speed test uses it to reach the list inside a popup's content view.
     */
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
        // Reached for a leaf view that is not a ListView and for a group whose children hold none.
        return null;
    }

    /**
     * Shorthand for the playback singleton, which is shared by the activity, its fragments and
     * these assertions.
     */
    private static MediaPlaybackTask task() {
        return MediaPlaybackTask.getInstance();
    }

    @Test
    public void musicTabOpensTheSongsAndATappedRowPlays() throws Exception {
        // The title is read from the row before the tap, so the assertions below do not depend on
        // the order the list sorts the songs in.
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        String title = rowTitle(list, 1);

        row(list, 1).itemView.performClick();
        idle();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // The tap has to reach the singleton's currentSong and also the mini player's text, which
        // is why both are checked against the row title.
        assertEquals(title, task.currentSong.getTitle());
        assertTrue(task.isPlaying());
        assertEquals(title, activity.mPlayerControlsPanelBinding.playingSong.getText().toString());

        // The song plays to its end (no song is longer than 4 minutes), then the next row plays.
        String next = rowTitle(list, 2);
        // Advancing the main looper clock by 241 s goes past the 240 s bound given in the comment
        // above, so the completion of any of the three songs has fired and playback has moved on
        // to row 2.
        ShadowLooper.idleMainLooper(241, TimeUnit.SECONDS);
        assertEquals(next, task.currentSong.getTitle());
        assertTrue(task.isPlaying());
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
        // Moving to 30000 ms before the queue is used lets the test check later that the first
        // song resumes from that point rather than from zero.
        MediaPlaybackTask.getInstance().seekTo(30000);
        idle();

        // Row 2's sheet: favourite, then (a new sheet) add to the queue.
        row(list, 2).itemView.findViewById(R.id.more_button).performClick();
        // The fragment keeps the bottom sheet that the more button opened in playlistHelper, so
        // the test reads it directly instead of searching the dialogs.
        BottomSheetDialog sheet = songs.playlistHelper;
        assertTrue(sheet.isShowing());
        assertEquals(third, ((TextView) sheet.findViewById(R.id.itemName)).getText().toString());
        sheet.findViewById(R.id.bs_favorite).performClick();
        idle();
        // The favourite is checked in the persisted settings, not in the view, so the tap must
        // have gone through to storage.
        List<Music> favorites = SettingsStore.lruCache.get(app).getFavoriteSongs();
        assertEquals(1, favorites.size());
        assertEquals(third, favorites.get(0).getTitle());

        row(list, 2).itemView.findViewById(R.id.more_button).performClick();
        // After the first action the sheet is opened again, and the fragment's playlistHelper then
        // refers to the new sheet.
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
        // savedSong holds the song the queue interrupted, which is what lets the skip below return
        // to it.
        assertEquals(first, task.savedSong.getTitle());

        // Next ends the queue: the first song comes back where it stopped, and next again plays the song after it.
        activity.mPlayerControlsPanelBinding.skipNextButton.performClick();
        idle();
        assertEquals(first, task.currentSong.getTitle());
        // Compared with >= rather than equality because the position may have advanced past the
        // 30000 ms seek before the check runs.
        assertTrue(task.getPlayerPosition() >= 30000);
        activity.mPlayerControlsPanelBinding.skipNextButton.performClick();
        idle();
        // Once the saved song is back, next follows the song list again, so row 1 plays after row
        // 0.
        assertEquals(rowTitle(list, 1), task.currentSong.getTitle());
    }

    @Test
    public void nowPlayingFavouriteButtonAddsAndRemovesTheSong() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        row(list, 0).itemView.performClick();
        idle();
        // A plain tap on the mini player opens the now-playing page, whereas the long press in the
        // test above opens the queue sheet.
        activity.mPlayerControlsPanelBinding.playerPanel.performClick();
        idle();
        PlayerFragment nowPlaying = activity.nowPlayingFragment();

        nowPlaying.binding.favoriteButton.performClick();
        idle();
        List<Music> favorites = SettingsStore.lruCache.get(app).getFavoriteSongs();
        assertEquals(task().currentSong.getTitle(), favorites.get(0).getTitle());
        assertTrue(MediaPlaybackTask.getInstance().isFavorite());

        // A second tap on the same button takes the song back out, so the button works as a
        // toggle.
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
        // Checked right after the seek so that the restored value asserted below has to match
        // exactly.
        assertEquals(30000, task.getPlayerPosition());
        assertTrue(task.isPlaying());
        // Closing the screen, stopping playback and clearing currentSong leave the singleton with
        // no song, so the title and the 30000 ms position seen after the restart can only come
        // from what the screen saved.
        MusicTab.closeScreen();
        task.stop();
        task.currentSong = null;

        activity = start(musicTabIntent());
        assertEquals(title, task.currentSong.getTitle());
        assertEquals(30000, task.getPlayerPosition());
        assertEquals(title, activity.mPlayerControlsPanelBinding.playingSong.getText().toString());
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
        // Row 2 of the sheet is the 15-minute choice, as the expected toast text shows.
        assertEquals(app.getString(R.string.sleeptimer_enabled, "15 min"), ShadowToast.getTextOfLatestToast());
        // Running the clock forward by exactly 15 minutes has to fire the timer, which pauses
        // playback and sets sleepTimer back to null.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        assertNull(task.sleepTimer);
        assertFalse(task.isPlaying());

        // A song is put on the queue directly so that the clear action has something to empty.
        task.queue.add(activity.getMusicRepository().songs.get(2));
        ((Preference) settings.findPreference("clear_queue")).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(task.queue.isEmpty());
        List<Music> saved = SettingsStore.lruCache.get(app).getQueueSongs();
        // The saved queue may be stored as null or as an empty list, and the test accepts either.
        assertTrue(saved == null || saved.isEmpty());
    }

    @Test
    public void settingsArtistAndTabSheetsSaveWhatIsTicked() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        SettingsContentFragment settings = settingsTab(activity);

        ((Preference) settings.findPreference("strings_filter_pref")).performClick();
        idle();
        QueueDialogFragment sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        // Row 1 of the artist sheet is the second artist of the seeded library.
        assertEquals("Artist Two", ((TextView) row(sheet.recyclerView, 1).itemView).getText().toString());
        row(sheet.recyclerView, 1).itemView.performClick();
        idle();
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        idle();
        // The ticked artist is what gets saved as the filter, and the next test shows that the
        // filter hides that artist's songs.
        assertEquals(Collections.singleton("Artist Two"), SettingsStore.lruCache.get(app).getStringsFilter());
        // Dismissed so that the next findFragmentByTag("MODAL_RV") returns the tabs sheet and not
        // this one.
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
        // Settings is always last and is not one of the ticked rows; with folders taken out, four
        // of the five tabs remain.
        assertEquals(Arrays.asList(MusicPlayerActivity.TAB_SONGS, MusicPlayerActivity.TAB_ARTISTS,
                MusicPlayerActivity.TAB_ALBUMS, MusicPlayerActivity.TAB_SETTINGS), activity.activeTabs);
        // The pager's adapter follows activeTabs straight away, so it now holds four pages.
        assertEquals(4, activity.mMainActivityBinding.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void artistFilterAndTitleModeShowInTheListsAtOnce() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        SettingsContentFragment settings = settingsTab(activity);
        ((Preference) settings.findPreference("strings_filter_pref")).performClick();
        idle();
        QueueDialogFragment sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        row(sheet.recyclerView, 1).itemView.performClick();
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        ((ListPreference) settings.findPreference("song_visual_pref")).setValue("1");

        // Artist Two filtered out, rows named by file: Artist One's two songs, and Artist One alone.
        waitFor(() -> songsTab(activity).binding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("a_song.mp3", rowTitle(songsTab(activity).binding.recyclerView, 0));
        // The toolbar menu is expected to show four items in this state.
        assertEquals(4, ((Toolbar) songsTab(activity).binding.toolbar).getMenu().size());
        int tab = activity.activeTabs.indexOf(MusicPlayerActivity.TAB_ARTISTS);
        activity.mMainActivityBinding.viewPager.setCurrentItem(tab, false);
        idle();
        // The pager's fragments are found under "f" followed by the tab value, which ties each
        // page's fragment tag to its entry in activeTabs.
        MusicListFragment artists = (MusicListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + activity.activeTabs.get(tab));
        // Only one artist row remains, since Artist Two is filtered out of the artists page as
        // well.
        assertEquals(1, artists.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tabsSheetRowDraggedUpMovesItsTab() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        // The artists page has been shown, so the pager holds its list.
        activity.mMainActivityBinding.viewPager.setCurrentItem(1, false);
        idle();
        ((Preference) settingsTab(activity).findPreference("active_tabs_pref")).performClick();
        idle();
        QueueDialogFragment sheet = (QueueDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MODAL_RV");
        RecyclerView list = sheet.recyclerView;
        // Albums (row 3) held, then dragged up past the top of row 1, half a row at a time.
        View albums = row(list, 3).itemView;
        // The touch point is the centre of the albums row: half its width across, and its top plus
        // half its height down.
        float x = albums.getWidth() / 2f;
        float y = albums.getTop() + albums.getHeight() / 2f;
        // The shadow looper does not move on by itself, so the clock is advanced past the
        // long-press timeout to turn this press into a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // Five steps of half a row height move the finger 2.5 rows up. The press started at row
        // 3's centre, 3.5 rows below the top of row 0, so the finger ends 1.0 row below it, which
        // is the top of row 1.
        for (int step = 1; step <= 5; step++) {
            y -= albums.getHeight() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            row(list, 0);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // After the drop, the albums label sits in row 1.
        assertEquals(activity.getString(R.string.albums), ((TextView) row(list, 1).itemView).getText().toString());
        sheet.getView().findViewById(R.id.modal_ok).performClick();
        idle();
        // The drag alone changes only the sheet; OK then commits the new order to activeTabs.
        assertEquals(Arrays.asList(MusicPlayerActivity.TAB_SONGS, MusicPlayerActivity.TAB_ALBUMS, MusicPlayerActivity.TAB_ARTISTS,
                MusicPlayerActivity.TAB_FOLDERS, MusicPlayerActivity.TAB_SETTINGS), activity.activeTabs);
        // The second page now shows the albums, not the artists list it held before.
        activity.mMainActivityBinding.viewPager.setCurrentItem(1, false);
        idle();
        // The resumed MusicListFragment is looked up instead of using a tag, to prove that page 1
        // was rebuilt for albums and does not reuse the artists fragment.
        MusicListFragment shown = (MusicListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MusicListFragment && fragment.isResumed()).findFirst().get();
        assertEquals(MusicPlayerActivity.TAB_ALBUMS, shown.selectedTab);
    }

    @Test
    public void artistRowOpensItsDetailsWithTheAlbumAndItsSongs() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        activity.mMainActivityBinding.viewPager.setCurrentItem(activity.activeTabs.indexOf(MusicPlayerActivity.TAB_ARTISTS), false);
        idle();
        MusicListFragment artists = (MusicListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f" + MusicPlayerActivity.TAB_ARTISTS);
        RecyclerView list = artists.binding.recyclerView;
        assertEquals("Artist One", rowTitle(list, 0));
        row(list, 0).itemView.performClick();
        idle();

        // The details screen is added under the tag "DETAILS_FRAGMENT" on top of the pager.
        AlbumFragment details = (AlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("DETAILS_FRAGMENT");
        assertEquals("Artist One", details.binding.toolbar.getTitle().toString());
        assertEquals("Artist One Album", details.selectedAlbum.getTitle());
        // Artist One's album holds two of the three seeded songs.
        assertEquals(2, details.binding.songsView.getAdapter().getItemCount());
        assertTrue(activity.isDetailsFragmentVisible());
    }

    @Test
    public void emptyLibraryShowsTheErrorScreen() throws Exception {
        // Deleting every audio row leaves the library empty before the screen starts, so the error
        // fragment is shown in place of the tabs.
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
        // Position 5 is the 1.5x entry; the list's own item id for that position is passed as
        // well.
        speeds.performItemClick(speeds.getChildAt(5), 5, speeds.getItemIdAtPosition(5));
        idle();
        // The speed is saved under "latest_playback_vel_pref", with 1f read back if the key is
        // missing; a delta of 0 demands an exact match.
        assertEquals(1.5f, ((SharedPreferences) SettingsStore.lruCache.get(app).primary).getFloat("latest_playback_vel_pref", 1f), 0f);
        // Also read back from the MediaPlayer's playback params, so the speed is both stored and
        // applied.
        assertEquals(1.5f, task().mediaPlayer.getPlaybackParams().getSpeed(), 0f);
    }
}
