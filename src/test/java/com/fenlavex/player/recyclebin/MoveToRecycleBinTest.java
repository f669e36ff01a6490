/*
 * Exercises the Home tab's delete-into-bin flow on both of its storage paths. setUp registers
 * MediaStoreStandIn, empties the bin, and writes Movies/Trip/clip.mp4 with known bytes plus a
 * provider row with a 30-second duration. startHome launches MainActivity and waits for the video
 * list. deleteFirstRowIntoTheBin walks through the row menu, the delete sheet and the "move to
 * recycle bin" choice. restoreFromTheBin opens the bin from Home, restores the one item and checks
 * that the bytes came back. The Android 11 test answers the system delete request by hand, while
 * the older-SDK test lowers SDK_INT only around the delete so the file is moved directly.
 */
package com.fenlavex.player.recyclebin;

import static com.fenlavex.player.TestSupport.emptyRecycleBin;
import static com.fenlavex.player.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.media.MediaStoreStandIn;
import unnamed.RecycleBin;

/** The "move to recycle bin" of the Home tab's delete dialog, then back out of the bin. */
@RunWith(RobolectricTestRunner.class)
public class MoveToRecycleBinTest {
    private Application app;
    private MainActivity activity;
    private NavHostFragment host;
    private File clip;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        MediaStoreStandIn.register();
        // Leftover bin entries from another test would break the single-item assertions in
        // restoreFromTheBin.
        emptyRecycleBin();
        clip = new File(Environment.getExternalStorageDirectory(), "Movies/Trip/clip.mp4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), "bytes-of-clip".getBytes());
        ContentValues values = new ContentValues();
        values.put("duration", 30_000L);
        MediaStoreStandIn.add(app, clip, values);
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 6 seconds of the paused clock, which
        // covers delayed posts the screens make while loading.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    private HomeFragment startHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        HomeFragment home = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The list loads asynchronously, so this polls up to 100 idles until the adapter exists
        // and has rows; if it never fills, the loop ends and the later row lookup fails instead of
        // hanging.
        for (int i = 0; i < 100 && (home.videoAdapter == null || home.videoAdapter.items.isEmpty()); i++) {
            idle();
        }
        return home;
    }

    private void deleteFirstRowIntoTheBin(HomeFragment home) {
        row(home.binding.recyclerView, 0).itemView.findViewById(R.id.video_menu_more).performClick();
        // Each tap opens a new dialog, so getLatestDialog always refers to the sheet or question
        // that the previous click just showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.moveToRecycleBin).performClick();
        idle();
    }

    /** The bin from the Home tab's button: the item's sheet restores it where it was. */
    private void restoreFromTheBin(HomeFragment home) {
        home.binding.recycleBinButton.performClick();
        idle();
        RecycleBinFragment bin = (RecycleBinFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(1, bin.adapter.items.size());
        assertEquals("clip.mp4", ((RecycleBinItem) bin.adapter.items.get(0)).fileName);
        row(bin.binding.recyclerView, 0).itemView.findViewById(R.id.itemOptions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_restore).performClick();
        idle();
        assertTrue(clip.exists());
        // Comparing the content, not just whether the file exists, shows that restore brings back
        // the bin's copy of the original bytes.
        assertEquals("bytes-of-clip", new String(readAll(clip)));
        assertTrue(RecycleBin.loadItems(app).isEmpty());
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void android11Up_copiesIntoTheBin_thenTheSystemDeletes_andRestoreBringsItBack() {
        HomeFragment home = startHome();
        deleteFirstRowIntoTheBin(home);
        // The system's confirmation: the user agrees, the provider deletes the row and the file.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // Removing the row and the file before dispatching the result mirrors what the system has
        // done by the time it reports consent, so the app's result handling finds the file gone.
        app.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_display_name=?", new String[]{"clip.mp4"});
        // The request code taken from the recorded IntentSender request routes RESULT_OK to the
        // launcher that the app registered.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        idle();
        assertFalse(clip.exists());
        List<RecycleBinItem> items = RecycleBin.loadItems(app);
        assertEquals(1, items.size());
        // On this path, the copy made before the system delete is what stays in the bin.
        assertTrue(new File(items.get(0).recyclePath).exists());
        restoreFromTheBin(home);
    }

    @Test
    public void beforeAndroid11_movesTheFileIntoTheBin_andRestoreBringsItBack() {
        HomeFragment home = startHome();
        int sdk = Build.VERSION.SDK_INT;
        // API 29 is below Android 11, so the delete takes the direct-move branch. The finally
        // block restores the real value even if a click throws, so restoreFromTheBin and later
        // tests run at the configured SDK.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            deleteFirstRowIntoTheBin(home);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(clip.exists());
        // The moved clip leaves the Home list at once, with no system confirmation in between.
        assertEquals(0, home.videoAdapter.items.size());
        List<RecycleBinItem> items = RecycleBin.loadItems(app);
        assertEquals(1, items.size());
        assertEquals(clip.getAbsolutePath(), items.get(0).originalPath);
        restoreFromTheBin(home);
    }
}
