package com.fenlavex.player.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenlavex.player.home.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.NotificationInbox;
import unnamed.NotificationItem;

/** A data message handed to the push service is kept in the inbox and posted; its tap opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void dataMessageIsSavedAndPostedWithTheExtrasMainActivityReads() {
        Bundle data = new Bundle();
        data.putString("title", "Weekly news");
        data.putString("body", "Three new features");
        data.putString("type", "news");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(new RemoteMessage(data));

        List<NotificationItem> items = NotificationInbox.loadItems(service);
        assertEquals(1, items.size());
        NotificationItem item = items.get(0);
        assertEquals("Weekly news", item.title);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(item.id, tap.getStringExtra("notification_id"));
        assertEquals("Weekly news", tap.getStringExtra("notification_title"));
        assertEquals("false", tap.getStringExtra("gotoplayer"));
        assertTrue(tap.getBooleanExtra("notification_already_saved", false));
    }
}
