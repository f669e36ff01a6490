package com.fenlavex.player.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.NotificationInbox;
import unnamed.NotificationItem;

/** The notification inbox lists the saved messages; a tap marks one read. */
@RunWith(RobolectricTestRunner.class)
public class InboxListTest {
    @Test
    public void savedMessageShowsAndATapMarksItRead() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        NotificationInbox.addNotification(activity, "Hello", "a new film is out", null, null, null, null, false, false,
                null, System.currentTimeMillis(), null, null, null, null);
        NotificationsFragment fragment = new NotificationsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        NotificationItem item = (NotificationItem) NotificationInbox.loadItems(activity).get(0);
        assertFalse(item.read);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((NotificationItem) NotificationInbox.loadItems(activity).get(0)).read);
    }
}
