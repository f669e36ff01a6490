/*
 * Feeds data messages to MyFirebaseMessagingService and checks both results: the item saved
 * through NotificationInbox, and the posted notification whose content intent targets
 * MainActivity. The tap intents are read back out of their PendingIntents and used to launch
 * MainActivity. For a stream message MainActivity must start PlayerActivity, and for a link
 * message it must start BrowserActivity. The posted helper polls the main looper until the
 * expected notifications appear, and onNewToken is checked against the fcm_prefs preferences.
 */
package com.fenlavex.player.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenlavex.player.AppStart;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.NotificationInbox;
import unnamed.NotificationItem;

/** A data message handed to the push service is kept in the inbox and posted; its tap opens MainActivity, which routes it. */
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

        // The service is used as the Context, so this reads the same saved inbox the app reads.
        List<NotificationItem> items = NotificationInbox.loadItems(service);
        assertEquals(1, items.size());
        NotificationItem item = items.get(0);
        assertEquals("Weekly news", item.title);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // getSavedIntent returns the Intent wrapped by the notification's PendingIntent, which is
        // what a tap delivers.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The id matches the saved item, and notification_already_saved is true because the
        // service has already stored it.
        assertEquals(item.id, tap.getStringExtra("notification_id"));
        assertEquals("Weekly news", tap.getStringExtra("notification_title"));
        // For a message without a stream address, gotoplayer holds the string "false", not a
        // boolean.
        assertEquals("false", tap.getStringExtra("gotoplayer"));
        assertTrue(tap.getBooleanExtra("notification_already_saved", false));
    }

    /** Runs the main looper until the service has posted this many notifications (a picture is fetched first). */
    private static List<Notification> posted(Context context, int count) throws InterruptedException {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 1000 rounds of 20 ms, about twenty seconds, before the count assertion
        // decides.
        for (int i = 0; i < 1000 && shadowOf(manager).getAllNotifications().size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The assertion fails if more than count were posted, as well as if fewer were.
        assertEquals(count, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void tappedStreamNotificationPlays_andTappedLinkNotificationOpensTheBrowser() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle stream = new Bundle();
        stream.putString("title", "Live match");
        stream.putString("body", "kick-off");
        stream.putString("streamurl", "https://v.example.com/live.m3u8");
        service.onMessageReceived(new RemoteMessage(stream));
        Intent tap = shadowOf(posted(service, 1).get(0).contentIntent).getSavedIntent();
        // Launching MainActivity with the tap intent plays the part of a user's tap; MainActivity
        // itself must then start the player.
        MainActivity main = AppStart.launch(tap);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://v.example.com/live.m3u8", play.getStringExtra("currentUri"));
        // fromNotificationId links the player start to the first saved inbox item.
        assertEquals(((NotificationItem) NotificationInbox.loadItems(service).get(0)).id, play.getStringExtra("fromNotificationId"));

        Bundle link = new Bundle();
        link.putString("title", "Weekly news");
        link.putString("body", "read more");
        link.putString("weblink", "https://news.example.com/weekly");
        service.onMessageReceived(new RemoteMessage(link));
        Intent linkTap = null;
        // Two notifications are posted by now and their order is not relied on; the link one is
        // found by its weblink extra.
        for (Notification notification : posted(service, 2)) {
            Intent saved = shadowOf(notification.contentIntent).getSavedIntent();
            if (saved.getStringExtra("weblink") != null) {
                linkTap = saved;
            }
        }
        // A second MainActivity is launched for the link, so getNextStartedActivity sees only that
        // instance's starts.
        main = AppStart.launch(linkTap);
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals("https://news.example.com/weekly", browse.getStringExtra("webLink"));
    }

    @Test
    public void newTokenIsSaved() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        // The null default makes a missing save fail, so finding token-1 under fcm_token proves
        // the token was written.
        assertEquals("token-1", RuntimeEnvironment.getApplication().getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE).getString("fcm_token", null));
    }
}
