/*
 * Shared helpers for Robolectric tests. They seed video rows into MediaStoreStandIn, optionally
 * with real files or FFmpeg-made clips, and reset the static PlayerState and RecycleBin that would
 * otherwise carry over between tests. They also force RecyclerView layout so rows can be fetched,
 * and find the screen shown by the navigation host. waitFor links background loads to main-thread
 * delivery: it alternates running the paused main looper with real sleeps, so worker threads have
 * time to post their results.
 */
package com.fenlavex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.home.HomeFragment;
import com.strstudioapps.player.stplayer.R;

import org.bytedeco.javacpp.Loader;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.media.MediaStoreStandIn;
import unnamed.PlayerState;
import unnamed.RecycleBin;

/** For tests: videos in the media provider stand-in, the Home tab and its rows, and waits on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs every task that is due now on the main looper without moving its clock; delayed posts
     * stay queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (loads and workers run on their own threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ZERO);
    }

    /** The same, moving the main looper's clock on by `step` each round, for work that is posted that far ahead. */
    public static void waitFor(BooleanSupplier condition, Duration step) {
        // The 20-second limit is real time, not looper time, so the wait ends even if stepping the
        // clock never makes the condition true.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            // With a zero step only due tasks run; with a step, idleFor also moves the clock so
            // delayed posts come due, for example a 500 ms step reaches a 2-second delay in four
            // rounds.
            if (step.isZero()) {
                idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            try {
                // The real sleep gives background threads time to finish and post to the main
                // looper before the next round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle delivers anything posted during the final sleep, and the assertion fails the
        // test on timeout instead of returning quietly.
        idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Adds a video row to the media provider stand-in; with `content`, the file is written too. */
    public static void video(File file, long duration, long dateAdded, byte[] content) {
        // With null content no file is written and only the row is added.
        if (content != null) {
            try {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), content);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        ContentValues values = new ContentValues();
        // The row's own values are duration and date_added, in whatever units callers pass;
        // tripVideos uses 60_000 for one minute and 1000, 2000 and 3000 to order the videos by
        // age.
        values.put("duration", duration);
        values.put("date_added", dateAdded);
        MediaStoreStandIn.add(RuntimeEnvironment.getApplication(), file, values);
    }

    /**
     * The Home tests' videos, one minute each: Movies/Trip/beach.mp4 (oldest), Movies/Trip/airport.mp4 and
     * DCIM/Camera/clip.mp4 (newest). Returns the Trip folder.
     */
    public static File tripVideos(byte[] content) {
        // The folders lie under the external storage root, and both Trip files share a parent, so
        // Trip holds two videos and Camera holds one.
        File trip = new File(Environment.getExternalStorageDirectory(), "Movies/Trip");
        video(new File(trip, "beach.mp4"), 60_000L, 1000L, content);
        video(new File(trip, "airport.mp4"), 60_000L, 2000L, content);
        video(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4"), 60_000L, 3000L, content);
        return trip;
    }

    /** Runs a program of the FFmpeg package (org.bytedeco.ffmpeg.ffmpeg or .ffprobe) and returns what it writes out. */
    public static byte[] ffmpeg(Class<?> program, String... args) {
        // Loader.load returns the path of the bundled executable for this platform; "-v error"
        // limits FFmpeg's own log to errors.
        List<String> command = new ArrayList<>(List.of(Loader.load(program), "-v", "error"));
        command.addAll(List.of(args));
        try {
            // stderr goes to the test's own output, so only stdout is piped, and it is read fully
            // before waitFor so the process cannot block on a full pipe.
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            byte[] out = process.getInputStream().readAllBytes();
            // A nonzero exit code fails the test, with the whole command line as the message.
            assertEquals(String.join(" ", command), 0, process.waitFor());
            return out;
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes a 160x120 test picture video at 15 fps with a steady 440 Hz tone (H.264 and AAC in MP4). */
    public static File testVideo(File file, int seconds) {
        file.getParentFile().mkdirs();
        // -y overwrites an existing file; the two lavfi inputs generate the picture and the tone,
        // which are then encoded with libopenh264 and aac.
        ffmpeg(org.bytedeco.ffmpeg.ffmpeg.class, "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=15:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "libopenh264", "-c:a", "aac", file.getPath());
        return file;
    }

    /** The Home tab's list shows videos (not folders), as a grid or a list, and no playlist is kept. */
    public static void videoTab(boolean grid) {
        // These static flags survive between tests in the same process, so each Home test sets
        // them before building its screen.
        PlayerState.isVideosSelected = true;
        PlayerState.isGridViewSelected = grid;
        PlayerState.playlist = null;
    }

    /** An empty recycle bin with its default settings (its list and settings outlive a test). */
    public static void emptyRecycleBin() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the pending entries and the stored list are emptied; commit writes the cleared
        // settings before returning.
        RecycleBin.clearPending();
        RecycleBin.saveItems(app, new ArrayList<>());
        app.getSharedPreferences("recycle_bin_settings", 0).edit().clear().commit();
    }

    /** The list measured and laid out on a phone-sized screen, so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs at 1080x1920 give the list a fixed size; without measure and layout a
        // RecyclerView has bound no rows, and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Lays the list out first, then fails the test if the position is not among the bound
        // rows, such as one below what fits in 1920 pixels.
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    /** The screen the main graph shows, or null while there is none. */
    public static Fragment current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // The container holds a host fragment, and the shown screen is the primary navigation
        // fragment of that host's child manager.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The Home tab, or null while another screen shows. */
    public static HomeFragment home(FragmentActivity activity) {
        Fragment fragment = current(activity);
        // instanceof is false for null, so both "no screen yet" and "another screen" give null.
        return fragment instanceof HomeFragment ? (HomeFragment) fragment : null;
    }
}
