/*
 * Feeds data messages to MyFirebaseMessagingService, opens the notifications screen from Home's
 * bell, and compares the list with what NotificationInbox has saved. A plain tap marks an item
 * read and opens its link in BrowserActivity. A stream item's dialog either plays it or, for the
 * unpaid user, sends a download to the subscription screen. The overflow menu and select mode
 * delete items, and the settings button opens the inbox settings. Every test receives its messages
 * before openInbox, and the counts below start from them.
 */
package com.fenlavex.player.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.AppStart;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.ConsentSettings;
import unnamed.NativeAdLoader;
import unnamed.NotificationInbox;
import unnamed.NotificationInboxViewHolder;
import unnamed.NotificationItem;

/** The inbox from the Home tab's bell: messages handed to the push service show; tap, play / download, overflow, selection, settings. */
@RunWith(RobolectricTestRunner.class)
public class InboxListTest {
    private MainActivity activity;
    /**
     * Set by openInbox; row() reads this fragment's list, so openInbox must run first.
     */
    private NotificationsFragment inbox;

    @After
    public void tearDown() {
        ConsentSettings.premiumState.setValue(false);
        NativeAdLoader.clearAll(true);
    }

    /** A data message as the push service gets it, from key / value pairs. */
    private static void receive(String... pairs) {
        Bundle data = new Bundle();
        // Arguments are read two at a time, as key and then value; an odd count would read past
        // the end of the array and throw.
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        // Robolectric creates and starts a new service instance for every message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    private void openInbox() {
        activity = AppStart.launch();
        AppStart.tap(AppStart.home(activity).binding.notificationButton);
        assertEquals(R.id.notificationsFragment, AppStart.nav(activity).getCurrentDestination().getId());
        inbox = (NotificationsFragment) AppStart.shown(activity);
    }

    private NotificationInboxViewHolder row(int position) {
        RecyclerView list = inbox.binding.recyclerView;
        // The list is measured and laid out at a fixed 1080 by 1920 so it creates holders; without
        // a layout the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (NotificationInboxViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private List<NotificationItem> saved() {
        // Reads the saved inbox rather than the adapter, so the checks see what was persisted.
        return NotificationInbox.loadItems(activity);
    }

    @Test
    public void pushedMessageShows_aTapMarksItRead_andOpensItsLinkInTheBrowser() {
        receive("title", "Hello", "body", "a new film is out", "weblink", "https://news.example.com/film");
        openInbox();
        assertEquals(1, inbox.binding.recyclerView.getAdapter().getItemCount());
        // A new item starts unread: its dot is visible and its saved read flag is false.
        assertEquals(View.VISIBLE, row(0).unreadDot.getVisibility());
        assertFalse(saved().get(0).read);

        AppStart.tap(row(0).itemView);
        assertTrue(saved().get(0).read);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        // The address arrives in the webLink extra, with a capital L, not under the message's
        // weblink key.
        assertEquals("https://news.example.com/film", started.getStringExtra("webLink"));
    }

    @Test
    public void streamMessage_playsFromTheDialog_andDownloadSendsTheUnpaidUserToTheSubscription() {
        receive("title", "Live match", "body", "kick-off", "streamurl", "https://v.example.com/live.m3u8");
        openInbox();
        // A stream item opens a dialog on tap; play starts PlayerActivity with the stream address
        // as currentUri and isFromStream set to true.
        AppStart.tap(row(0).itemView);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_play));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://v.example.com/live.m3u8", play.getStringExtra("currentUri"));
        assertTrue(play.getBooleanExtra("isFromStream", false));

        // The row is tapped again to get a dialog for the download choice.
        AppStart.tap(row(0).itemView);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_download));
        // The default user is unpaid, so download goes to the subscription screen.
        assertEquals(R.id.inAppSubscriptionFragment, AppStart.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void overflowDeletes_selectionDeletes_andSettingsButtonOpensTheInboxSettings() {
        receive("title", "First", "body", "one");
        receive("title", "Second", "body", "two");
        receive("title", "Third", "body", "three");
        openInbox();
        // The overflow delete removes one of the three saved items immediately.
        AppStart.tap(row(0).menuMoreButton);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bs_delete));
        assertEquals(2, saved().size());

        AppStart.tap(inbox.binding.selectButton);
        // In select mode a tap only marks the row; the saved count stays at 2 until the delete
        // button is pressed.
        AppStart.tap(row(0).itemView);
        assertEquals(2, saved().size());
        AppStart.tap(inbox.binding.deleteButton);
        assertEquals(1, saved().size());
        // Both the saved store and the adapter drop to one item after the selection is deleted.
        assertEquals(1, inbox.binding.recyclerView.getAdapter().getItemCount());

        AppStart.tap(inbox.binding.settingsButton);
        assertEquals(R.id.notificationInboxSettingFragment, AppStart.nav(activity).getCurrentDestination().getId());
    }
}
