/*
 * Drives the cleanup screens end to end from a launched MainActivity. setUp seeds five media rows,
 * and openCleanup taps Home's more button and waits until the overview shows a duplicate size.
 * Each test then opens the duplicates or the large-music list, selects everything and picks
 * permanent delete. On the current SDK the test plays the system's part itself: it deletes the
 * provider rows, then dispatches RESULT_OK for the last IntentSender request, after which the list
 * must hide. The two below-Android-11 tests lower SDK_INT only around the delete taps, so the rows
 * go at once and a toast reports the count.
 */
package com.fenlavex.player.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.fenlavex.player.AppStart;
import com.fenlavex.player.TestSupport;
import com.fenlavex.player.cleanup.duplicate.DuplicateFragment;
import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment;
import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.media.MediaStoreStandIn;
import unnamed.NativeAdLoader;
import unnamed.RecycleBin;

/** Storage cleanup from the start (two copies of a clip, a large video, two songs): Home's more button opens the overview, whose rows open the duplicates and the large music. */
@RunWith(RobolectricTestRunner.class)
public class CleanupFromHomeTest {
    /**
     * Bytes in one mebibyte. Sizes below are whole multiples of it so the formatted texts come out
     * exact, e.g. two 3 MB copies show as "6.00 MB".
     */
    private static final long MB = 1024L * 1024L;
    private MainActivity activity;
    private Context context;
    private File music;

    @Before
    public void setUp() {
        // Comes first because every addRow call below writes through MediaStoreStandIn.
        MediaStoreStandIn.register();
        context = RuntimeEnvironment.getApplication();
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        music = new File(Environment.getExternalStorageDirectory(), "Music/live.mp3");
        // The two clips share size and duration, which makes them the one duplicate pair: 3 MB + 3
        // MB gives the overview's "6.00 MB". Only holiday.mp4 at 60 MB counts for the large-video
        // text, which reports one file over 50MB.
        addRow(new File(movies, "clip.mp4"), 3 * MB, 5000);
        addRow(new File(movies, "clip (1).mp4"), 3 * MB, 5000);
        addRow(new File(movies, "holiday.mp4"), 60 * MB, 9000);
        // At 30 MB, live.mp3 is the one song at or above the list's starting 25 MB. The 12 MB
        // demo.mp3 joins only once 10 MB is picked.
        addRow(music, 30 * MB, 7000);
        addRow(new File(Environment.getExternalStorageDirectory(), "Music/demo.mp3"), 12 * MB, 6000);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so each test starts with NativeAdLoader cleared.
        NativeAdLoader.clearAll(true);
    }

    /**
     * Each row carries only _size and duration. MediaStoreStandIn.add takes the file together with
     * these values.
     */
    private void addRow(File file, long size, long durationMs) {
        ContentValues values = new ContentValues();
        values.put("_size", size);
        values.put("duration", durationMs);
        MediaStoreStandIn.add(context, file, values);
    }

    /** Waits with the looper's clock moving on as AppStart.idle() moves it (6 s a round). */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.waitFor(condition, Duration.ofSeconds(6));
    }

    private CleanupFragment openCleanup() throws InterruptedException {
        // Kept in the field because the tests later read AppStart.shown(activity), its
        // IntentSender requests and its result registry.
        activity = AppStart.launch();
        AppStart.tap(AppStart.home(activity).binding.moreButton);
        // Fails here with a clear message if the more button led anywhere else, before the cast
        // below could throw instead.
        assertEquals(R.id.cleanupFragment, AppStart.nav(activity).getCurrentDestination().getId());
        CleanupFragment cleanup = (CleanupFragment) AppStart.shown(activity);
        // The scan fills the sizes later. An empty duplicate-size text means it has not finished,
        // so the tests wait on this before reading any value.
        waitFor(() -> ((TextView) cleanup.binding.tvDuplicateSize).getText().length() > 0);
        return cleanup;
    }

    @Test
    public void duplicates_deletedPermanently_onceTheSystemConfirms() throws Exception {
        CleanupFragment cleanup = openCleanup();
        assertEquals("6.00 MB", ((TextView) cleanup.binding.tvDuplicateSize).getText().toString());
        assertEquals(context.getString(R.string.large_video_files_description, 1, "50MB"), ((TextView) cleanup.binding.tvLargeVideoDesc).getText().toString());
        AppStart.tap(cleanup.binding.clDuplicatevideo);
        DuplicateFragment duplicates = (DuplicateFragment) AppStart.shown(activity);
        // Both clips must be listed before the select-all tap, or only part of the pair would be
        // selected.
        waitFor(() -> duplicates.videos.size() == 2);
        duplicates.binding.optionsImage.performClick();
        duplicates.binding.btnDelete.performClick();
        // Choosing permanent delete on the current SDK starts an IntentSender for the system's
        // confirmation; nothing is deleted yet.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.permanentDelete));

        // The system's confirmation (request 45): the user agrees, the provider deletes the rows, the result comes back.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // The test removes the clip rows itself, as the system does once the user agrees. Without
        // this step the reloaded list would still hold them.
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_display_name LIKE ?", new String[]{"clip%"});
        // The recorded request code routes RESULT_OK to the fragment's registered launcher, which
        // reloads the list.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        waitFor(() -> duplicates.binding.recyclerView.getVisibility() == View.GONE);
        // An empty bin shows the files were deleted outright rather than moved.
        assertTrue(RecycleBin.loadItems(context).isEmpty());
    }

    @Test
    public void largeMusic_overTheChosenSize_deletedPermanently_onceTheSystemConfirms() throws Exception {
        CleanupFragment cleanup = openCleanup();
        AppStart.tap(cleanup.binding.clLargeMusic);
        LargerFilesFragment large = (LargerFilesFragment) AppStart.shown(activity);
        // The large-music row opens LargerFilesFragment in its audio mode, not its video mode.
        assertTrue(large.isAudio);
        // One song reaches the default 25 MB; the user picks 10 MB in the size selector.
        waitFor(() -> large.videos.size() == 1);
        AppStart.tap(large.binding.sizeSelector);
        // Item 0 is the 10 MB choice; after it both songs qualify, so the list grows to two.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor(() -> large.videos.size() == 2);
        large.binding.selectAllCheck.performClick();
        large.binding.btnDelete.performClick();
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.permanentDelete));

        // The system's confirmation (request 42), then the list reloads.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // Removes both .mp3 rows, as the confirmed system delete would.
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_display_name LIKE ?", new String[]{"%.mp3"});
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        waitFor(() -> large.binding.recyclerView.getVisibility() == View.GONE);
        // Checks the song's path on disk, kept from setUp, not only the list.
        assertFalse(music.exists());
    }

    /** Below Android 11 the permanent delete needs no system confirmation: the rows go at once. */
    private void deletePermanentlyBelowAndroid11(View deleteButton) {
        // Saved so the finally block can restore it; a left-over 29 would reach everything that
        // reads SDK_INT afterwards.
        int sdk = Build.VERSION.SDK_INT;
        // 29 is Android 10, one level below 11, so the delete takes the path without the
        // IntentSender confirmation.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            // Both taps run while SDK_INT is lowered, because the SDK is checked when the delete
            // is chosen. The later waits run with the real value.
            deleteButton.performClick();
            AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.permanentDelete));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void duplicates_belowAndroid11_deletedAtOnce_andTheCountIsShown() throws Exception {
        CleanupFragment cleanup = openCleanup();
        AppStart.tap(cleanup.binding.clDuplicatevideo);
        DuplicateFragment duplicates = (DuplicateFragment) AppStart.shown(activity);
        waitFor(() -> duplicates.videos.size() == 2);
        duplicates.binding.optionsImage.performClick();
        deletePermanentlyBelowAndroid11(duplicates.binding.btnDelete);
        // The toast counts both deleted clips.
        waitFor(() -> ShadowToast.showedToast("2 videos deleted"));
        waitFor(() -> duplicates.binding.recyclerView.getVisibility() == View.GONE);
        // The selection is cleared once the delete is done.
        assertTrue(duplicates.selectedVideos.isEmpty());
        assertTrue(RecycleBin.loadItems(context).isEmpty());
    }

    @Test
    public void largeMusic_belowAndroid11_deletedAtOnce_andTheCountIsShown() throws Exception {
        CleanupFragment cleanup = openCleanup();
        AppStart.tap(cleanup.binding.clLargeMusic);
        LargerFilesFragment large = (LargerFilesFragment) AppStart.shown(activity);
        waitFor(() -> large.videos.size() == 1);
        large.binding.selectAllCheck.performClick();
        deletePermanentlyBelowAndroid11(large.binding.btnDelete);
        // With the default size only live.mp3 was listed and selected, so the count is 1.
        waitFor(() -> ShadowToast.showedToast("1 videos deleted"));
        waitFor(() -> large.binding.recyclerView.getVisibility() == View.GONE);
        assertTrue(large.selectedVideos.isEmpty());
    }
}
