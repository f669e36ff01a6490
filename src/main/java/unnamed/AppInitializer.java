/*
 * Schedules three periodic background jobs with WorkManager. Each uses a unique name with the KEEP
 * policy, so a second call finds the work already queued and leaves it as it is. For the same
 * reason, a changed interval or worker class here does not replace work already scheduled on a
 * device.
 */
package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.fenlavex.player.notification.NotificationInboxCleanupWorker;
import com.fenlavex.player.receiver.VideoCheckJobService;
import com.fenlavex.player.recyclebin.RecycleBinCleanupWorker;

import java.util.concurrent.TimeUnit;

/**
 * Starts the background work that the app expects running: the daily recycle-bin purge, the daily
 * notification-inbox cleanup and the periodic check for new videos. Each is unique work kept
 * across calls, so MainActivity may call init on every start.
 */
public final class AppInitializer {
    public static final String RECYCLE_BIN_CLEANUP = "recycle_bin_cleanup";
    public static final String INBOX_CLEANUP = "notification_inbox_cleanup";
    public static final String VIDEO_CHECK = "new_video_check";

    private AppInitializer() {
    }

    public static void init(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniquePeriodicWork(RECYCLE_BIN_CLEANUP, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(RecycleBinCleanupWorker.class, 1, TimeUnit.DAYS).build());
        workManager.enqueueUniquePeriodicWork(INBOX_CLEANUP, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(NotificationInboxCleanupWorker.class, 1, TimeUnit.DAYS).build());
        // WorkManager treats periodic intervals as minimums, so each run may come later than one
        // day or six hours.
        workManager.enqueueUniquePeriodicWork(VIDEO_CHECK, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(VideoCheckJobService.class, 6, TimeUnit.HOURS).build());
    }
}
