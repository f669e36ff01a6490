/*
 * Robolectric tests for VideoFilesFragment, hosted alone in a bare FragmentActivity with the
 * folder path passed as its fileName argument. setUp registers MediaStoreStandIn, builds the Trip
 * folder with tripVideos, and adds Old/archive.mp4 in a subfolder of it. Each test must call
 * open() before touching fragment, then reads the shown rows through shownNames(). The tests check
 * three things: only the folder's own videos are listed, newest first; search filters them; and a
 * tap fills PlayerState.playlist and starts PlayerActivity at the tapped position.
 */
package com.fenlavex.player.home;

import static com.fenlavex.player.TestSupport.tripVideos;
import static com.fenlavex.player.TestSupport.video;
import static com.fenlavex.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.media.MediaStoreStandIn;
import unnamed.PlayerState;
import unnamed.VideoItem;

/** The folder screen (VideoFilesFragment, arg fileName): its list of one folder's videos, search and play. */
@RunWith(RobolectricTestRunner.class)
public class FolderScreenTest {
    private Application app;
    private File trip;
    private FragmentActivity activity;
    private VideoFilesFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.register();
        trip = tripVideos(null);
        // The subfolder video exists so listsOnlyTheFolderItselfNewestFirst can show that it is
        // left out; its date argument is 500L.
        video(new File(trip, "Old/archive.mp4"), 60_000L, 500L, null);
    }

    private void open() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup() creates its window, so the fragment is
        // inflated under AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        fragment = new VideoFilesFragment();
        Bundle args = new Bundle();
        args.putString("fileName", trip.getAbsolutePath());
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, and idling the main looper then runs any
        // work the fragment posted to the main thread while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items field directly, so the names reflect the adapter's data even
        // for rows that were never laid out.
        for (VideoItem item : fragment.adapter.items) names.add(item.displayName);
        return names;
    }

    @Test
    public void listsOnlyTheFolderItselfNewestFirst() {
        open();
        // Two rows, not three: archive.mp4 in the Old subfolder is excluded, and the header shows
        // the folder name Trip.
        assertEquals(List.of("airport.mp4", "beach.mp4"), shownNames());
        assertEquals("Trip", fragment.folderNameText.getText().toString());
    }

    @Test
    public void searchNarrowsTheFolder() {
        open();
        fragment.searchButton.performClick();
        assertEquals(View.VISIBLE, fragment.searchView.getVisibility());
        fragment.searchView.setQuery("bea", false);
        // The filtered list is awaited rather than asserted at once; "bea" keeps beach.mp4 and
        // drops airport.mp4.
        waitFor(() -> shownNames().equals(List.of("beach.mp4")));
    }

    @Test
    public void tapPlaysTheFolderFromThatVideo() {
        open();
        RecyclerView rv = fragment.recyclerView;
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its holders; without
        // this, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(1);
        assertNotNull(holder);
        holder.itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 is beach.mp4 in newest-first order, so the position extra is 1, and the playlist
        // holds only the folder's two videos, not the subfolder's.
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals(2, PlayerState.playlist.size());
    }
}
