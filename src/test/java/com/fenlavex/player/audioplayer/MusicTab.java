/*
 * Shared setup for the music tests. It resets the process-wide MediaPlaybackTask and
 * SettingsStore, writes real silent mp3 files with matching rows into MediaStoreStandIn, and
 * starts MusicPlayerActivity either directly or from the intent the Music tab fires. It also gives
 * access to pager pages and RecyclerView rows. The started controller is kept in a static field so
 * closeScreen and finish can destroy it. Order matters: songs are seeded before start, which waits
 * for the scan of those rows, and finish runs after each test because playback state and prefs
 * survive between tests.
 */
package com.fenlavex.player.audioplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.frag.MusicSettingsFragment;
import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import org.bytedeco.ffmpeg.ffmpeg;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.media.MediaStoreStandIn;
import unnamed.AllMusicFragment;
import unnamed.MediaPlaybackTask;
import unnamed.MusicViewModel;
import unnamed.SettingsContentFragment;
import unnamed.SettingsStore;

/** For music tests: songs in the media provider stand-in, the music screen as the Music tab starts it, its tabs and rows. */
final class MusicTab {
    /** The music screen a test started (closed by finish()). */
    private static ActivityController<MusicPlayerActivity> controller;

    private MusicTab() {
    }

    static void idle() {
        // Runs every task posted to the main looper that is already due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The music screen's prefs; the object outlives a test, so tests set and clear what they rely on. */
    static SharedPreferences prefs() {
        // The store is looked up on the current Application, so it is created again after
        // SettingsStore.instance is cleared.
        return (SharedPreferences) SettingsStore.lruCache.get(RuntimeEnvironment.getApplication()).primary;
    }

    /**
     * The Music-tab tests' start: media permissions, nothing playing, rows showing titles, default settings,
     * and three songs: Rock/b_song "Beta" and Rock/a_song "Alpha" by Artist One, Jazz/c_song "Gamma" by Artist Two.
     */
    static void threeSongs() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreStandIn.register();
        // The shared task's fields are reset directly, so no song, saved song, queue or service
        // carries in from another test.
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        task.currentSong = null;
        task.savedSong = null;
        task.queue.clear();
        task.service = null;
        // The music prefs object outlives a test: made again on this test's app, the one the settings tab writes to.
        SettingsStore.instance = null;
        // "0" makes rows show titles, and the removed keys fall back to their defaults.
        prefs().edit().putString("song_visual_pref", "0")
                .remove("favorite_songs_pref").remove("queue_songs_pref").remove("to_restore_song_pref")
                .remove("sorting_all_music_tab_pref").remove("notification_actions_pref").remove("color_primary_pref")
                .remove("active_tabs_pref").remove("active_tabs_def_pref").remove("strings_filter_pref").commit();
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        // Each artist's songs go on the album "<artist> Album", so Beta and Alpha share one album.
        song(new File(music, "Rock/b_song.mp3"), "Beta", "Artist One", 180000);
        song(new File(music, "Rock/a_song.mp3"), "Alpha", "Artist One", 240000);
        song(new File(music, "Jazz/c_song.mp3"), "Gamma", "Artist Two", 200000);
    }

    /** A song of the artist's one album ("<artist> Album"). */
    static void song(File file, String title, String artist, long duration) {
        // Masking with 0xffff keeps the low 16 bits of the hash, so the same artist always gives
        // the same album_id; these songs carry no track number.
        song(file, title, artist, artist + " Album", artist.hashCode() & 0xffff, null, duration);
    }

    static void song(File file, String title, String artist, String album, long duration) {
        // The id comes from the album name's hash, so rows with one album name share an id.
        song(file, title, artist, album, album.hashCode() & 0xffff, null, duration);
    }

    static void song(File file, String title, String artist, String album, int track, long duration) {
        song(file, title, artist, album, album.hashCode() & 0xffff, track, duration);
    }

    /** Made mp3s by length and cover, copied where a test puts a song. */
    private static final Map<String, File> AUDIO = new HashMap<>();

    /** Writes a silent mp3 of the length, made with the FFmpeg package's ffmpeg, with an embedded one-colour picture when a colour is given. */
    static void audio(File file, long duration, String cover) {
        File made = AUDIO.computeIfAbsent(duration + "-" + cover, key -> {
            try {
                File mp3 = File.createTempFile("song", ".mp3");
                // Removed when the JVM exits.
                mp3.deleteOnExit();
                // The silent source's length is given in seconds, for example 180000 ms becomes
                // d=180.000; Locale.ROOT keeps the decimal point a dot.
                List<String> args = new ArrayList<>(Arrays.asList("-y", "-f", "lavfi", "-i",
                        String.format(Locale.ROOT, "anullsrc=r=8000:cl=mono:d=%.3f", duration / 1000.0)));
                if (cover != null) {
                    // A second input, a 32x32 one-colour frame, is mapped as a PNG video stream
                    // marked as an attached picture, next to the audio from input 0.
                    args.addAll(Arrays.asList("-f", "lavfi", "-i", "color=c=" + cover + ":s=32x32:d=0.04", "-map", "0:a", "-map", "1:v",
                            "-c:v", "png", "-disposition:v", "attached_pic"));
                }
                args.addAll(Arrays.asList("-c:a", "libmp3lame", "-b:a", "8k", mp3.getPath()));
                MediaStoreStandIn.run(ffmpeg.class, args);
                return mp3;
            } catch (IOException e) {
                // Wrapped because the computeIfAbsent lambda cannot throw a checked exception.
                throw new UncheckedIOException(e);
            }
        });
        try {
            // Parent folders are created first, and REPLACE_EXISTING lets a later test write to
            // the same path again.
            file.getParentFile().mkdirs();
            Files.copy(made.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds the song, a real mp3 of the length, and its audio row to the media provider stand-in. */
    private static void song(File file, String title, String artist, String album, int albumId, Integer track, long duration) {
        Application app = RuntimeEnvironment.getApplication();
        // The file is written before its row is added, so the row points at a real mp3.
        audio(file, duration, null);
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", album);
        values.put("album_id", albumId);
        // The overloads without a track number pass null, and the column is then left out.
        if (track != null) {
            values.put("track", track);
        }
        values.put("year", 2020);
        values.put("duration", duration);
        // Sets the is_music column to 1.
        values.put("is_music", 1);
        MediaStoreStandIn.add(app, file, values);
    }

    /** Stops the song playing and empties the queue. */
    static void stopPlayback() {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        task.stop();
        task.currentSong = null;
        task.savedSong = null;
        task.queue.clear();
    }

    /** Closes the music screen started (as leaving the app does). */
    static void closeScreen() {
        // Null when no screen was started or it was already closed, so repeated calls do nothing.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Closes the music screen started, and clears the settings a test may have changed (later tests see every tab). */
    static void close() {
        closeScreen();
        prefs().edit().remove("active_tabs_pref").remove("active_tabs_def_pref").remove("strings_filter_pref")
                .remove("color_primary_pref").remove("queue_songs_pref").commit();
    }

    /**
     * Playback is stopped before the screen and prefs are cleaned up.
     */
    static void finish() {
        stopPlayback();
        close();
    }

    /** The main screen's Music tab, tapped: the intent it starts. */
    static Intent musicTabIntent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper clock by 2 seconds, running the tasks due in that time, before
        // the tab is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.findViewById(R.id.allMusicFragment).performClick();
        // Advances the clock a further 6 seconds, so work the tap posts with a delay gets to run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent started;
        // Takes the recorded activity starts in order, skipping any that are not the music screen.
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            if (MusicPlayerActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("the Music tab started no music screen");
    }

    /** Starts the music screen from that intent and waits for the library scan (it runs off the main thread). */
    static MusicPlayerActivity start(Intent intent) throws InterruptedException {
        controller = Robolectric.buildActivity(MusicPlayerActivity.class, intent).setup();
        MusicViewModel model = controller.get().getMusicRepository();
        // Polls for up to 100 rounds of 20 ms, about 2 seconds, until musicLiveData holds the scan
        // result; if it never does, the activity is returned anyway.
        for (int i = 0; i < 100 && model.musicLiveData.getValue() == null; i++) {
            // The sleep gives the background scan time to finish, and the idle then delivers the
            // result it posted to the main thread.
            Thread.sleep(20);
            idle();
        }
        idle();
        return controller.get();
    }

    /** The music screen started by its own intent. */
    static MusicPlayerActivity start() throws InterruptedException {
        return start(new Intent(RuntimeEnvironment.getApplication(), MusicPlayerActivity.class));
    }

    static AllMusicFragment songsTab(MusicPlayerActivity activity) {
        // Page 0 is the songs tab, found by the same "f" + tab id tag the pager gives its
        // fragments.
        activity.mMainActivityBinding.viewPager.setCurrentItem(0, false);
        idle();
        return (AllMusicFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + activity.activeTabs.get(0));
    }

    /** The settings tab's preference screen. */
    static SettingsContentFragment settingsTab(MusicPlayerActivity activity) {
        activity.mMainActivityBinding.viewPager.setCurrentItem(activity.activeTabs.indexOf(MusicPlayerActivity.TAB_SETTINGS), false);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicSettingsFragment) {
                // The preference screen is the child fragment held in fragment_layout.
                return (SettingsContentFragment) f.getChildFragmentManager().findFragmentById(R.id.fragment_layout);
            }
        }
        throw new AssertionError("no settings tab");
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measured and laid out so that view holders are bound before the lookup.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String rowTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.title)).getText().toString();
    }
}
