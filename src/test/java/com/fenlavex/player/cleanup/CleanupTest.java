/*
 * Tests the cleanup fragments on their own: each test hosts the app's main navigation graph in a
 * bare AppCompatActivity, with the start destination set to the screen under test. setUp seeds
 * four media rows. The tests wait for each fragment's scan before checking sizes, cleaning the
 * cache, or moving the selected files into RecycleBin. current() reads the host's primary child,
 * which is the fragment being shown.
 */
package com.fenlavex.player.cleanup;

import static com.fenlavex.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.cleanup.duplicate.DuplicateFragment;
import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment;
import com.strstudioapps.player.stplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import standin.media.MediaStoreStandIn;
import unnamed.RecycleBin;

/** Storage cleanup: the overview scan, duplicate videos and larger files, cleaned into the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class CleanupTest {
    private static final long MB = 1024L * 1024L;
    private AppCompatActivity activity;
    private NavHostFragment host;
    private Context context;
    private File movies;

    @Before
    public void setUp() {
        MediaStoreStandIn.register();
        // A plain AppCompatActivity, taken through its lifecycle, gives a host without any of
        // MainActivity's start-up.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before any fragment view is inflated in open().
        activity.setTheme(R.style.AppTheme);
        context = activity.getApplicationContext();
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        // Two copies of one clip (same size and duration), a large video and a large song.
        addRow(new File(movies, "clip.mp4"), 3 * MB, 5000);
        addRow(new File(movies, "clip (1).mp4"), 3 * MB, 5000);
        addRow(new File(movies, "holiday.mp4"), 60 * MB, 9000);
        // A 12 MB song; the overview shows this size in its large-music row.
        addRow(new File(Environment.getExternalStorageDirectory(), "Music/live.mp3"), 12 * MB, 7000);
    }

    private void addRow(File file, long size, long durationMs) {
        ContentValues values = new ContentValues();
        values.put("_size", size);
        values.put("duration", durationMs);
        MediaStoreStandIn.add(context, file, values);
    }

    /** Hosts the app's main graph, opened at a cleanup destination as the Home tab's tools action does. */
    private NavController open(int destination) {
        // A new container with a generated id becomes the content view, giving the host fragment a
        // view to attach to.
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        host = new NavHostFragment();
        // commitNow attaches the host at once, so getNavController works on the next line. Making
        // it primary is what lets current() find the shown child.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), host).setPrimaryNavigationFragment(host).commitNow();
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.main_nav);
        // Overriding the start destination before setGraph lands the graph directly on the screen
        // under test.
        graph.setStartDestination(destination);
        nav.setGraph(graph);
        // Runs the queued main-looper work, so the start fragment and its view exist before each
        // test casts it.
        ShadowLooper.idleMainLooper();
        return nav;
    }

    private Fragment current() {
        // The host's child manager marks the current destination's fragment as primary.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void overview_showsWhatTheScanFound_cleansCache_andOpensDuplicates() throws Exception {
        // A 2048-byte cache file gives the cache row a known size: 2048 / 1024 = "2.00 KB".
        File cached = new File(context.getCacheDir(), "thumbs.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        NavController nav = open(R.id.cleanupFragment);
        CleanupFragment fragment = (CleanupFragment) current();
        // The cache size is filled last by nothing the test controls, so all other texts are read
        // only after it appears.
        waitFor(() -> ((TextView) fragment.binding.tvCacheSize).getText().length() > 0);
        assertEquals(View.VISIBLE, fragment.binding.resultsContainer.getVisibility());
        assertEquals("2.00 KB", ((TextView) fragment.binding.tvCacheSize).getText().toString());
        // Duplicates total both copies, 3 MB + 3 MB = 6.00 MB; holiday.mp4 alone gives 60.00 MB.
        assertEquals("6.00 MB", ((TextView) fragment.binding.tvDuplicateSize).getText().toString());
        assertEquals("60.00 MB", ((TextView) fragment.binding.tvLargeVideoSize).getText().toString());
        assertEquals("12.00 MB", ((TextView) fragment.binding.tvLargeMusicSize).getText().toString());

        // The cache box starts ticked; unticking it leaves nothing to clean, ticking it again arms the button.
        assertEquals(context.getString(R.string.clean_up, "2.00 KB"), ((TextView) fragment.binding.btnCleanUp).getText().toString());
        fragment.binding.cbCache.performClick();
        // With its only ticked category cleared, the button has nothing to clean and is disabled.
        assertFalse(fragment.binding.btnCleanUp.isEnabled());
        fragment.binding.cbCache.performClick();
        fragment.binding.btnCleanUp.performClick();
        // The file is already gone right after the click, but the shown size updates later, hence
        // the wait below.
        assertFalse(cached.exists());
        waitFor(() -> "0 B".equals(((TextView) fragment.binding.tvCacheSize).getText().toString()));

        fragment.binding.clDuplicatevideo.performClick();
        // The navigation from the row click is queued, so the looper is idled before the
        // destination check.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.duplicateFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void duplicates_selectAll_movesThemToTheRecycleBin() throws Exception {
        open(R.id.duplicateFragment);
        DuplicateFragment fragment = (DuplicateFragment) current();
        waitFor(() -> fragment.videos.size() == 2);
        fragment.binding.optionsImage.performClick();
        // optionsImage selects all; the header counts both copies.
        assertEquals("2 Selected", fragment.binding.selectionText.getText().toString());
        fragment.binding.btnDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.moveToRecycleBin).performClick();
        // Lets the move finish before the bin and the files are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, RecycleBin.loadItems(context).size());
        assertFalse(new File(movies, "clip.mp4").exists());
        assertFalse(new File(movies, "clip (1).mp4").exists());
        // holiday.mp4 has no twin, so it stays.
        assertTrue(new File(movies, "holiday.mp4").exists());
    }

    @Test
    public void largerFiles_selectAll_movesTheLargeVideoToTheRecycleBin() throws Exception {
        open(R.id.largerFilesFragment);
        LargerFilesFragment fragment = (LargerFilesFragment) current();
        // Only holiday.mp4 is listed: the 3 MB clips are left out and the song is audio.
        waitFor(() -> fragment.videos.size() == 1);
        fragment.binding.selectAllCheck.performClick();
        assertEquals(1, fragment.selectedVideos.size());
        fragment.binding.btnDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.moveToRecycleBin).performClick();
        ShadowLooper.idleMainLooper();
        // The bin records the moved video by its file name.
        assertEquals("holiday.mp4", RecycleBin.loadItems(context).get(0).fileName);
        assertFalse(new File(movies, "holiday.mp4").exists());
        assertTrue(new File(movies, "clip.mp4").exists());
    }
}
