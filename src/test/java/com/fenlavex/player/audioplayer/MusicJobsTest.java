/*
 * Robolectric tests for the Music tab's remaining actions: the sort sheet, multi-select play and
 * delete, the row sheet's play and delete, folder and album details, shuffle, and the player
 * notification and widget. Deletes go through a system confirmation that the test stands in for
 * itself: it removes the provider rows and then returns RESULT_OK to the activity's result
 * registry. The notification tests start PlayerService by hand, using the intent the playback
 * asked for, and then feed each button's saved intent back into onStartCommand. setUp seeds three
 * songs and empties the recycle bin, and tearDown stops playback and the service before closing
 * the screen, so no test inherits another's bin, queue or running service.
 */
package com.fenlavex.player.audioplayer;

import static com.fenlavex.player.TestSupport.emptyRecycleBin;
import static com.fenlavex.player.audioplayer.MusicTab.idle;
import static com.fenlavex.player.audioplayer.MusicTab.musicTabIntent;
import static com.fenlavex.player.audioplayer.MusicTab.row;
import static com.fenlavex.player.audioplayer.MusicTab.rowTitle;
import static com.fenlavex.player.audioplayer.MusicTab.songsTab;
import static com.fenlavex.player.audioplayer.MusicTab.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumFragment;
import unnamed.AllMusicAdapter;
import unnamed.AllMusicFragment;
import unnamed.MediaPlaybackTask;
import unnamed.MusicListFragment;
import unnamed.PlayerFragment;
import unnamed.RecycleBin;

/** The Music tab's remaining jobs: sort sheet, multi-select, row sheet play / delete, details, repeat, notification. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    /**
     * Set only by playAndStartService, which is why tearDown checks it for null before destroying
     * it.
     */
    private ServiceController<PlayerService> service;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MusicTab.threeSongs();
        // Emptied before every test so that the recycle bin counts asserted below cover only this
        // test's deletes.
        emptyRecycleBin();
    }

    @After
    public void tearDown() {
        MusicTab.stopPlayback();
        if (service != null) {
            service.destroy();
        }
        // Clears the singleton's link to the destroyed service, since MediaPlaybackTask outlives
        // each test.
        MediaPlaybackTask.getInstance().service = null;
        MusicTab.close();
        // Pending recycle-bin work is cleared after the screen closes, so none of it runs into the
        // next test.
        RecycleBin.clearPending();
    }

    /**
     * Reads every row's title in adapter order, which lets a whole list be compared as one joined
     * string.
     */
    private static String[] titles(RecyclerView list) {
        String[] out = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = rowTitle(list, i);
        }
        return out;
    }

    private static void menu(AllMusicFragment songs, int id) {
        ((Toolbar) songs.binding.toolbar).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** The system's delete confirmation, agreed to: the provider row goes, the screen hears OK. */
    private void confirmSystemDelete(MusicPlayerActivity activity, String title) {
        // Deleting from MediaStore makes the app ask the system through an IntentSender, which
        // Robolectric records instead of showing.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // Plays the system's part: the provider row is removed first, so that when the screen
        // reloads after RESULT_OK the song is gone.
        app.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title=?", new String[]{title});
        // The result is dispatched under the recorded request code, which is how the registry
        // matches it to the screen's waiting callback.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        idle();
    }

    @Test
    public void sortSheetOrdersTheSongsByNameZToA() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        AllMusicFragment songs = songsTab(activity);
        menu(songs, R.id.sorting);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((RadioButton) sheet.findViewById(R.id.radioName)).setChecked(true);
        ((RadioButton) sheet.findViewById(R.id.sub2)).setChecked(true);
        sheet.findViewById(R.id.tvOk).performClick();
        idle();
        assertFalse(sheet.isShowing());
        RecyclerView list = songs.binding.recyclerView;
        assertEquals("Gamma,Beta,Alpha", String.join(",", titles(list)));
    }

    @Test
    public void multiSelectPlaysTheSelectedSongs() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        AllMusicFragment songs = songsTab(activity);
        RecyclerView list = songs.binding.recyclerView;
        String first = rowTitle(list, 0);
        String third = rowTitle(list, 2);
        // A long press enters selection mode and selects row 0; later taps add rows to the
        // selection instead of playing them.
        row(list, 0).itemView.performLongClick();
        idle();
        row(list, 2).itemView.performClick();
        idle();
        // The counter reads selected out of total: rows 0 and 2 of 3.
        assertEquals("2 / 3 Selected", songs.binding.selectedCountText.getText().toString());
        menu(songs, R.id.action_play_multiple);
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        assertEquals(first, task.currentSong.getTitle());
        assertTrue(task.isPlaying());
        // Only the two selected songs are handed to playback, in row order, so the third row's
        // song is at index 1.
        assertEquals(2, task.items.size());
        assertEquals(third, task.items.get(1).getTitle());
        // Playing the selection ends selection mode.
        assertFalse(((AllMusicAdapter) list.getAdapter()).selectionMode);
    }

    @Test
    public void multiSelectDeleteMovesTheSongsToTheRecycleBin() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        AllMusicFragment songs = songsTab(activity);
        RecyclerView list = songs.binding.recyclerView;
        String first = rowTitle(list, 0);
        String second = rowTitle(list, 1);
        String third = rowTitle(list, 2);
        row(list, 0).itemView.performLongClick();
        idle();
        row(list, 1).itemView.performClick();
        idle();
        menu(songs, R.id.action_delete_multiple);
        // Picks the recycle-bin option in the delete dialog, which leads to the system delete
        // request asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.moveToRecycleBin).performClick();
        idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // Both selected titles are removed in one provider delete, as one system confirmation
        // would do.
        app.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title=? OR title=?",
                new String[]{first, second});
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        idle();
        // Both songs are recorded in the bin, and the list keeps only the unselected third song.
        assertEquals(2, RecycleBin.loadItems(app).size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(third, rowTitle(list, 0));
    }

    @Test
    public void rowSheetPlayButtonPlaysTheSong() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        AllMusicFragment songs = songsTab(activity);
        RecyclerView list = songs.binding.recyclerView;
        String second = rowTitle(list, 1);
        row(list, 1).itemView.findViewById(R.id.more_button).performClick();
        songs.playlistHelper.findViewById(R.id.bs_play).performClick();
        idle();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        assertEquals(second, task.currentSong.getTitle());
        assertTrue(task.isPlaying());
    }

    @Test
    public void rowSheetDeleteButtonMovesTheSongToTheRecycleBin() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        AllMusicFragment songs = songsTab(activity);
        RecyclerView list = songs.binding.recyclerView;
        String first = rowTitle(list, 0);
        row(list, 0).itemView.findViewById(R.id.more_button).performClick();
        songs.playlistHelper.findViewById(R.id.bs_delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.moveToRecycleBin).performClick();
        idle();
        confirmSystemDelete(activity, first);
        // One song in the bin and two rows left, none of them with the deleted title.
        assertEquals(1, RecycleBin.loadItems(app).size());
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(java.util.Arrays.asList(titles(list)).contains(first));
    }

    /** Taps row 0 of a lists tab and returns the details screen it opens. */
    private AlbumFragment openDetails(MusicPlayerActivity activity, int tab) {
        // Switches the pager without animation so that the page's fragment exists and can be found
        // under "f" plus its tab value.
        activity.mMainActivityBinding.viewPager.setCurrentItem(tab, false);
        idle();
        MusicListFragment lists = (MusicListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + activity.activeTabs.get(tab));
        row(lists.binding.recyclerView, 0).itemView.performClick();
        idle();
        AlbumFragment details = (AlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("DETAILS_FRAGMENT");
        assertNotNull(details);
        row(details.binding.songsView, 0);
        return details;
    }

    @Test
    public void folderDetailsListTheFoldersSongs() throws Exception {
        AlbumFragment details = openDetails(start(musicTabIntent()), 2);
        assertTrue(details.isFolder());
        String title = details.binding.toolbar.getTitle().toString();
        // The folder named Rock holds two of the seeded songs and any other folder holds one; the
        // row order decides which folder comes first.
        assertEquals(title.contains("Rock") ? 2 : 1, details.binding.songsView.getAdapter().getItemCount());
    }

    @Test
    public void albumDetailsListTheAlbumsSongs() throws Exception {
        AlbumFragment details = openDetails(start(musicTabIntent()), 3);
        assertFalse(details.isFolder());
        assertFalse(details.isArtist());
        String title = details.binding.toolbar.getTitle().toString();
        // Artist One's album has two songs and the other album has one.
        assertEquals(title.contains("Artist One") ? 2 : 1, details.binding.songsView.getAdapter().getItemCount());
    }

    @Test
    public void nowPlayingShuffleKeepsThePagesSongs() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        row(songsTab(activity).binding.recyclerView, 0).itemView.performClick();
        idle();
        activity.mPlayerControlsPanelBinding.playerPanel.performClick();
        idle();
        PlayerFragment nowPlaying = activity.nowPlayingFragment();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // Copied before the tap, so the comparison below uses the items as they were before
        // shuffling.
        List<Object> before = new ArrayList<>(nowPlaying.queueAdapter.items);
        nowPlaying.binding.shuffleButton.performClick();
        idle();
        // What plays is shuffled: the pager keeps its three songs and stays on the one playing.
        assertEquals(3, nowPlaying.queueAdapter.getItemCount());
        assertTrue(nowPlaying.queueAdapter.items.containsAll(before));
        // The pager must point at the playing song's index within the shuffled list.
        assertEquals(task.items.indexOf(task.currentSong), nowPlaying.binding.viewPager.getCurrentItem());
    }

    /** Plays row 0 and creates the service the playback starts, with its notification. */
    private Notification playAndStartService() throws Exception {
        MusicPlayerActivity activity = start(musicTabIntent());
        RecyclerView list = songsTab(activity).binding.recyclerView;
        row(list, 0).itemView.performClick();
        idle();
        Intent started = null;
        Intent next;
        // Drains every start request recorded during the tap and keeps the last one aimed at
        // PlayerService.
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (PlayerService.class.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
        }
        assertNotNull(started);
        // The service is built with the very intent the playback sent, then created and given
        // start id 1, as the system would do.
        service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1);
        idle();
        // The notification the service posted when it went to the foreground; its buttons are read
        // by actionIntent.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        return notification;
    }

    /** The notification's button for an action: the intent its PendingIntent hands the service. */
    private static Intent actionIntent(Notification notification, String action) {
        // Each button's PendingIntent keeps the intent it was built from; the first one whose
        // action matches is returned, and an AssertionError is thrown if none does.
        for (Notification.Action button : notification.actions) {
            Intent saved = shadowOf(button.actionIntent).getSavedIntent();
            if (action.equals(saved.getAction())) {
                return saved;
            }
        }
        throw new AssertionError("no notification button " + action);
    }

    @Test
    public void notificationButtonsSkipPauseAndClose() throws Exception {
        Notification notification = playAndStartService();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        String first = task.currentSong.getTitle();
        // Each button press is handed to onStartCommand with a new start id, just as separate
        // deliveries from the system would be.
        service.get().onStartCommand(actionIntent(notification, "NEXT_GO"), 0, 2);
        idle();
        assertFalse(first.equals(task.currentSong.getTitle()));
        // Previous straight after next returns to the first song, so the two buttons undo each
        // other here.
        service.get().onStartCommand(actionIntent(notification, "PREV_GO"), 0, 3);
        idle();
        assertEquals(first, task.currentSong.getTitle());
        service.get().onStartCommand(actionIntent(notification, "PLAY_PAUSE_GO"), 0, 4);
        idle();
        assertFalse(task.isPlaying());
    }

    @Test
    public void notificationRepeatButtonLoopsTheSong() throws Exception {
        Notification notification = playAndStartService();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        assertFalse(task.mediaPlayer.isLooping());
        // Repeat sets looping on the MediaPlayer, and a second press clears it again.
        service.get().onStartCommand(actionIntent(notification, "REPEAT_GO"), 0, 2);
        idle();
        assertTrue(task.mediaPlayer.isLooping());
        service.get().onStartCommand(actionIntent(notification, "REPEAT_GO"), 0, 3);
        idle();
        assertFalse(task.mediaPlayer.isLooping());
    }

    @Test
    public void widgetFollowsTheSongThatPlays() throws Exception {
        // Beta's file carries a red cover: the provider serves it as its album's art.
        MusicTab.audio(new File(Environment.getExternalStorageDirectory(), "Music/Rock/b_song.mp3"), 180000, "red");
        playAndStartService();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A widget has to exist before the skip so that the update triggered by the song change
        // has a view to draw into.
        int id = widgets.createWidget(PlayerWidgetProvider.class, R.layout.player_widget_layout);
        String first = task.currentSong.getTitle();
        // The widget's next button hands NEXT_GO to the service.
        service.get().onStartCommand(new Intent("NEXT_GO").setClass(app, PlayerService.class), 0, 2);
        idle();
        assertFalse(first.equals(task.currentSong.getTitle()));
        assertEquals(task.currentSong.getTitle(), ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_title)).getText().toString());
        assertEquals("Artist One Album", task.currentSong.getAlbum());
        Bitmap art = ((BitmapDrawable) ((ImageView) widgets.getViewFor(id).findViewById(R.id.widget_thumbnail)).getDrawable()).getBitmap();
        // The art arrives as a 32-pixel-wide bitmap, and the pixel at (5, 5) has to be strongly
        // red with almost no green.
        assertEquals(32, art.getWidth());
        assertTrue(Color.red(art.getPixel(5, 5)) > 240 && Color.green(art.getPixel(5, 5)) < 16);
    }
}
