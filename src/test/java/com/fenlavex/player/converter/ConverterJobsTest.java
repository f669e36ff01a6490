/*
 * Runs the converter screens inside a real MainActivity. start() launches it, idles the looper,
 * takes the nav host and keeps the paid state set through ConsentSettings.state.
 * openFromVideoSheet taps Home's first video row, opens its sheet and picks a converter row. setUp
 * makes VideoConverterImpl.executor run jobs inline, so a single idle() after a convert tap is
 * enough to find the saved file. installSplit must come before start() for the module to count as
 * present; the last test leaves it out to drive the download path. tearDown detaches the observer
 * and resets the shared state to false.
 */
package com.fenlavex.player.converter;

import static com.fenlavex.player.TestSupport.ffmpeg;
import static com.fenlavex.player.TestSupport.row;
import static com.fenlavex.player.TestSupport.testVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.ffmpeg_converter.VideoConverterImpl;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import standin.media.MediaStoreStandIn;
import unnamed.ConsentSettings;
import unnamed.MediaPlaybackTask;

/** The converter hub and both converters, reached from MainActivity's Home tab. */
@RunWith(RobolectricTestRunner.class)
public class ConverterJobsTest {
    private Application app;
    private MainActivity activity;
    private NavHostFragment host;
    private NavController nav;
    /** A paid user: the start's billing check answers unpaid, so the test keeps the state paid. */
    private boolean pro = true;
    /**
     * Whenever the state turns false or null while pro is true, this sets it back to true. A test
     * must clear pro first for a false to stand.
     */
    private final androidx.lifecycle.Observer<Boolean> paid = value -> {
        if (pro && !Boolean.TRUE.equals(value)) ConsentSettings.state.setValue(true);
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both media read permissions are granted up front, so the media queries need no prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        // One external storage, as on a device: the public folders (Music, Movies) lie under it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getParentFile().toPath());
        MediaStoreStandIn.register();
        // Each conversion runs on the calling thread, so a tap's work is done before the next line
        // runs.
        VideoConverterImpl.executor = Runnable::run;
    }

    @After
    public void tearDown() {
        ConsentSettings.state.removeObserver(paid);
        // The LiveData is static and shared, so it is reset here; otherwise the next test would
        // start with this test's value.
        ConsentSettings.state.setValue(false);
    }

    private static void idle() {
        // Advances the main looper's clock by 6 s and runs everything that falls due, including
        // delayed posts.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    /** The "ffmpeg_converter" split as Play delivers it. */
    private void installSplit() throws Exception {
        // The whole package as installed (providers and their meta-data too), with the split added.
        int all = android.content.pm.PackageManager.GET_ACTIVITIES | android.content.pm.PackageManager.GET_PROVIDERS
                | android.content.pm.PackageManager.GET_SERVICES | android.content.pm.PackageManager.GET_RECEIVERS
                | android.content.pm.PackageManager.GET_META_DATA;
        // Reads the package with all these parts because installPackage replaces the package
        // entry. Whatever is left out here would be missing afterwards.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), all);
        // Only splitNames changes; it is what marks the converter split as present.
        info.splitNames = new String[]{"ffmpeg_converter"};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A one-second movie under Movies/ (15 fps, a 440 Hz tone), listed by the media store. */
    private File placeMovie(String name) throws Exception {
        // testVideo writes a one-second file at this path, so the row's duration is given as 1000
        // ms to match.
        File file = testVideo(new File(Environment.getExternalStorageDirectory(), "Movies/" + name), 1);
        ContentValues values = new ContentValues();
        values.put("duration", 1000L);
        MediaStoreStandIn.add(app, file, values);
        return file;
    }

    private void start() {
        // setup() runs create, start and resume; the idle then runs the launch work queued on the
        // looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        nav = host.getNavController();
        // The observer is attached only after launch, and the value set straight after, so the
        // paid state is in place before any tap.
        ConsentSettings.state.observeForever(paid);
        ConsentSettings.state.setValue(pro);
    }

    private Fragment shown() {
        // The host's primary child is the fragment of the current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Home tab, the video's sheet, then the sheet's converter row. */
    private Fragment openFromVideoSheet(int sheetRow) {
        start();
        HomeFragment home = (HomeFragment) shown();
        // Home loads its list later, so this polls up to 100 rounds of 6 s until the adapter
        // exists and holds a row. The loop stops as soon as a row is there.
        for (int i = 0; i < 100 && (home.videoAdapter == null || home.videoAdapter.items.isEmpty()); i++) {
            idle();
        }
        // Row 0 is the placed movie, the only video these tests add.
        row(home.binding.recyclerView, 0).itemView.findViewById(R.id.video_menu_more).performClick();
        // The sheet is the latest dialog; sheetRow chooses which converter it navigates to.
        ShadowDialog.getLatestDialog().findViewById(sheetRow).performClick();
        idle();
        return shown();
    }

    @Test
    public void toolsButtonOpensTheHub_unpaidUsersGoToTheSubscription() {
        start();
        ((HomeFragment) shown()).binding.toolsButton.performClick();
        idle();
        assertEquals(R.id.converterHubFragment, nav.getCurrentDestination().getId());
        ConverterHubFragment hub = (ConverterHubFragment) shown();
        TabLayout tabs = (TabLayout) hub.binding.tabs;
        assertEquals(2, tabs.getTabCount());
        assertEquals("MP3", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());
        View root = activity.getWindow().getDecorView();
        // The window gets a real 1080 by 1920 measure and layout pass before the hub's first child
        // fragment is looked up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
        Mp3ConverterFragment page = (Mp3ConverterFragment) hub.getChildFragmentManager().getFragments().get(0);
        // Opened inside the hub, the page gets embedded=true and hides its own toolbar.
        assertTrue(page.getArguments().getBoolean("embedded"));
        assertEquals(View.GONE, page.binding.toolbar.getVisibility());

        // Without Pro the hub gives way to the subscription screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // pro must turn false before the state does, or the observer would set the state straight
        // back to true.
        pro = false;
        ConsentSettings.state.setValue(false);
        ((HomeFragment) shown()).binding.toolsButton.performClick();
        idle();
        assertEquals(R.id.inAppSubscriptionFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void videoSheetMp3_convertsSavesUnderMusic_listsHistory_andPlays() throws Exception {
        // The split is marked installed before launch, so the convert tap converts instead of
        // offering the download.
        installSplit();
        placeMovie("holiday.mp4");
        Mp3ConverterFragment mp3 = (Mp3ConverterFragment) openFromVideoSheet(R.id.bs_mp3_converter);
        assertTrue(mp3.binding.fileNameText.getText().toString().endsWith("holiday.mp4"));
        assertEquals(View.VISIBLE, mp3.binding.infoSection.getVisibility());

        mp3.binding.convertButton.performClick();
        idle();
        // The MP3 is saved under Music in the app's converter folder, with the source's base name
        // and .mp3.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "ST Player/MP3 Converter/holiday.mp3");
        assertTrue(saved.getPath(), saved.exists());
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // An MP3 begins either with an MPEG frame sync byte 0xFF or with an ID3 tag header; either
        // one passes.
        assertTrue((bytes[0] & 0xff) == 0xff || (bytes[0] == 'I' && bytes[1] == 'D' && bytes[2] == '3'));
        assertEquals(View.VISIBLE, mp3.binding.resultSection.getVisibility());
        assertEquals("holiday.mp3", mp3.binding.resultFileNameText.getText().toString());
        assertEquals(1, mp3.historyAdapter.getItemCount());

        // The history row plays the file in the music player.
        row(mp3.binding.historyList, 0).itemView.performClick();
        // getNextStartedActivity returns the intent the row click started.
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), played.getComponent().getClassName());
        // The music activity is built from the very intent the row sent.
        org.robolectric.android.controller.ActivityController<MusicPlayerActivity> music = Robolectric.buildActivity(MusicPlayerActivity.class, played).setup();
        // Runs the queued looper work so that playback has started before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(MediaPlaybackTask.getInstance().isPlaying());
        // A one-song list wraps round: after its length the same file plays again.
        Object song = MediaPlaybackTask.getInstance().currentSong;
        // 1.5 s is past the one-second song, so by now playback has wrapped round to the same song
        // object.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(MediaPlaybackTask.getInstance().isPlaying());
        assertSame(song, MediaPlaybackTask.getInstance().currentSong);
        // Playback is stopped and the activity destroyed before the history row's buttons are
        // tested.
        MediaPlaybackTask.getInstance().stop();
        music.pause().stop().destroy();

        // Share offers the file to other apps; delete asks the system, then the row goes.
        row(mp3.binding.historyList, 0).itemView.findViewById(R.id.primaryButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        row(mp3.binding.historyList, 0).itemView.findViewById(R.id.secondaryButton).performClick();
        // Delete starts an IntentSender for the system's confirmation. Here the test deletes
        // nothing itself, so the file must be gone through the app after the OK result.
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, android.app.Activity.RESULT_OK, new Intent());
        idle();
        assertFalse(saved.exists());
        // With nothing left the history section hides.
        assertEquals(View.GONE, mp3.binding.historySection.getVisibility());
    }

    @Test
    public void videoSheetConverter_convertsToMkv_savesUnderMovies_andListsHistory() throws Exception {
        installSplit();
        placeMovie("holiday.mp4");
        VideoConverterFragment video = (VideoConverterFragment) openFromVideoSheet(R.id.bs_video_converter);
        assertTrue(video.binding.tvSelectedFileName.getText().toString().endsWith("holiday.mp4"));

        // The format and the quality are each chosen through their radio buttons.
        video.getView().findViewById(R.id.rbMkv).performClick();
        video.getView().findViewById(R.id.rbLow).performClick();
        video.binding.btnDoConvert.performClick();
        idle();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "ST Player/Video Converter/holiday.mkv");
        assertTrue(saved.getPath(), saved.exists());
        // ffprobe counts the decoded video frames in the output: one second at 15 fps gives 15.
        assertEquals("15\n", new String(ffmpeg(org.bytedeco.ffmpeg.ffprobe.class, "-count_frames", "-select_streams", "v",
                "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", saved.getPath())));
        assertEquals(View.VISIBLE, video.binding.successSection.getVisibility());
        assertEquals(1, video.historyAdapter.getItemCount());

        // The play button starts PlayerActivity for the converted file.
        video.binding.btnPlayVideo.performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
    }

    @Test
    public void aFailedConversionSaysSo() throws Exception {
        installSplit();
        File broken = new File(Environment.getExternalStorageDirectory(), "Movies/broken.mp4");
        broken.getParentFile().mkdirs();
        // Four bytes form no media container, so the conversion has to fail.
        Files.write(broken.toPath(), new byte[]{1, 2, 3, 4});
        // Added with empty values: the row has no size and no duration.
        MediaStoreStandIn.add(app, broken, new ContentValues());
        Mp3ConverterFragment mp3 = (Mp3ConverterFragment) openFromVideoSheet(R.id.bs_mp3_converter);
        mp3.binding.convertButton.performClick();
        idle();
        // The toast text doubles as the assertion message, so a mismatch shows what was actually
        // shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Conversion failed: "));
        // After the failure the converting flag is cleared and the progress dialog is no longer
        // showing.
        assertFalse(mp3.converting);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutTheModule_convertOffersTheDownload_whichInstallsIt_thenAsksForARestart() throws Exception {
        // No installSplit here: the module counts as absent, so the convert tap has to ask about
        // the download.
        placeMovie("holiday.mp4");
        VideoConverterFragment video = (VideoConverterFragment) openFromVideoSheet(R.id.bs_video_converter);
        video.binding.btnDoConvert.performClick();
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(app.getString(R.string.download), ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The active network gets fresh capabilities with Wi-Fi added as its transport, so the
        // download sees a Wi-Fi connection.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setNetworkCapabilities(
                app.getSystemService(android.net.ConnectivityManager.class).getActiveNetwork(),
                org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class).getNetworkCapabilities(
                app.getSystemService(android.net.ConnectivityManager.class).getActiveNetwork()))
                .addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The module downloads and installs; the app then asks for its restart (not tapped: it ends the process).
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        assertEquals("Restart required", shadowOf(restart).getTitle().toString());
        // A new DynamicFeatureManager now reports the module installed, which shows the download
        // changed the package state.
        assertTrue(new com.fenlavex.player.ffmpeg_converter.DynamicFeatureManager(app).isModuleInstalled());
        // Dismisses the prompt so the same fragment can be tapped again.
        restart.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Installed, the same tap converts.
        video.binding.btnDoConvert.performClick();
        idle();
        // No format was picked, so the output is holiday.mp4 in the Movies converter folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "ST Player/Video Converter/holiday.mp4").exists());
    }
}
