/*
 * Checks that media button broadcasts reaching MediaButtonReceiver, and the buttons of
 * PlayerWidgetProvider, act on the shared MediaPlaybackTask. Setup adds two songs, "One" and
 * "Two", opens MusicPlayerActivity and waits for its song list to load. It then starts playing the
 * first song, with the whole list as the queue. tearDown stops the singleton task and clears its
 * current song, since the task outlives the activity.
 */
package com.fenlavex.player.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.receiver.MediaButtonReceiver;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.util.List;

import standin.media.MediaStoreStandIn;
import unnamed.MediaPlaybackTask;
import unnamed.MusicViewModel;

/** The music widget and the hardware media buttons, as Android delivers their broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class MusicExtrasTest {
    private ActivityController<MusicPlayerActivity> controller;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreStandIn.register();
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        song(new File(dir, "one.mp3"), "One");
        song(new File(dir, "two.mp3"), "Two");
        controller = Robolectric.buildActivity(MusicPlayerActivity.class, new Intent(app, MusicPlayerActivity.class)).setup();
        MusicViewModel model = controller.get().getMusicRepository();
        // Waits up to about 2 seconds, alternating real sleeps with main-looper idles so that a
        // result posted from another thread is delivered.
        for (int i = 0; i < 100 && model.musicLiveData.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // filteredSongs supplies both the song to play and its queue, so next can move from One to
        // Two.
        List<Music> songs = model.filteredSongs;
        controller.get().playMusic(songs.get(0), songs, "1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void song(File file, String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", "Someone");
        values.put("album", "Album");
        values.put("duration", 120000L);
        // is_music set to 1 marks the row as a song; the title is what the tests compare against
        // currentSong and the widget text.
        values.put("is_music", 1);
        MusicTab.audio(file, 120000L, null);
        MediaStoreStandIn.add(app, file, values);
    }

    @After
    public void tearDown() {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // MediaPlaybackTask is a singleton, so its playback and currentSong are reset here, or the
        // next test would start with a song loaded.
        task.stop();
        task.currentSong = null;
        controller.pause().stop().destroy();
    }

    @Test
    public void mediaButtonsDriveThePlayer() {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // setClass sends the broadcast straight to the receiver, and only ACTION_DOWN is sent, as
        // a single key press.
        Intent next = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        app.sendBroadcast(next);
        shadowOf(Looper.getMainLooper()).idle();
        // KEYCODE_MEDIA_NEXT moves playback from One, the first song, to Two.
        assertEquals("Two", task.currentSong.getTitle());

        Intent pause = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        app.sendBroadcast(pause);
        shadowOf(Looper.getMainLooper()).idle();
        // Play/pause sent to a playing task leaves it paused.
        assertEquals(false, task.isPlaying());
    }

    @Test
    public void widgetShowsTheSongAndSendsItsButtonsToTheService() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs the provider's update, so the view already shows the song that is
        // playing.
        int id = widgets.createWidget(PlayerWidgetProvider.class, R.layout.player_widget_layout);
        View view = widgets.getViewFor(id);
        assertEquals("One", ((TextView) view.findViewById(R.id.widget_title)).getText().toString());

        // The empty loop drains the services started before the click, so the next read returns
        // the one started by the widget button.
        while (shadowOf(app).getNextStartedService() != null) {
            // the service started by the playback itself
        }
        view.findViewById(R.id.widget_next).performClick();
        // The widget button's intent is expected to start PlayerService with the action NEXT_GO.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("NEXT_GO", started.getAction());
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
    }
}
