/*
 * Drives the music screen under Robolectric over three seeded audio rows, and checks what its
 * pager tabs, mini player and details fragment show. Two of the rows are by Artist One on one
 * album, and one is by Artist Two. setUp grants the permissions, registers MediaStoreStandIn and
 * adds the songs before any test starts the activity, because the library is read from those rows
 * when the screen starts. Each test starts with MusicTab.start, which waits for the scan, then
 * clicks views and idles the main looper so posted work lands before the asserts. tearDown resets
 * the playback and settings singletons that would otherwise leak into the next test.
 */
package com.fenlavex.player.audioplayer;

import static com.fenlavex.player.audioplayer.MusicTab.song;
import static com.fenlavex.player.audioplayer.MusicTab.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.media.MediaStoreStandIn;
import unnamed.AlbumFragment;
import unnamed.AllMusicFragment;
import unnamed.MusicListFragment;
import unnamed.MediaPlaybackTask;
import unnamed.MusicViewModel;
import unnamed.PlayerFragment;

/** The music screen's tabs (all songs, artists) and the details screen, over audio rows of the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MusicListsTest {
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // Registered before the rows below are added through it.
        MediaStoreStandIn.register();
        // Rows show file names ("1"); the prefs object outlives a test, so the mode is set here.
        MusicTab.prefs().edit().putString("song_visual_pref", "1").commit();
        // The songs sit in two folders under Music, Rock and Jazz.
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        // This overload derives album_id from the album name's hash, so both First Album rows
        // share one id.
        song(new File(music, "Rock/b_song.mp3"), "Beta", "Artist One", "First Album", 180000);
        song(new File(music, "Rock/a_song.mp3"), "Alpha", "Artist One", "First Album", 240000);
        song(new File(music, "Jazz/c_song.mp3"), "Gamma", "Artist Two", "Second Album", 200000);
    }

    @After
    public void tearDown() {
        // Playback is stopped before the screen closes, so MediaPlaybackTask's current song and
        // queue do not carry into the next test.
        MusicTab.stopPlayback();
        unnamed.NativeAdLoader.clearAll(true);
        MusicTab.close();
    }

    /** The pager's page for a position (ViewPager2 tags its fragments "f" + item id, the tab id). */
    private static Fragment page(MusicPlayerActivity activity, int position) {
        // Passing false switches pages without animation, and idling lets the pager create the
        // page's fragment before the tag lookup.
        activity.mMainActivityBinding.viewPager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + activity.activeTabs.get(position));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView binds no view holders until it is measured and laid out, and without that
        // findViewHolderForAdapterPosition returns null; the list is laid out in a 1080 by 1920
        // box.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void songsTabListsEverySongAndSearchFiltersThem() throws Exception {
        MusicPlayerActivity activity = start();
        AllMusicFragment songs = (AllMusicFragment) page(activity, 0);
        RecyclerView list = laidOut(songs.binding.recyclerView);
        // One row for each of the three seeded songs.
        assertEquals(3, list.getAdapter().getItemCount());

        // Rows show file names by default (song_visual_pref "1"), and search looks at what rows show.
        songs.onQueryTextChange("c_so");
        assertEquals(1, list.getAdapter().getItemCount());
        // The filter changed the adapter's contents, so the list is laid out again before a holder
        // is read.
        laidOut(list);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("c_song.mp3", title.getText().toString());
    }

    @Test
    public void artistsTabListsTheArtists() throws Exception {
        MusicPlayerActivity activity = start();
        MusicListFragment artists = (MusicListFragment) page(activity, 1);
        assertEquals("1", artists.selectedTab);
        RecyclerView list = laidOut(artists.binding.recyclerView);
        // Artist One's two songs fold into one row, giving two artist rows from three songs.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Artist One", first.getText().toString());
    }

    @Test
    public void miniPlayerOpensNowPlayingWhosePlayButtonPauses() throws Exception {
        MusicPlayerActivity activity = start();
        MusicViewModel model = activity.getMusicRepository();
        activity.playMusic(model.songs.get(0), model.songs, "1");
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the mini player panel opens the now playing fragment.
        activity.mPlayerControlsPanelBinding.playerPanel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerFragment nowPlaying = activity.nowPlayingFragment();
        // The queue holds all three songs passed to playMusic.
        assertEquals(3, nowPlaying.queueAdapter.getItemCount());
        // The song playing is model.songs.get(0), so its index is 0 and the pager must show page
        // 0.
        assertEquals(model.songs.indexOf(MediaPlaybackTask.getInstance().currentSong), nowPlaying.binding.viewPager.getCurrentItem());
        assertTrue(MediaPlaybackTask.getInstance().isPlaying());
        nowPlaying.binding.playPauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MediaPlaybackTask.getInstance().isPlaying());
    }

    @Test
    public void artistDetailsShowItsAlbumAndTheAlbumsSongs() throws Exception {
        MusicPlayerActivity activity = start();
        // The details fragment is built by hand with the argument keys it reads, and commitNow
        // adds it synchronously so its binding exists before the checks.
        AlbumFragment details = new AlbumFragment();
        Bundle args = new Bundle();
        args.putString("SELECTED_ARTIST_FOLDER", "Artist One");
        args.putString("IS_FOLDER", "1");
        args.putInt("SELECTED_ALBUM_POSITION", -1);
        details.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, details, "DETAILS_FRAGMENT").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Artist One", details.binding.toolbar.getTitle().toString());
        // Artist One has the single album First Album, which holds two songs.
        assertEquals(1, details.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("First Album", details.selectedAlbum.getTitle());
        assertEquals(2, details.binding.songsView.getAdapter().getItemCount());
    }
}
