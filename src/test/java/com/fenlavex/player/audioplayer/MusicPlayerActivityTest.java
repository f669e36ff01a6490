/*
 * Checks how MusicViewModel sorts and groups the seeded rows, how playMusic starts PlayerService
 * and fills the mini player, and how queued songs take over playback and then hand it back to the
 * song that was playing. The rows carry track numbers, so album order can be told apart from title
 * order. setUp seeds the rows before the activity starts so the scan sees them. tearDown calls
 * MusicTab.finish, because MediaPlaybackTask is one instance for the whole process and its state
 * would otherwise leak into the next test.
 */
package com.fenlavex.player.audioplayer;

import static com.fenlavex.player.audioplayer.MusicTab.song;
import static com.fenlavex.player.audioplayer.MusicTab.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fenlavex.player.audioplayer.model.Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.media.MediaStoreStandIn;
import unnamed.MediaPlaybackTask;
import unnamed.MusicViewModel;

/** The music screen over audio rows of the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerActivityTest {
    /**
     * Kept so the playback test can read the services started on this application's shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreStandIn.register();
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        // Beta gets track 1 and Alpha track 2, the reverse of title order, so the album check
        // below can tell track order from title order.
        song(new File(music, "Rock/b_song.mp3"), "Beta", "Artist One", "First Album", 1, 180000);
        song(new File(music, "Rock/a_song.mp3"), "Alpha", "Artist One", "First Album", 2, 240000);
        song(new File(music, "Jazz/c_song.mp3"), "Gamma", "Artist Two", "Second Album", 1, 200000);
    }

    @After
    public void tearDown() {
        MusicTab.finish();
    }

    /**
     * Turns songs into titles so lists can be compared as plain strings.
     */
    private static List<String> titles(List<Music> songs) {
        List<String> titles = new ArrayList<>();
        for (Music m : songs) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    @Test
    public void listsTheAudioRowsGroupedByArtistFolderAndAlbum() throws Exception {
        MusicViewModel model = start().getMusicRepository();
        // The rows were added as Beta, Alpha, Gamma, but the list comes out in title order.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), titles(model.filteredSongs));
        assertEquals(Arrays.asList("Artist One", "Artist Two"), new ArrayList<>(model.artistMap.keySet()));
        assertEquals(Arrays.asList("Alpha", "Beta"), titles(model.artistMap.get("Artist One")));
        // There are two folders, Rock and Jazz.
        assertEquals(2, model.pathMap.size());
        assertEquals(Arrays.asList("Gamma"), titles(model.albumMap.get("Second Album")));
        // The artist's album has its tracks in track order and their summed length.
        assertEquals(Arrays.asList("Beta", "Alpha"), titles(model.albumsByArtist.get("Artist One").get(0).getMusic()));
        // 180000 + 240000 = 420000 ms for the two First Album songs.
        assertEquals(420000L, model.albumsByArtist.get("Artist One").get(0).getTotalDuration());
    }

    @Test
    public void playingASongStartsTheServiceAndShowsItInTheMiniPlayer() throws Exception {
        MusicPlayerActivity activity = start();
        List<Music> songs = activity.getMusicRepository().filteredSongs;
        // Index 1 of the title-ordered list is Beta.
        activity.playMusic(songs.get(1), songs, "1");
        shadowOf(Looper.getMainLooper()).idle();

        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        assertEquals("Beta", task.currentSong.getTitle());
        assertTrue(task.isPlaying());
        assertEquals(titles(songs), titles(task.items));
        assertEquals("Beta", activity.mPlayerControlsPanelBinding.playingSong.getText().toString());
        assertEquals("Artist One", activity.mPlayerControlsPanelBinding.playingArtist.getText().toString());
        // The shadow returns the first start-service intent it recorded, here the one playMusic
        // caused.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(PlayerService.class.getName(), service.getComponent().getClassName());

        // Next plays the following song of the list.
        activity.mPlayerControlsPanelBinding.skipNextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gamma", task.currentSong.getTitle());
        assertEquals("Gamma", activity.mPlayerControlsPanelBinding.playingSong.getText().toString());
    }

    @Test
    public void queuedSongsPlayInOrderThenPlaybackGoesBack() throws Exception {
        MusicPlayerActivity activity = start();
        List<Music> songs = activity.getMusicRepository().filteredSongs;
        activity.playMusic(songs.get(0), songs, "1");
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // Gamma and then Beta are queued directly on the task's queue, without going through the
        // UI.
        task.queue.add(songs.get(2));
        task.queue.add(songs.get(1));

        // A song tapped in the queue plays; the song playing before is kept.
        activity.onMusicSelected(songs.get(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gamma", task.currentSong.getTitle());
        assertEquals("Alpha", task.savedSong.getTitle());

        // The next song is the second queued one, Beta.
        task.skip(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Beta", task.currentSong.getTitle());

        // The queue is done: back to the song that played before it.
        task.skip(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alpha", task.currentSong.getTitle());
        assertEquals(null, task.savedSong);
    }
}
