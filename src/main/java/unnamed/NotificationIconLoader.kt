/*
 * Builds a custom notification from a RemoteViews layout that shows thumbnails for at most the
 * first three items, loading each bitmap in turn on the main dispatcher. Slots without items stay
 * hidden, and an overlay appears when there are more than three items. The notification is posted
 * on a fixed channel with fixed id 1234.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.Dispatchers
import com.fenlavex.player.receiver.VideoCheckJobService
import com.strstudioapps.player.stplayer.R
import kotlinx.coroutines.withContext

class NotificationIconLoader(
    private val appContext: Context,
    private val items: ArrayList<VideoItem>,
    private val service: VideoCheckJobService,
    private val contentIntent: PendingIntent,
) {
    suspend fun load() {
        val notificationView = RemoteViews(appContext.packageName, R.layout.custom_notification_layout)
        val notificationTargets = listOf(R.id.image1, R.id.image2, R.id.image3)
        // Hiding every slot first keeps slots beyond items.size hidden.
        for (id in notificationTargets) {
            notificationView.setViewVisibility(id, View.GONE)
        }
        for (index in notificationTargets.indices) {
            if (index < items.size) {
                // A null path becomes an empty string before being handed to BitmapLoadTask.
                val imageUrl = items[index].path ?: ""
                val bitmap = withContext(
                    Dispatchers.Main,
                    BitmapLoadTask(appContext, imageUrl, null)
                ) as Bitmap?
                if (bitmap != null) {
                    notificationView.setImageViewBitmap(notificationTargets[index], bitmap)
                }
                // The slot is shown even when no bitmap was loaded.
                notificationView.setViewVisibility(notificationTargets[index], View.VISIBLE)
            }
        }
        if (items.size > 3) {
            notificationView.setViewVisibility(R.id.image4_overlay, View.VISIBLE)
        } else {
            notificationView.setViewVisibility(R.id.image4_overlay, View.GONE)
        }
        val notification = NotificationCompat.Builder(appContext, "MY_PLAYER_CHANNEL_ID").apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle("ST Player")
            setCustomContentView(notificationView)
            setCustomBigContentView(notificationView)
            setPriority(1)
            setAutoCancel(true)
            setOngoing(false)
            setContentIntent(this@NotificationIconLoader.contentIntent)
        }.build()
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A constant id means each call replaces the previously posted notification.
        manager.notify(1234, notification)
    }
}
