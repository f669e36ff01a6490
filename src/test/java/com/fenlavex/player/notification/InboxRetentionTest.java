package com.fenlavex.player.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.NotificationInbox;
import unnamed.NotificationItem;

/** Inbox settings screen: the chosen retention and auto-delete decide which items the inbox prunes. */
@RunWith(RobolectricTestRunner.class)
public class InboxRetentionTest {

    private NotificationInboxSettingFragment open(AppCompatActivity[] holder) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        NotificationInboxSettingFragment fragment = new NotificationInboxSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        holder[0] = activity;
        return fragment;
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
        NotificationInbox.addNotification(context, "Old", "ten days old", null, null, null, null, false, false,
                null, now - TimeUnit.DAYS.toMillis(10), null, null, null, null);
        NotificationInbox.addNotification(context, "New", "two days old", null, null, null, null, false, false,
                null, now - TimeUnit.DAYS.toMillis(2), null, null, null, null);

        // Defaults as the screen shows them: retention on, auto-delete on, 30 days.
        assertTrue(fragment.binding.retentionSwitch.isChecked());
        assertTrue(fragment.binding.radio30Days.isChecked());
        NotificationInbox.pruneExpired(context);
        assertEquals(2, NotificationInbox.loadItems(context).size());

        fragment.binding.radio7Days.performClick();
        assertEquals(7, settings(context).getInt("retention_days", 30));
        NotificationInbox.pruneExpired(context);
        List<NotificationItem> left = NotificationInbox.loadItems(context);
        assertEquals(1, left.size());
        assertEquals("New", left.get(0).title);

        // Tapping the auto-delete row flips its switch and saves it; nothing is pruned then.
        fragment.binding.autoDeleteRow.performClick();
        assertFalse(fragment.binding.autoDeleteSwitch.isChecked());
        assertFalse(settings(context).getBoolean("auto_delete", true));
        NotificationInbox.addNotification(context, "Older", "eight days old", null, null, null, null, false, false,
                null, now - TimeUnit.DAYS.toMillis(8), null, null, null, null);
        NotificationInbox.pruneExpired(context);
        assertEquals(2, NotificationInbox.loadItems(context).size());
    }
}
