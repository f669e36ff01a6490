/*
 * Drives the new-video check from end to end. setUp grants the media and notification permissions,
 * registers MediaStoreStandIn, installs a WorkManager that runs work synchronously and stores a
 * LastCheckTime of 1500 in VideoCheckPrefs. Each test adds camera videos with dateAdded values on
 * either side of that mark, starts MainActivity so it enqueues the unique "new_video_check" work,
 * forces its period and then inspects notification 1234 and PlayerState.pendingItems. A video at
 * 1000 stays old and videos at 2000 and 3000 count as new, so each expected count follows from
 * those values set against 1500.
 */
package com.fenlavex.player.receiver;

import static com.fenlavex.player.TestSupport.video;
import static com.fenlavex.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import standin.media.MediaStoreStandIn;
import unnamed.PlayerState;

/** The new-video check as the start schedules it and WorkManager runs it, on rows of the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewVideoNotificationTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
        MediaStoreStandIn.register();
        // Static state carries over between tests in one JVM, so clearing it here makes the size
        // check on pendingItems count only this test's videos.
        PlayerState.pendingItems = null;
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // This must run before MainActivity is built so the work it enqueues lands in this test
        // WorkManager; the synchronous executor runs the worker on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        app.getSharedPreferences("VideoCheckPrefs", 0).edit().putLong("LastCheckTime", 1500L).commit();
    }

    private void add(String name, long dateAdded) {
        // Every clip is 60 seconds long and lives under DCIM/Camera; only its name and dateAdded
        // vary.
        video(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name), 60_000L, dateAdded, null);
    }

    /** Starts the main screen (which schedules the check) and lets the check's period come round. */
    private void runScheduledCheck() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Looking the work up by its unique name both proves the start enqueued the check exactly
        // once and gives the id that the test driver needs.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("new_video_check").get();
        assertEquals(1, infos.size());
        // Marks the periodic interval as elapsed, which makes the test WorkManager run the worker
        // now rather than after its real period.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(infos.get(0).getId());
        // Waits until notification 1234 exists instead of asserting at once, since posting it may
        // finish after the driver call returns.
        waitFor(() -> shadowOf(manager).getNotification(1234) != null);
    }

    @Test
    public void twoNewVideosPostOneNotificationThatOpensThePlayerOverTheMainScreen() throws Exception {
        add("old.mp4", 1000L);
        add("first.mp4", 2000L);
        add("second.mp4", 3000L);
        runScheduledCheck();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(1234);
        // The saved intents of the content PendingIntent form a back stack: index 0 is
        // MainActivity and index 1 the player, so backing out of the player lands on the main
        // screen.
        List<Intent> stack = shadowOf(notification.contentIntent).getSavedIntents() == null ? null
                : java.util.Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
        assertNotNull(stack);
        assertEquals(MainActivity.class.getName(), stack.get(0).getComponent().getClassName());
        assertEquals(PlayerActivity.class.getName(), stack.get(1).getComponent().getClassName());
        assertTrue(stack.get(1).getBooleanExtra("opened_from_notification", false));
        assertEquals(2, PlayerState.pendingItems.size());
        // The check moves LastCheckTime past 1500, so the same videos are not reported again on
        // the next run.
        assertTrue(app.getSharedPreferences("VideoCheckPrefs", 0).getLong("LastCheckTime", 0L) > 1500L);
    }

    @Test
    public void oneNewVideoNotificationOpensThatVideo() throws Exception {
        add("old.mp4", 1000L);
        add("only.mp4", 2000L);
        runScheduledCheck();
        Notification notification = shadowOf(manager).getNotification(1234);
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(PlayerActivity.class.getName(), stack[1].getComponent().getClassName());
        // With a single new video, the player intent is an ACTION_VIEW on that video's file rather
        // than a list kept in pendingItems.
        assertEquals(Intent.ACTION_VIEW, stack[1].getAction());
        assertTrue(stack[1].getData().getPath().endsWith("only.mp4"));
    }
}
