/*
 * Starts VideoFilesActivity with a folderName extra that holds the trip folder's absolute path. In
 * one pass it checks that the list holds that folder's two videos, newest first, and that the
 * header shows the folder name. It then checks that tapping a row starts PlayerActivity and that
 * the back button finishes the activity.
 */
package com.fenlavex.player.home;

import static com.fenlavex.player.TestSupport.laidOut;
import static com.fenlavex.player.TestSupport.tripVideos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.media.MediaStoreStandIn;
import unnamed.PlayerState;
import unnamed.VideoListAdapter;

/** The older folder screen, started by its intent with a folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoFilesActivityTest {
    private Application app;
    private File trip;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static PlayerState.playerActivity is cleared so that a value left by an earlier test
        // in the same process does not carry over.
        PlayerState.playerActivity = null;
        MediaStoreStandIn.register();
        trip = tripVideos(null);
    }

    @Test
    public void startedByIntent_listsTheFolderNewestFirst_tapPlays_backFinishes() {
        // The intent names the class explicitly and passes the full path under folderName.
        VideoFilesActivity activity = Robolectric.buildActivity(VideoFilesActivity.class,
                new Intent().setClassName(app, VideoFilesActivity.class.getName())
                        .putExtra("folderName", trip.getAbsolutePath())).setup().get();

        RecyclerView list = activity.findViewById(R.id.videos_rv);
        VideoListAdapter adapter = (VideoListAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("airport.mp4", adapter.items.get(0).displayName);
        // The header shows only the last path segment, Trip, not the absolute path that was passed
        // in.
        assertEquals("Trip", ((TextView) activity.findViewById(R.id.topFolderName)).getText().toString());

        // laidOut measures and lays out the list first; a RecyclerView that has never been laid
        // out has no view holders, and the lookup would return null.
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
