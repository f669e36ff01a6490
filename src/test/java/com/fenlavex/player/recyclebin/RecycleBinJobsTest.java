/*
 * Covers the recycle bin screen, its settings screen and the scheduled purge, each reached through
 * MainActivity's navigation. binned writes a 2048-byte file into the bin folder and appends its
 * RecycleBinItem to the saved list. It sets the creation time daysAgo days back and the expiry 30
 * days after that, so tests build the bin's state directly instead of deleting videos. start
 * launches MainActivity and keeps its NavHostFragment and NavController. shown returns the current
 * destination's fragment, which each test casts to the screen it expects. Assertions then check
 * the adapter, the saved list from RecycleBin.loadItems and the files on disk together.
 */
package com.fenlavex.player.recyclebin;

import static com.fenlavex.player.TestSupport.emptyRecycleBin;
import static com.fenlavex.player.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.setting.SettingFragment;
import com.strstudioapps.player.stplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.media.MediaStoreStandIn;
import unnamed.AppInitializer;
import unnamed.RecycleBin;

/** The recycle bin list, its settings and the daily purge, reached from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinJobsTest {
    /**
     * One day in milliseconds, used to place creation and expiry times relative to now.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private Application app;
    private MainActivity activity;
    private NavHostFragment host;
    private NavController nav;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        MediaStoreStandIn.register();
        // Clearing the bin first keeps the name lists and the storage size exact regardless of
        // earlier tests.
        emptyRecycleBin();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    /** A file already in the bin, deleted daysAgo days ago from Movies/<name>, kept for 30 days. */
    private RecycleBinItem binned(String name, long daysAgo) throws Exception {
        // Bin files live in protected_recycle_bin under the app's external files directory, and
        // each item records its file's absolute path as recyclePath.
        File binDir = new File(app.getExternalFilesDir(null), "protected_recycle_bin");
        binDir.mkdirs();
        File binFile = new File(binDir, "id_" + name);
        try (FileOutputStream out = new FileOutputStream(binFile)) {
            out.write(new byte[2048]);
        }
        // For example, daysAgo 31 puts creation 31 days back and expiry one day in the past, while
        // daysAgo 1 leaves 29 days to go.
        long created = System.currentTimeMillis() - daysAgo * DAY;
        String original = new File(Environment.getExternalStorageDirectory(), "Movies/" + name).getAbsolutePath();
        RecycleBinItem item = new RecycleBinItem("id_" + name, original, binFile.getAbsolutePath(), name, 2048,
                "video/mp4", "video", created, created + 30 * DAY);
        // saveItems receives the full list, so each call appends to what earlier calls saved
        // rather than replacing it.
        List<RecycleBinItem> items = new ArrayList<>(RecycleBin.loadItems(app));
        items.add(item);
        RecycleBin.saveItems(app, items);
        return item;
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        nav = host.getNavController();
    }

    private Fragment shown() {
        // The primary navigation fragment of the host's child manager is the destination currently
        // on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private RecycleBinFragment openFromSettings() {
        start();
        // Taps the bottom-bar item whose id matches the settings destination.
        activity.findViewById(R.id.settingFragment).performClick();
        idle();
        ((SettingFragment) shown()).binding.settingRow9.performClick();
        idle();
        assertEquals(R.id.recycleBinFragment, nav.getCurrentDestination().getId());
        return (RecycleBinFragment) shown();
    }

    private static List<String> names(RecycleBinFragment bin) {
        List<String> names = new ArrayList<>();
        // Adapter items are held as Object, hence the cast needed to read each file name.
        for (Object item : bin.adapter.items) names.add(((RecycleBinItem) item).fileName);
        return names;
    }

    @Test
    public void settingsRowOpensTheBin_restoreOrDeleteFromTheSheet_andDeleteTheSelection() throws Exception {
        RecycleBinItem beach = binned("beach.mp4", 2);
        RecycleBinItem trip = binned("trip.mp4", 1);
        RecycleBinItem zoo = binned("zoo.mp4", 1);
        RecycleBinFragment bin = openFromSettings();
        assertEquals(Arrays.asList("beach.mp4", "trip.mp4", "zoo.mp4"), names(bin));
        // Three 2048-byte files make 6144 bytes, which the screen formats as "6.14 kB".
        assertEquals(app.getString(R.string.recycle_bin_storage_used, "6.14 kB"), bin.binding.storageUsedText.getText().toString());

        // The row's sheet: details name the item; restore puts the file back where it was.
        row(bin.binding.recyclerView, 0).itemView.findViewById(R.id.itemOptions).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("beach.mp4", ((TextView) sheet.findViewById(R.id.itemName)).getText().toString());
        // Restore recreates the file at originalPath and deletes the copy in the bin.
        sheet.findViewById(R.id.bs_restore).performClick();
        idle();
        assertTrue(new File(beach.originalPath).exists());
        assertFalse(new File(beach.recyclePath).exists());
        assertEquals(Arrays.asList("trip.mp4", "zoo.mp4"), names(bin));

        // The sheet's "Delete permanently", once confirmed, removes that item and its file.
        row(bin.binding.recyclerView, 1).itemView.findViewById(R.id.itemOptions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(zoo.recyclePath).exists());
        assertEquals(Arrays.asList("trip.mp4"), names(bin));
        // The saved list must match the adapter, which shows the removal was persisted and not
        // just shown.
        assertEquals(Arrays.asList("trip.mp4"), RecycleBin.loadItems(app).stream().map(item -> item.fileName).collect(java.util.stream.Collectors.toList()));

        // A long press selects; delete asks, then removes the file for good.
        row(bin.binding.recyclerView, 0).itemView.performLongClick();
        assertEquals(View.VISIBLE, bin.binding.selectionBar.getVisibility());
        assertEquals("1 / 1 Selected", bin.binding.selectionCount.getText().toString());
        bin.binding.deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(bin.adapter.items.isEmpty());
        assertFalse(new File(trip.recyclePath).exists());
        // trip's original file was never written, so this only shows that deleting for good does
        // not put it back.
        assertFalse(new File(trip.originalPath).exists());
        // The empty view appears once the last item is gone.
        assertEquals(View.VISIBLE, bin.binding.emptyView.getVisibility());

        // Back leaves the bin.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.settingFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void homeBinButtonShowsWhileTheBinIsOn_andTheBinOpensItsSettings() throws Exception {
        binned("clip.mp4", 1);
        start();
        HomeFragment home = (HomeFragment) shown();
        // The bin is on by default and holds an item, so the Home tab shows the button.
        assertEquals(View.VISIBLE, home.binding.recycleBinButton.getVisibility());
        home.binding.recycleBinButton.performClick();
        idle();
        assertEquals(R.id.recycleBinFragment, nav.getCurrentDestination().getId());
        RecycleBinFragment bin = (RecycleBinFragment) shown();
        assertEquals(Arrays.asList("clip.mp4"), names(bin));

        bin.binding.settingsButton.performClick();
        idle();
        assertEquals(R.id.recycleBinSettingFragment, nav.getCurrentDestination().getId());
        RecycleBinSettingFragment settings = (RecycleBinSettingFragment) shown();
        settings.binding.enabledSwitch.performClick();
        // Because getBoolean is given a default of true, this passes only if false was actually
        // written.
        assertFalse(app.getSharedPreferences("recycle_bin_settings", 0).getBoolean("enabled", true));

        // Back on the Home tab the bin button is gone while the bin is off.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Two backs are needed: one from settings to the bin, then one from the bin to Home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        assertEquals(View.GONE, ((HomeFragment) shown()).binding.recycleBinButton.getVisibility());
    }

    @Test
    public void theStartSchedulesTheDailyPurge_whichDropsExpiredItems() throws Exception {
        // This must come before start so the periodic cleanup that MainActivity's start enqueues
        // under AppInitializer.RECYCLE_BIN_CLEANUP goes to the test WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        RecycleBinItem old = binned("old.mp4", 31);
        RecycleBinItem fresh = binned("fresh.mp4", 1);
        start();
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(AppInitializer.RECYCLE_BIN_CLEANUP).get();
        assertEquals(1, work.size());
        // Forces the purge to run now; it drops old.mp4, which expired a day ago, and keeps
        // fresh.mp4, which has 29 days left.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(work.get(0).getId());
        idle();
        List<RecycleBinItem> kept = RecycleBin.loadItems(app);
        assertEquals(1, kept.size());
        assertEquals("fresh.mp4", kept.get(0).fileName);
        assertFalse(new File(old.recyclePath).exists());
        assertTrue(new File(fresh.recyclePath).exists());
    }
}
