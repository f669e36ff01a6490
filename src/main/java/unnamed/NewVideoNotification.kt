/*
 * Posts one high-priority notification announcing a count of new videos, illustrated when possible
 * with an image loaded from the first item's path. show() suspends while that image loads on the
 * IO dispatcher, then builds the notification from the caller's count and tap intent, and posts it
 * through the system NotificationManager.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.fenlavex.player.receiver.VideoCheckJobService
import com.strstudioapps.player.stplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewVideoNotification(
    private val items: ArrayList<VideoItem>,
    private val service: VideoCheckJobService,
    private val context: Context,
    private val newVideoCount: Int,
    private val contentIntent: PendingIntent,
) {
    /**
     * Display the notification.
     */
    suspend fun show() {
        // Fetch the first video's artwork image (if available)
        val bitmap = if (items.isNotEmpty()) {
            // A null path is swapped for an empty string so the task always gets a non-null
            // argument.
            val artworkUrl = items[0].path ?: ""
            val task = BitmapLoadTask(context, artworkUrl)
            // The task runs as the withContext block on the IO dispatcher, and show() resumes only
            // once it has returned.
            withContext(Dispatchers.IO, task)
        } else {
            null
        }

        // Build the notification
        val notificationBuilder = NotificationCompat.Builder(context, "MY_PLAYER_CHANNEL_ID")
        notificationBuilder.setSmallIcon(R.drawable.music_notification)
        // The count is inserted as given, so 3 yields "3 New Video Available".
        notificationBuilder.setContentTitle("$newVideoCount New Video Available")
        notificationBuilder.setContentText(context.resources.getString(R.string.desc_new_notifi))
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(contentIntent)

        // When the list is empty or no bitmap comes back, the notification carries only its title
        // and text.
        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap)
            val style = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
            notificationBuilder.setStyle(style)
        }

        // Show the notification
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1234 makes each call replace the earlier notification instead of adding
        // another.
        notificationManager.notify(1234, notificationBuilder.build())
    }

}
