/*
 * Robolectric tests of PlayerActivity started straight from an intent, without MainActivity. Each
 * test builds the activity through start, which keeps the controller so tearDown can pause, stop
 * and destroy it. tearDown then clears the static state the activity leaves behind:
 * PlayerState.playlist and the shared PlayerActivity.player, which is released so that no player
 * carries into the next test. The intents cover three cases: a playlist opened at an index, a
 * single stream address with its own title, and a local path with a saved position that must bring
 * back the resume prompt.
 */
package com.fenlavex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import org.robolectric.RuntimeEnvironment;

import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LastPlayedLoader;
import unnamed.PlayerState;
import unnamed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Kept only so tearDown can close the activity it built; stays null if a test never starts
     * one.
     */
    private ActivityController<PlayerActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Statics survive between tests in the same process, so they are reset here instead of
        // relying on the next activity to overwrite them.
        PlayerState.playlist = null;
        if (PlayerActivity.player != null) {
            PlayerActivity.player.release();
            PlayerActivity.player = null;
        }
    }

    /**
     * Three items under /sdcard/Movies; the path argument is what the player's file Uri is built
     * from, as the first test's assertion shows.
     */
    private static List<VideoItem> list() {
        List<VideoItem> items = new ArrayList<>();
        items.add(new VideoItem("1", "a", "first.mp4", "100", "60000", "/sdcard/Movies/first.mp4", "1"));
        items.add(new VideoItem("2", "b", "second.mp4", "100", "60000", "/sdcard/Movies/second.mp4", "2"));
        items.add(new VideoItem("3", "c", "third.mp4", "100", "60000", "/sdcard/Movies/third.mp4", "3"));
        return items;
    }

    private PlayerActivity start(Intent intent) {
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // Drains the tasks posted during setup, so the player is built and prepared before any
        // assertion.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void playsTheListFromThePositionGiven() {
        PlayerState.playlist = new ArrayList<>(list());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("position", 1).putExtra("video_title", "second.mp4");
        PlayerActivity activity = start(intent);
        assertNotNull(PlayerActivity.player);
        assertEquals(3, PlayerActivity.player.getMediaItemCount());
        assertEquals(1, PlayerActivity.player.getCurrentMediaItemIndex());
        MediaItem item = PlayerActivity.player.getCurrentMediaItem();
        assertEquals(Uri.parse("file:///sdcard/Movies/second.mp4"), item.localConfiguration.uri);
        assertEquals("second.mp4", ((TextView) activity.findViewById(R.id.videoTitle)).getText().toString());
        assertTrue(PlayerActivity.player.getPlayWhenReady());
        // Once started, the activity must register itself in PlayerState.
        assertEquals(activity, PlayerState.playerActivity);
    }

    @Test
    public void streamUrlPlaysAloneWithItsTitle() {
        // With no playlist set, a currentUri extra alone must give a one-item list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("currentUri", "https://example.com/live/stream.mp4").putExtra("video_title", "Streaming...");
        PlayerActivity activity = start(intent);
        assertEquals(1, PlayerActivity.player.getMediaItemCount());
        assertEquals("https://example.com/live/stream.mp4", PlayerActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Streaming...", ((TextView) activity.findViewById(R.id.videoTitle)).getText().toString());
        // Next and the resume prompt are hidden, since there is only one item and this test saved
        // no position for this address.
        assertEquals(View.GONE, activity.findViewById(R.id.nextBtn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.resumeLastPosition).getVisibility());
    }

    @Test
    public void savedPositionIsOfferedAgain() {
        LastPlayedLoader prefs = new LastPlayedLoader(RuntimeEnvironment.getApplication());
        // The position is saved under the file Uri while the intent passes the bare path, so the
        // lookup only matches if the activity turns the path into the same Uri.
        prefs.savePosition(Uri.parse("file:///sdcard/Movies/first.mp4"), 42000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("currentUri", "/sdcard/Movies/first.mp4");
        PlayerActivity activity = start(intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resumeLastPosition).getVisibility());
        // Reading through a fresh LastPlayedLoader checks the stored values, not the activity's
        // copy in memory.
        assertEquals(Uri.parse("file:///sdcard/Movies/first.mp4"), new LastPlayedLoader(activity).lastUri);
    }
}
