/*
 * Robolectric tests that reach the player the way a user does. MainActivity starts, the Home tab
 * lists three videos registered with MediaStoreStandIn, a row is tapped, and the PlayerActivity
 * intent that MainActivity started is launched by hand. Each test then taps player controls and
 * checks the shared PlayerActivity.player, preferences read back through LastPlayedLoader,
 * dialogs, toasts, the background service and its notification. setUp resets the statics that
 * PlayerActivity and EffectsDialog keep between tests before any activity starts. tearDown
 * destroys the service, every recorded controller and the player, so the tests can run in any
 * order.
 */
package com.fenlavex.player;

import static com.fenlavex.player.TestSupport.idle;
import static com.fenlavex.player.TestSupport.row;
import static com.fenlavex.player.TestSupport.testVideo;
import static com.fenlavex.player.TestSupport.video;
import static com.fenlavex.player.TestSupport.videoTab;
import static com.fenlavex.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.service.BackgroundPlayerService;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.media.MediaStoreStandIn;
import unnamed.EffectsDialog;
import unnamed.FileOperations;
import unnamed.LastPlayedLoader;
import unnamed.PlayerState;

/** The player's jobs, each from a video tapped on the Home tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private Application app;
    /**
     * Every launch adds its controller here, so tearDown can close all of them, including the
     * MainActivity behind a player.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set only by the background-play test; tearDown destroys it when it is present.
     */
    private ServiceController<BackgroundPlayerService> service;
    /**
     * Kept after openFromHome so a test can check that the list screen is still alive behind the
     * player.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        videoTab(true);
        // These statics outlive any activity, so values left by an earlier test would change how
        // the next player starts.
        PlayerActivity.player = null;
        PlayerActivity.controlsLocked = false;
        PlayerActivity.backgroundPlay = false;
        EffectsDialog.state.setValue(Boolean.FALSE);
        // Registered before any video is added and before any activity queries media.
        MediaStoreStandIn.register();
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/Trip");
        // The Home list shows these as concert, airport, beach (rows 0, 1, 2), the order the tests
        // below rely on.
        video(new File(dir, "beach.mp4"), 120_000L, 1000L, new byte[1024]);
        video(new File(dir, "airport.mp4"), 120_000L, 2000L, new byte[1024]);
        video(new File(dir, "concert.mp4"), 120_000L, 3000L, new byte[1024]);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        for (ActivityController<?> controller : controllers) {
            // One controller that fails here does not stop the rest from being closed, and it does
            // not hide the test's own result.
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // Released and cleared here as well, since the static would otherwise carry into the next
        // test.
        if (PlayerActivity.player != null) {
            PlayerActivity.player.release();
            PlayerActivity.player = null;
        }
        PlayerState.playlist = null;
        PlayerActivity.backgroundPlay = false;
    }

    /**
     * Records the controller for tearDown and idles, so start-up tasks have run before the
     * activity is returned.
     */
    private <T extends android.app.Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the app's main screen and taps row `position` of the Home tab's video list. */
    private PlayerActivity openFromHome(int position) {
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // The Home screen is the host's first child; the waits poll until that fragment exists and
        // its adapter holds all three videos, since neither is ready straight after setup.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        waitFor(() -> !host.getChildFragmentManager().getFragments().isEmpty());
        Fragment current = host.getChildFragmentManager().getFragments().get(0);
        HomeFragment home = (HomeFragment) current;
        waitFor(() -> home.videoAdapter != null && home.videoAdapter.items.size() == 3);
        row(home.binding.recyclerView, position).itemView.performClick();
        // A row tap is only recorded by the shadow and Robolectric does not start it, so the
        // recorded intent is checked and then launched here by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        return launch(PlayerActivity.class, started);
    }

    private static String currentPath() {
        // Tests compare only the end of this path, the file name.
        return PlayerActivity.player.getCurrentMediaItem().localConfiguration.uri.getPath();
    }

    private static void tap(PlayerActivity activity, int id) {
        // Clicks the player view with this id, then idles so work posted by the click handler
        // finishes.
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void homeTapPlaysThatVideoNextMovesOnAndBackReturnsToTheList() {
        // Row 1 is airport.mp4, so the player holds all three videos with index 1 current.
        PlayerActivity activity = openFromHome(1);
        assertEquals(3, PlayerActivity.player.getMediaItemCount());
        assertEquals(1, PlayerActivity.player.getCurrentMediaItemIndex());
        assertTrue(currentPath().endsWith("airport.mp4"));
        // Next moves from index 1 to 2 (beach.mp4), and PlayerState.currentIndex must follow the
        // player.
        tap(activity, R.id.nextBtn);
        assertEquals(2, PlayerState.currentIndex);
        assertTrue(currentPath().endsWith("beach.mp4"));
        tap(activity, R.id.prevBtn);
        assertTrue(currentPath().endsWith("airport.mp4"));
        // Back finishes the player but not MainActivity, which is the screen the user comes back
        // to.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void streamUrlFromMainActivityOpensThePlayer() {
        // A streamurl extra on MainActivity's own intent makes it start PlayerActivity at once,
        // with no row tap.
        MainActivity start = launch(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("streamurl", "https://example.com/live/stream.mp4"));
        Intent started = shadowOf(start).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        PlayerActivity activity = launch(PlayerActivity.class, started);
        assertEquals("https://example.com/live/stream.mp4", PlayerActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // MainActivity supplies this title, since the test never passes one.
        assertEquals("Streaming...", ((TextView) activity.findViewById(R.id.videoTitle)).getText().toString());
    }

    @Test
    public void resizeOrientationAndLockChangeThePlayer() {
        PlayerActivity activity = openFromHome(0);
        // One tap on resize must leave the view in zoom mode.
        tap(activity, R.id.resizeButton);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.getResizeMode());
        // The orientation must change and be stored: a fresh LastPlayedLoader reads the same value
        // the activity holds.
        int before = activity.prefs.orientation;
        tap(activity, R.id.orientationBtn);
        assertTrue(activity.prefs.orientation != before);
        assertEquals(activity.prefs.orientation, new LastPlayedLoader(activity).orientation);
        tap(activity, R.id.lockBtn);
        // Lock sets both the static flag and the view's own iconLock.
        assertTrue(PlayerActivity.controlsLocked);
        assertTrue(activity.playerView.iconLock);
    }

    @Test
    public void moreSheetPropertiesShowTheFilesResolution() {
        PlayerActivity activity = openFromHome(0);
        // After testVideo rewrites the current file, the properties sheet must report 160x120 for
        // it.
        testVideo(new File(currentPath()), 1);
        tap(activity, R.id.moreBtn);
        tap(activity, R.id.infoImage1);
        // The properties text is shown in the latest dialog's standard message view.
        String shown = ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(shown, shown.contains("Resolution: 160x120"));
    }

    @Test
    public void doubleTapOnTheRightSeeksTenSecondsForward() {
        PlayerActivity activity = openFromHome(0);
        View view = activity.playerView;
        // A point at 90% of the width and half the height, on the right side of the player view.
        float x = view.getWidth() * 0.9f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart, each 50 ms long, are sent straight to the view. The asserts run
        // with no idle, so the seek and the overlay must happen during dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        // Starting from 0, one double tap on the right must land at exactly 10 000 ms.
        assertEquals(10_000L, PlayerActivity.player.getCurrentPosition());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.youtubeOverlay).getVisibility());
    }

    @Test
    public void resumePromptPlaysOnFromTheSavedPosition() {
        File beach = new File(Environment.getExternalStorageDirectory(), "Movies/Trip/airport.mp4");
        // The saved entry is keyed by airport.mp4's file Uri, which is the video row 1 opens.
        new LastPlayedLoader(app).savePosition(Uri.fromFile(beach), 42_000L);
        PlayerActivity activity = openFromHome(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resumeLastPosition).getVisibility());
        // Accepting must seek to the saved 42 000 ms and hide the prompt.
        tap(activity, R.id.resumeYes);
        assertEquals(42_000L, PlayerActivity.player.getCurrentPosition());
        assertEquals(View.GONE, activity.findViewById(R.id.resumeLastPosition).getVisibility());
    }

    @Test
    public void backgroundPlayStartsTheServiceWhoseNotificationDrivesThePlayer() {
        PlayerActivity activity = openFromHome(0);
        tap(activity, R.id.backgroundPlayBtn);
        assertTrue(PlayerActivity.backgroundPlay);
        // The service start is only recorded by the shadow application, so the test builds the
        // service from that intent itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundPlayerService.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("currentPosition", -1));
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1; after it, the
        // service must have posted a foreground notification.
        service = Robolectric.buildService(BackgroundPlayerService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // Four notification actions, and tapping the notification body must lead back to
        // PlayerActivity.
        assertEquals(4, notification.actions.length);
        assertEquals(PlayerActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // An intent with action NEXT_ACTION, delivered straight to onStartCommand, must move the
        // shared player from index 0 to 1.
        service.get().onStartCommand(new Intent(app, BackgroundPlayerService.class).setAction("NEXT_ACTION"), 0, 2);
        idle();
        assertEquals(1, PlayerActivity.player.getCurrentMediaItemIndex());
    }

    /** Makes concert.mp4 (row 0) a file the player really plays: 20 s of A-law sound, which no renderer here takes, so the clock runs alone. */
    private static void playableConcert() {
        // 44 header bytes plus 20 000 data bytes; the RIFF size field is the total minus 8, which
        // is 36 + 20 000.
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 20_000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 20_000).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 6).putShort((short) 1).putInt(1000).putInt(1000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(20_000);
        try {
            // The bytes replace concert.mp4's content, so the same row 0 now opens a file the
            // player can run.
            java.nio.file.Files.write(new File(Environment.getExternalStorageDirectory(), "Movies/Trip/concert.mp4").toPath(), wav.array());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void play(long atLeastMs) {
        // Polls every 100 ms until the player is playing and its position has reached atLeastMs,
        // which shows the clock is moving.
        waitFor(() -> PlayerActivity.player.isPlaying() && PlayerActivity.player.getCurrentPosition() >= atLeastMs, java.time.Duration.ofMillis(100));
    }

    @Test
    public void centreButtonPausesAndPlaysAgain() {
        playableConcert();
        PlayerActivity activity = openFromHome(0);
        // Passing 500 ms shows playback started; after pause and play, the position must pass 1500
        // ms to show the clock resumed.
        play(500);
        tap(activity, R.id.exo_play_pause);
        assertFalse(PlayerActivity.player.isPlaying());
        tap(activity, R.id.exo_play_pause);
        play(1500);
    }

    /** Picks `file` as a user does: subtitle button, the chooser's folder list, then its file list. */
    private void pickSubtitle(PlayerActivity activity, File file, byte[] content) {
        try {
            // The file is written to disk and added to the media index before the chooser opens,
            // so the chooser can list it.
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), content);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        MediaStoreStandIn.add(app, file, new ContentValues());
        tap(activity, R.id.moreBtn);
        tap(activity, R.id.subtitlePickerBtn);
        // Robolectric records each start-for-result without running it, so each chooser level is
        // launched by hand from the recorded intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStoreChooserActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertTrue(picker.intent.getBooleanExtra("SUBTITLES", false));
        assertEquals(21, picker.requestCode);
        MediaStoreChooserActivity folders = launch(MediaStoreChooserActivity.class, picker.intent);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult fileList = shadowOf(folders).getNextStartedActivityForResult();
        MediaStoreChooserActivity files = launch(MediaStoreChooserActivity.class, fileList.intent);
        android.widget.ListView names = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // The file is clicked by matching its name, so its row index does not matter.
        for (int i = 0; i < names.getCount(); i++) {
            if (file.getName().equals(names.getItemAtPosition(i))) {
                names.performItemClick(null, i, i);
            }
        }
        assertTrue(files.isFinishing());
        // The file list's result is handed to the folder chooser by hand, and the folder chooser
        // must then finish with the answer it passes on.
        shadowOf(folders).receiveResult(fileList.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertTrue(folders.isFinishing());
        // The chooser's answer reaches the player under the request code it used (21); Robolectric's
        // receiveResult cannot tell the player's request from the chooser's own (same component).
        activity.onActivityResult(picker.requestCode, shadowOf(folders).getResultCode(), shadowOf(folders).getResultIntent());
        idle();
    }

    /** The first cue shown once playback runs from `ms` on, the clock moving in small steps. */
    private static String cueFrom(long ms) {
        // A subtitle loads on its own thread and never holds playback back, so a busy machine could
        // play past the cue before it loads: the position only moves once everything has loaded.
        PlayerActivity.player.pause();
        PlayerActivity.player.seekTo(ms);
        waitFor(() -> PlayerActivity.player.getPlaybackState() == androidx.media3.common.Player.STATE_READY
                && !PlayerActivity.player.isLoading(), java.time.Duration.ofMillis(20));
        PlayerActivity.player.play();
        waitFor(() -> !PlayerActivity.player.getCurrentCues().cues.isEmpty(), java.time.Duration.ofMillis(20));
        // Only the first cue's text is returned; with cues at 2 s and 5 s, starting from 1500 ms
        // gives the first one.
        return PlayerActivity.player.getCurrentCues().cues.get(0).text.toString();
    }

    @Test
    public void pickedSubtitlesShowTheirFirstCueAtItsTime() {
        playableConcert();
        PlayerActivity activity = openFromHome(0);
        File subs = new File(Environment.getExternalStorageDirectory(), "Movies/Subs");
        // Text with accented letters, encoded as ISO-8859-1 below, so the assert checks that the
        // file's bytes decode back to this exact string.
        String french = "Le caf\u00e9 cr\u00e8me est d\u00e9j\u00e0 pr\u00eat, \u00e0 c\u00f4t\u00e9 de la for\u00eat o\u00f9 l'\u00e9t\u00e9 br\u00fble";
        pickSubtitle(activity, new File(subs, "movie.fr.srt"),
                ("1\n00:00:02,000 --> 00:00:04,000\n" + french + "\n\n2\n00:00:05,000 --> 00:00:06,000\nTr\u00e8s bient\u00f4t, m\u00eame apr\u00e8s No\u00ebl\n")
                        .getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        // The picked file is attached to the current item: .srt must map to application/x-subrip,
        // and the fr in movie.fr.srt must become its language.
        androidx.media3.common.MediaItem.SubtitleConfiguration srt = PlayerActivity.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals("application/x-subrip", srt.mimeType);
        assertEquals("fr", srt.language);
        // Starting at 1500 ms, the first cue shown is the one timed at 00:00:02,000, so by then
        // the position is at least 2000.
        assertEquals(french, cueFrom(1500));
        assertTrue(PlayerActivity.player.getCurrentPosition() >= 2000);

        // A second pick replaces the first: index 0 now holds the .vtt, labelled with its file
        // name, while concert.mp4 is still the item playing.
        pickSubtitle(activity, new File(subs, "clip.vtt"),
                "WEBVTT\n\n00:00:08.000 --> 00:00:10.000\nSecond film\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        androidx.media3.common.MediaItem.SubtitleConfiguration vtt = PlayerActivity.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals("text/vtt", vtt.mimeType);
        assertEquals("clip.vtt", vtt.label);
        assertEquals("Second film", cueFrom(7500));
        assertTrue(PlayerActivity.player.getCurrentPosition() >= 8000);
        assertTrue(currentPath().endsWith("concert.mp4"));
    }

    @Test
    public void effectsDialogSetsTheEqualizerAndLoudness() {
        // Levels the user left earlier (FileOperations.settings) are applied when the equalizer opens.
        java.util.Arrays.fill(FileOperations.settings.bandLevels, -100);
        PlayerActivity activity = openFromHome(0);
        tap(activity, R.id.moreBtn);
        tap(activity, R.id.effectsButton);
        // The dialog is found by its fragment tag in the player's fragment manager.
        EffectsDialog dialog = (EffectsDialog) activity.getSupportFragmentManager().findFragmentByTag("EffectsDialog");
        assertNotNull(dialog);
        unnamed.EqualizerFragment equalizer = dialog.equalizerFragment;
        assertNotNull(equalizer.equalizer);
        // Bands 0 and 4 both read -100, so the stored levels were applied to the bands when the
        // equalizer opened.
        assertEquals(-100, equalizer.equalizer.getBandLevel((short) 0));
        assertEquals(-100, equalizer.equalizer.getBandLevel((short) 4));
        equalizer.equalizerSwitch.setChecked(true);
        assertTrue(equalizer.equalizer.getEnabled());
        // Progress 800 must give a target gain of 800 within 0.5, so progress maps one to one onto
        // gain.
        dialog.loudnessBar.setProgress(800);
        assertEquals(800f, PlayerActivity.loudnessEnhancer.getTargetGain(), 0.5f);
        dialog.dismiss();
        idle();
        // After dismissal the shared state is TRUE, and the player's label shows it in the primary
        // colour.
        assertEquals(Boolean.TRUE, EffectsDialog.state.getValue());
        assertEquals(activity.getResources().getColor(R.color.primary), activity.label.getCurrentTextColor());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void screenshotIsSavedToPicturesSTPlayer() throws Exception {
        PlayerActivity activity = openFromHome(0);
        tap(activity, R.id.moreBtn);
        tap(activity, R.id.screenShootBtn);
        // The copy is saved on its own thread, which says so with a toast when done.
        String saved = activity.getString(R.string.player_screenshot_saved);
        waitFor(() -> saved.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The first image row's relative_path must start with the expected Pictures folder, and
        // its _data path must be a non-empty file.
        waitFor(() -> {
            try (android.database.Cursor c = app.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"relative_path", "_data"}, null, null, null)) {
                return c != null && c.moveToFirst() && c.getString(0).startsWith("Pictures/STPlayer")
                        && new File(c.getString(1)).length() > 0;
            }
        });
    }

    @Test
    public void firstRunHighlightsShowOnce() {
        PlayerActivity activity = openFromHome(0);
        // Showing the controller must bring up the first-run highlight, a TapTargetView somewhere
        // in the decor tree.
        activity.playerView.showController();
        idle();
        assertTrue(hasTapTarget(activity.getWindow().getDecorView()));
        // The first showing clears firstRun in the stored preferences, so the second player opened
        // must show no highlight.
        assertFalse(new LastPlayedLoader(app).firstRun);
        // The first player is finished before row 1 is opened through a new MainActivity.
        activity.finish();
        PlayerActivity again = openFromHome(1);
        again.playerView.showController();
        idle();
        assertFalse(hasTapTarget(again.getWindow().getDecorView()));
    }

    /**
     * Depth-first search of the view tree for any TapTargetView.
     */
    private static boolean hasTapTarget(View view) {
        if (view instanceof TapTargetView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasTapTarget(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
