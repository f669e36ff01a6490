/*
 * Hosts RecycleBinSettingFragment on its own in a plain AppCompatActivity and checks that its
 * controls write recycle_bin_settings and act on the bin at once. The test saves one item created
 * 20 days ago with a 30-day expiry and opens the fragment. It then switches retention to 15 days,
 * which purges that item and its file, and finally toggles the bin off and restores the defaults.
 */
package com.fenlavex.player.recyclebin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.RecycleBin;

/** The recycle bin settings screen: switches and retention change what the bin keeps. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinSettingFragmentTest {

    private RecycleBinSettingFragment open(AppCompatActivity activity) {
        FrameLayout container = new FrameLayout(activity);
        // The container id is offset from android.R.id.content, so the fragment gets its own view
        // to be added into.
        container.setId(android.R.id.content + 1000);
        activity.setContentView(container);
        RecycleBinSettingFragment fragment = new RecycleBinSettingFragment();
        // commitNow attaches the fragment and creates its view before returning, so binding can be
        // read right after; the looper idle then runs anything the fragment posted.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void shorterRetention_purgesOlderItem_andSwitchesSave() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment's views need an AppCompat theme, so one is set on the bare activity before
        // the fragment is added.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        Context context = activity.getApplicationContext();
        // An item deleted 20 days ago, kept for the default 30 days.
        File binDir = new File(context.getExternalFilesDir(null), "protected_recycle_bin");
        binDir.mkdirs();
        File binFile = new File(binDir, "a1_old.mp4");
        try (FileOutputStream out = new FileOutputStream(binFile)) {
            out.write(new byte[4096]);
        }
        long created = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(20);
        RecycleBin.saveItems(context, Collections.singletonList(new RecycleBinItem("a1", "/sdcard/Movies/old.mp4",
                binFile.getAbsolutePath(), "old.mp4", 4096, "video/mp4", "video", created, created + TimeUnit.DAYS.toMillis(30))));

        RecycleBinSettingFragment fragment = open(activity);
        assertTrue(fragment.binding.radio30.isChecked());
        assertTrue(fragment.binding.enabledSwitch.isChecked());
        // A single 4096-byte file shows as "4.10 kB".
        assertEquals(context.getString(R.string.recycle_bin_storage_used, "4.10 kB"), fragment.binding.storageUsedText.getText().toString());

        fragment.binding.radio15.performClick();
        // With getInt's default of 0, the assertion passes only if 15 was actually written.
        assertEquals(15, context.getSharedPreferences("recycle_bin_settings", 0).getInt("retention_days", 0));
        // At 15 days the 20-day-old item is past retention, so choosing that option deletes both
        // the entry and its file, and the storage line drops to "0 B".
        assertTrue(RecycleBin.loadItems(context).isEmpty());
        assertFalse(binFile.exists());
        assertEquals(context.getString(R.string.recycle_bin_storage_used, "0 B"), fragment.binding.storageUsedText.getText().toString());

        fragment.binding.enabledSwitch.performClick();
        assertFalse(context.getSharedPreferences("recycle_bin_settings", 0).getBoolean("enabled", true));
        fragment.binding.restoreDefaultsButton.performClick();
        // Each read uses a default opposite to the expected value, so these checks prove
        // restoreDefaults wrote enabled true and 30 days.
        assertTrue(context.getSharedPreferences("recycle_bin_settings", 0).getBoolean("enabled", false));
        assertEquals(30, context.getSharedPreferences("recycle_bin_settings", 0).getInt("retention_days", 0));
        assertTrue(fragment.binding.radio30.isChecked());
    }
}
