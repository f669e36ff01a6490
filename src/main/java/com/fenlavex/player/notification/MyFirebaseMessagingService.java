/*
 * Handles incoming push messages while holding a partial wake lock for up to 30 seconds. The
 * message is mapped to an item, a read of the "inbox_notifications" database node is started with
 * success and failure listeners, and an intent for MainActivity is built carrying the item's
 * fields as extras. Web and stream links from the data payload take precedence over the mapped
 * ones in that intent. A local notification is posted only when the message has no notification
 * payload: a coroutine task handles it when an image URL can be found, and otherwise
 * showNotification posts it. The wake lock is released in finally, and new tokens go to
 * HexDigits.saveToken.
 */
package com.fenlavex.player.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ChainedCallback;
import unnamed.DelegateListener;
import unnamed.HexDigits;
import unnamed.IntListener;
import unnamed.MapUtils;
import unnamed.NotificationItem;
import unnamed.NotificationSuspendTask;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Set<String> dataKeys = remoteMessage.getData().keySet();
        boolean hasNotificationPayload = remoteMessage.getNotification() != null;

        // Only the data keys and whether a notification payload exists are logged, never the
        // payload values.
        Log.e(
                "FcmInbox",
                "onMessageReceived data=" + dataKeys + " hasNotif=" + hasNotificationPayload
        );

        // Hold a partial wake lock for up to 30 seconds while the message is handled.
        Object powerService = getSystemService(POWER_SERVICE);
        // If the power service is missing or of another type, no wake lock is taken and handling
        // goes on without one.
        PowerManager powerManager = powerService instanceof PowerManager
                ? (PowerManager) powerService : null;
        PowerManager.WakeLock wakeLock = powerManager != null
                ? powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "player:fcm_inbox")
                : null;
        if (wakeLock != null) {
            // Without reference counting, one release frees the lock however often it was
            // acquired. The 30-second timeout also frees it on its own.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(30_000L);
        }

        // The finally block runs on every exit, including the early return for a null item and any
        // exception.
        try {
            NotificationItem item = MapUtils.parseRemoteMessage(this, remoteMessage);
            // If the message cannot be mapped, nothing is posted and no intent is built.
            if (item == null) return;

            // Extract strings from the mapped item
            final String notifId = item.id;
            final String title = item.title;
            final String message = item.body;
            final String weblink = item.webLink;
            final String streamUrl = item.streamUrl;
            final String imageUrl = item.imageUrl;

            Context applicationContext = getApplicationContext();

            // Run the "inbox_notifications" task and attach its result listeners
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("inbox_notifications");
            // Success and failure are handled by the listeners below, not awaited here.
            Task task = reference.get();
            // The success listener runs on the main thread. The failure listener, added without an
            // executor, also runs on the main thread under the Tasks API default.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    new ChainedCallback(15, new DelegateListener(applicationContext, 1)));
            task.addOnFailureListener(new IntListener(26));

            // Values from the data payload override the mapped links
            Map<String, String> data = remoteMessage.getData();
            String weblinkExtra = data.get("weblink");
            // If the data payload has the key, its value replaces the mapped link; if not, the
            // mapped link is kept. The image fallback below still uses the mapped values, not
            // these overrides.
            String deepLink = weblinkExtra != null ? weblinkExtra : weblink;
            String streamExtra = data.get("streamurl");
            String streamUrlExtra = streamExtra != null ? streamExtra : streamUrl;

            boolean gotoplayer_bool = item.goToPlayer;

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("weblink", deepLink);
            intent.putExtra("streamurl", streamUrlExtra);

            // Stored as the string "true" or "false", not as a boolean extra.
            intent.putExtra("gotoplayer", String.valueOf(gotoplayer_bool));

            intent.putExtra("notification_id", notifId);
            intent.putExtra("notification_title", title);
            intent.putExtra("notification_body", message);
            intent.putExtra("notification_image", imageUrl);

            intent.putExtra("notification_type", item.type);
            intent.putExtra("contentType", item.contentType);
            intent.putExtra("dramaId", item.dramaId);
            intent.putExtra("dramaName", item.dramaName);
            intent.putExtra("episode", item.episode);

            // Tells MainActivity that the notification is already saved
            intent.putExtra("notification_already_saved", true);

            // Needs a non-null id. The result lies in 0..99999 except when the hash is
            // Integer.MIN_VALUE: Math.abs then stays negative and the result is -83648. Equal ids
            // give the same request code, so FLAG_UPDATE_CURRENT replaces the extras of the
            // earlier PendingIntent.
            int safeReqCode = Math.abs(notifId.hashCode()) % 100000;
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    safeReqCode,
                    intent,
                    android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT
            );

            // Integer.MAX_VALUE gives 0, and Integer.MIN_VALUE gives -1 because its absolute value
            // stays negative.
            int notificationId = Math.abs(notifId.hashCode()) % Integer.MAX_VALUE;
            // Clamps those two cases to 1, so the id is always at least 1. An equal id replaces an
            // earlier notification with the same id.
            if (notificationId < 1) notificationId = 1;

            // Image falls back to the mapped stream URL, then to the mapped web link
            String resolvedImageUrl = imageUrl;
            // isBlank treats empty and whitespace-only strings as missing, the same as null.
            if (resolvedImageUrl == null || StringsKt.isBlank(resolvedImageUrl)) {
                resolvedImageUrl = streamUrl;
            }
            if (resolvedImageUrl == null || StringsKt.isBlank(resolvedImageUrl)) {
                resolvedImageUrl = weblink;
            }

            // Only show a local notification when the message has no notification payload
            if (remoteMessage.getNotification() == null) {
                if (resolvedImageUrl != null && !StringsKt.isBlank(resolvedImageUrl)) {
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            new NotificationSuspendTask(
                                    this,
                                    resolvedImageUrl,
                                    pendingIntent,
                                    item,
                                    message,
                                    notificationId,
                                    null
                            )
                    );
                } else {
                    // With no image to load, a plain title-and-body notification is posted right
                    // away on the calling thread.
                    showNotification(pendingIntent, title, message, notificationId);
                }
            }
        } finally {
            // Release the wake lock
            if (wakeLock != null) {
                try {
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Each refreshed token is passed straight on, with no check of its own.
        HexDigits.saveToken(this, token);
    }

    public void createNotificationChannel2() {
        // Channels exist only from API 26 (O). Creating a channel with an id that already exists
        // does not add a second one, so it is safe to call before every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's name comes from the default_notification_channel_id string and its
            // description from notification_title.
            CharSequence name = getString(R.string.default_notification_channel_id);
            String description = getString(R.string.notification_title);

            // The id must match the channel id the builder in showNotification is given.
            NotificationChannel channel = new NotificationChannel("MY_PLAYER_CHANNEL_ID", name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            Object systemService = getSystemService(NOTIFICATION_SERVICE);
            ((NotificationManager) systemService).createNotificationChannel(channel);
        }
    }

    public void showNotification(PendingIntent intent, String title, String body, int notificationId) {
        createNotificationChannel2();
        Object systemService = getSystemService(NOTIFICATION_SERVICE);
        NotificationManager notificationManager = (NotificationManager) systemService;
        // The channel id has to be the same as the one registered in createNotificationChannel2,
        // or on API 26+ the notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MY_PLAYER_CHANNEL_ID");

        builder.setSmallIcon(R.drawable.music_notification);

        builder.setContentTitle(title);
        builder.setContentText(body);
        // High priority
        builder.setPriority(1);
        // Tapping the notification dismisses it as it fires the content intent.
        builder.setAutoCancel(true);
        builder.setContentIntent(intent);

        notificationManager.notify(notificationId, builder.build());
    }
}
