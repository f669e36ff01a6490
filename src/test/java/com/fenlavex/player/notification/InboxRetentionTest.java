/*
 * Checks how NotificationInboxSettingFragment's choices, saved in the notification_inbox_settings
 * preferences, steer NotificationInbox.pruneExpired. It also checks that launching the app
 * schedules the unique INBOX_CLEANUP work, which does that pruning. Items are added with
 * timestamps a set number of days before now, so each prune has a known cut-off. The first test
 * moves retention from 30 to 7 days and then turns auto-delete off. The second test runs the
 * scheduled work through the test WorkManager driver and polls until its effect shows.
 */
package com.fenlavex.player.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.fenlavex.player.AppStart;
import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppInitializer;
import unnamed.NativeAdLoader;
import unnamed.NotificationInbox;
import unnamed.NotificationItem;

/** Inbox settings screen (Settings row 20): the chosen retention and auto-delete decide which items the inbox prunes. */
@RunWith(RobolectricTestRunner.class)
public class InboxRetentionTest {

    /** MainActivity started, Settings tab, row 20. */
    private NotificationInboxSettingFragment open(AppCompatActivity[] holder) {
        MainActivity activity = AppStart.launch();
        AppStart.tap(AppStart.settings(activity).binding.settingRow20);
        // The return value carries the fragment, so the activity goes back to the caller through
        // the array for use as a Context.
        holder[0] = activity;
        return (NotificationInboxSettingFragment) AppStart.shown(activity);
    }

    @After
    public void tearDown() {
        // Only the ad state is reset here; this class never clears inbox items or inbox settings.
        NativeAdLoader.clearAll(true);
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("notification_inbox_settings", Context.MODE_PRIVATE);
    }

    @Test
    public void sevenDayRetentionPrunesOlderItemsUntilAutoDeleteIsTurnedOff() {
        AppCompatActivity[] holder = new AppCompatActivity[1];
        NotificationInboxSettingFragment fragment = open(holder);
        Context context = holder[0];
        long now = System.currentTimeMillis();
        // The ten-day item is older than 7 days but newer than 30, so only the 7-day setting
        // removes it; the two-day item survives both settings.
        NotificationInbox.addNotification(context, "Old", "ten days old", null, null, null, null, false, false,
                null, now - TimeUnit.DAYS.toMillis(10), null, null, null, null);
        NotificationInbox.addNotification(context, "New", "two days old", null, null, null, null, false, false,
                null, now - TimeUnit.DAYS.toMillis(2), null, null, null, null);

        // Defaults as the screen shows them: retention on, auto-delete on, 30 days.
        assertTrue(fragment.binding.retentionSwitch.isChecked());
        assertTrue(fragment.binding.radio30Days.isChecked());
        // With 30 days, both the 10-day and the 2-day item fall within range, so two remain.
        NotificationInbox.pruneExpired(context);
        assertEquals(2, NotificationInbox.loadItems(context).size());

        // Clicking the radio saves 7 under retention_days straight away; the 30 default in the
        // read makes a missing write fail.
        fragment.binding.radio7Days.performClick();
        assertEquals(7, settings(context).getInt("retention_days", 30));
        // The cut-off is now minus 7 days: the 10-day item goes and the 2-day item, New, stays.
        NotificationInbox.pruneExpired(context);
        List<NotificationItem> left = NotificationInbox.loadItems(context);
        assertEquals(1, left.size());
        assertEquals("New", left.get(0).title);

        // Tapping the auto-delete row flips its switch and saves it; nothing is pruned then.
        fragment.binding.autoDeleteRow.performClick();
        assertFalse(fragment.binding.autoDeleteSwitch.isChecked());
        assertFalse(settings(context).getBoolean("auto_delete", true));
        // Under 7-day retention an 8-day item would be pruned; with auto-delete off it survives,
        // leaving two items.
        NotificationInbox.addNotification(context, "Older", "eight days old", null, null, null, null, false, false,
                null, now - TimeUnit.DAYS.toMillis(8), null, null, null, null);
        NotificationInbox.pruneExpired(context);
        assertEquals(2, NotificationInbox.loadItems(context).size());
    }

    @Test
    public void theStartSchedulesTheDailyInboxCleanup_whichPrunesExpiredItems() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The test WorkManager is installed before AppStart.launch, so the cleanup scheduled at
        // start goes to it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        AppStart.launch();
        long now = System.currentTimeMillis();
        // Forty days is past the 30-day default and one day is inside it, so a single prune leaves
        // only New.
        NotificationInbox.addNotification(app, "Old", "forty days old", null, null, null, null, false, false,
                null, now - TimeUnit.DAYS.toMillis(40), null, null, null, null);
        NotificationInbox.addNotification(app, "New", "one day old", null, null, null, null, false, false,
                null, now - TimeUnit.DAYS.toMillis(1), null, null, null, null);
        assertEquals(2, NotificationInbox.loadItems(app).size());
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(AppInitializer.INBOX_CLEANUP).get();
        assertEquals(1, work.size());
        // Marking the period delay as met makes the periodic request run now instead of after its
        // interval.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(work.get(0).getId());
        // The work finishes asynchronously, so the test polls up to 250 rounds of idling plus 20
        // ms of sleep, about five seconds, before the asserts decide.
        for (int i = 0; i < 250 && NotificationInbox.loadItems(app).size() != 1; i++) {
            AppStart.idle();
            Thread.sleep(20);
        }
        List<NotificationItem> left = NotificationInbox.loadItems(app);
        assertEquals(1, left.size());
        assertEquals("New", left.get(0).title);
    }
}
