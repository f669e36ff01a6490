/*
 * Tests HomeActivity started by an explicit intent, with videos from MediaStoreStandIn and the
 * trip folder built by TestSupport.tripVideos. setUp sets the static PlayerState fields, so each
 * test starts from the same static state whatever ran before. The tests click rows, tabs and
 * buttons, then check the class of the started intent and the adapter contents.
 */
package com.fenlavex.player.home;

import static com.fenlavex.player.TestSupport.laidOut;
import static com.fenlavex.player.TestSupport.tripVideos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.info.InfoActivity;
import com.fenlavex.player.stream.NetworkStreamActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.media.MediaStoreStandIn;
import unnamed.MediaListAdapter;
import unnamed.PlayerState;

/** The older home screen, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Application app;
    private File trip;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PlayerState.isVideosSelected = Boolean.TRUE;
        PlayerState.playerActivity = null;
        MediaStoreStandIn.register();
        // The returned folder's absolute path is what the Folders tab must list, and what it must
        // pass on as the "folderName" extra.
        trip = tripVideos(null);
    }

    /**
     * Idles the main looper first so navigation posted by a click has run, then removes and
     * returns the class name of the next started intent.
     */
    private static String nextStarted(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return started.getComponent().getClassName();
    }

    @Test
    public void startedByIntent_listsVideosAndFolders_tabsStartTheirScreens() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app, HomeActivity.class.getName())).setup().get();

        // Videos tab: the newest video first; a tap plays the list.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MediaListAdapter videos = (MediaListAdapter) list.getAdapter();
        // items holds the three videos only; the ad row counts as a row, so here the adapter has
        // four rows.
        assertEquals(3, videos.items.size());
        assertEquals(View.GONE, activity.findViewById(R.id.noFileFound).getVisibility());
        // Position 0 is a video, since the ad row sits at position 2. The playlist check that
        // follows needs all three videos, not just the one tapped.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PlayerActivity.class.getName(), nextStarted(activity));
        assertEquals(3, PlayerState.playlist.size());

        // Folders tab: one row per folder; a row opens that folder's videos.
        activity.findViewById(R.id.foldersTab).performClick();
        // The folders tab puts a new adapter on the same RecyclerView, so getAdapter() is read
        // again; adapterType 1 marks the folder listing.
        MediaListAdapter folders = (MediaListAdapter) list.getAdapter();
        assertEquals(1, folders.adapterType);
        assertEquals(2, folders.folderNames.size());
        assertTrue(folders.folderNames.contains(trip.getAbsolutePath()));
        // The trip folder's row is found with indexOf rather than a fixed position, because the
        // order of the two folders is not asserted.
        int row = folders.folderNames.indexOf(trip.getAbsolutePath());
        laidOut(list).findViewHolderForAdapterPosition(row).itemView.performClick();
        // Read without idling, so the folder click must start VideoFilesActivity straight away.
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFilesActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals(trip.getAbsolutePath(), folder.getStringExtra("folderName"));

        // Info and stream open their screens (after the on-demand interstitial, which never fills).
        activity.findViewById(R.id.infoButton).performClick();
        assertEquals(InfoActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.streamTab).performClick();
        assertEquals(NetworkStreamActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.musicTab).performClick();
        assertEquals(MusicPlayerActivity.class.getName(), nextStarted(activity));
    }

    /**
     * Position 3 is the third video because the ad row takes position 2. The later checks need
     * both the item count and the laid-out children to drop to two, which leaves no ad row.
     */
    @Test
    public void permanentDeleteOfOneOfThreeVideosTakesTheAdRowAlong() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app, HomeActivity.class.getName())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MediaListAdapter videos = (MediaListAdapter) list.getAdapter();
        // Three videos and the ad row (row 2); the last video's sheet deletes it for good.
        laidOut(list).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.video_menu_more).performClick();
        // getLatestDialog is read again for each click, because the delete choice opens a second
        // dialog that holds the permanentDelete button.
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.permanentDelete).performClick();
        // Idling runs the delete and the list update they post before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Two videos are too few for the ad row: two rows are laid out, with no inconsistency.
        assertEquals(2, videos.getItemCount());
        assertEquals(2, laidOut(list).getChildCount());
    }
}
