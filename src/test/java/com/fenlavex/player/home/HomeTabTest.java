/*
 * Drives HomeFragment inside a bare FragmentActivity against three videos written to the media
 * provider in setUp, checking list order, the layout and sort sheets, search, starting playback,
 * deletion into the recycle bin and rename. Every test calls startHome first, which waits until
 * the adapter holds all three rows, so later steps always see a loaded list. Choices are checked
 * both on screen and in the DOWNLOADER_PREFERENCES shared preferences, and file effects are
 * checked on disk or through the content resolver.
 */
package com.fenlavex.player.home;

import static com.fenlavex.player.TestSupport.idle;
import static com.fenlavex.player.TestSupport.video;
import static com.fenlavex.player.TestSupport.videoTab;
import static com.fenlavex.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.fenlavex.player.TestSupport;
import com.strstudioapps.player.stplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.media.MediaStoreStandIn;
import unnamed.MediaListAdapter;
import unnamed.PlayerState;
import unnamed.RecycleBin;
import unnamed.VideoItem;

/** The Home tab's jobs, driven through HomeFragment as a user reaches them, on rows of the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private Application app;
    private File trip;
    private FragmentActivity activity;
    private HomeFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both read permissions are granted before any fragment starts, so its first load already
        // runs with them held.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        // Registration comes before the video(...) calls and before every provider query or delete
        // in these tests.
        MediaStoreStandIn.register();
        trip = new File(Environment.getExternalStorageDirectory(), "Movies/Trip");
        // The third argument sets the list order: clip (3000), then airport (2000), then beach
        // (1000), as the newest-first test asserts.
        video(new File(trip, "beach.mp4"), 120_000L, 1000L, "bytes-of-beach".getBytes());
        video(new File(trip, "airport.mp4"), 60_000L, 2000L, "b".getBytes());
        video(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4"), 30_000L, 3000L, "bytes".getBytes());
        videoTab(true);
    }

    /**
     * Sets the app theme before setup() so that the inflated views can resolve its attributes.
     * commitNow adds HomeFragment synchronously, and the method then polls for the loaded adapter;
     * activity and fragment stay null until this runs.
     */
    private void startHome() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Three is the number of videos written in setUp; if setUp changes, this count must change
        // with it, or the wait cannot succeed.
        waitFor(() -> fragment.videoAdapter != null && fragment.videoAdapter.items.size() == 3);
    }

    /**
     * Returns the display names in adapter order, which is the on-screen order; every item is cast
     * to VideoItem.
     */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (Object item : fragment.videoAdapter.items) names.add(((VideoItem) item).displayName);
        return names;
    }

    /**
     * Hands the fragment's list to TestSupport.row, so startHome must already have run.
     */
    private RecyclerView.ViewHolder row(int position) {
        return TestSupport.row(fragment.binding.recyclerView, position);
    }

    @Test
    public void homeListShowsTheProviderVideosNewestFirst() {
        startHome();
        assertEquals(List.of("clip.mp4", "airport.mp4", "beach.mp4"), shownNames());
        assertTrue(fragment.binding.recyclerView.getAdapter() instanceof MediaListAdapter);
        // The row shows the name without its extension: clip.mp4 appears as clip.
        assertEquals("clip", ((android.widget.TextView) row(0).itemView.findViewById(R.id.video_name)).getText().toString());
    }

    @Test
    public void listChoiceIsSavedAndApplied() {
        startHome();
        // The list choice takes effect only after Done; idle runs posted work before the layout
        // manager is polled.
        fragment.binding.layoutModeButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnList).performClick();
        sheet.findViewById(R.id.btnDone).performClick();
        idle();
        waitFor(() -> !(fragment.binding.recyclerView.getLayoutManager() instanceof GridLayoutManager));
        // The default of true makes a missing write fail, so false proves the list choice was
        // saved.
        assertFalse(app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("isGridViewSelected", true));
    }

    @Test
    public void sortByNameAscendingIsSavedAndApplied() {
        startHome();
        fragment.binding.sortButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Name is chosen as the key and sub1 as the direction; after tvOk the order becomes
        // airport, beach, clip.
        sheet.findViewById(R.id.radioName).performClick();
        sheet.findViewById(R.id.sub1).performClick();
        sheet.findViewById(R.id.tvOk).performClick();
        waitFor(() -> shownNames().equals(List.of("airport.mp4", "beach.mp4", "clip.mp4")));
        // Sorting by name is stored as 0 under intKey, and the -1 default makes a missing write
        // fail.
        assertEquals(0, app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getInt("intKey", -1));
    }

    @Test
    public void searchFiltersTheList() {
        startHome();
        fragment.binding.searchButton.performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.binding.searchView.getVisibility());
        fragment.binding.searchView.setQuery("air", false);
        // Of the three names only airport.mp4 contains "air", so the list shrinks to one row.
        waitFor(() -> shownNames().equals(List.of("airport.mp4")));
    }

    @Test
    public void tapStartsThePlayerWithTheListAndPosition() {
        startHome();
        // In newest-first order row 1 is airport.mp4; the intent carries index 1 and the whole
        // list of three goes to PlayerState.playlist.
        row(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals(3, PlayerState.playlist.size());
        // The tapped video's id must be in watched_video_ids; a missing set returns the null
        // default and the check cannot pass.
        assertTrue(app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getStringSet("watched_video_ids", null)
                .contains(((VideoItem) PlayerState.playlist.get(1)).id));
    }

    @Test
    public void deleteMovesTheVideoToTheRecycleBin() {
        startHome();
        // Row 0 is clip.mp4: its overflow menu, then delete, then the move-to-recycle-bin choice.
        row(0).itemView.findViewById(R.id.video_menu_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.moveToRecycleBin).performClick();
        idle();
        // The system's confirmation: the user agrees, the provider deletes the rows, the result comes back.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // The row must be gone before RESULT_OK arrives, because the list expected next no longer
        // has clip.mp4.
        app.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_display_name=?", new String[]{"clip.mp4"});
        // The recorded request code routes the result to the launcher that made the request.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        waitFor(() -> shownNames().equals(List.of("airport.mp4", "beach.mp4")));
        List<RecycleBinItem> bin = RecycleBin.loadItems(app);
        assertEquals(1, bin.size());
        assertEquals("clip.mp4", bin.get(0).fileName);
        // The bin entry keeps its own copy at recyclePath, which must exist even though the
        // provider row was removed.
        assertTrue(new File(bin.get(0).recyclePath).exists());
    }

    @Test
    public void renameUpdatesTheRow() {
        startHome();
        // Row 1 is airport.mp4; the name is typed without an extension and is saved as
        // holiday.mp4.
        row(1).itemView.findViewById(R.id.video_menu_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.fileName)).setText("holiday");
        rename.findViewById(R.id.okButton).performClick();
        idle();
        // The provider row is found by its new display name, and the file is checked on disk under
        // both its new and its old name.
        try (Cursor c = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_display_name", "_data"}, "_display_name=?", new String[]{"holiday.mp4"}, null)) {
            assertEquals(1, c.getCount());
        }
        assertTrue(new File(trip, "holiday.mp4").exists());
        assertFalse(new File(trip, "airport.mp4").exists());
    }
}
