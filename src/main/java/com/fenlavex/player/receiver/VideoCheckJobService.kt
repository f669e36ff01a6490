/*
 * Checks MediaStore for videos added since the stored check time and posts a notification about
 * them. doWork reads "LastCheckTime", runs findNewVideos on the IO dispatcher, and stops when
 * nothing is new. Otherwise it builds a notification context in a supported language, creates the
 * channel on Android O and later, and wraps a MainActivity-then-PlayerActivity back stack in a
 * PendingIntent. It then hands off to NotificationIconLoader for several videos or
 * NewVideoNotification for one, on the Main dispatcher. The check time is saved in seconds, to
 * match date_added, only after a notification was handed off.
 */
package com.fenlavex.player.receiver

import android.provider.MediaStore
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.TaskStackBuilder
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.fenlavex.player.PlayerActivity
import com.fenlavex.player.home.MainActivity
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.NewVideoNotification
import unnamed.NotificationIconLoader
import unnamed.PlayerState
import unnamed.VideoItem

class VideoCheckJobService(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val ctx = applicationContext

        val prefs = ctx?.getSharedPreferences("VideoCheckPrefs", Context.MODE_PRIVATE)
        // Defaults to 0 when nothing is stored, so the first run counts every video with a
        // positive date_added as new.
        val lastCheck = prefs?.getLong("LastCheckTime", 0L) ?: 0L

        // ------------------------------------------------------------
        // 1) 새로 생성된 동영상 확인
        // ------------------------------------------------------------
        val newVideos = withContext(Dispatchers.IO) {
            findNewVideos(lastCheck, ctx)
        }

        // Returning here skips step 6, so an empty run leaves LastCheckTime where it was.
        if (newVideos.isEmpty()) {
            return Result.success()
        }

        val videoCount = newVideos.size

        // ------------------------------------------------------------
        // 2) 노티가 표시될 때 Locale을 바꾸는 방식
        // ------------------------------------------------------------
        val systemLang = Locale.getDefault().language
        val supported = listOf(
            "ar", "ko", "ja", "es", "in", "pt", "fr", "vi", "ru", "tr", "ms", "th", "pl"
        )
        // For example, a device set to "de" is not in the list, so the notification text uses
        // "en".
        val targetLang = if (systemLang in supported) systemLang else "en"

        // appContext는 절대 변경하지 않음
        val notifContext: Context = try {
            val locale = Locale(targetLang)
            // Locale.setDefault changes the default for the whole process, not only for
            // notifContext.
            Locale.setDefault(locale)

            val configuration = ctx.resources?.configuration
            configuration?.setLocale(locale)

            if (configuration != null) {
                // createConfigurationContext returns a new Context whose resources resolve in
                // targetLang, while ctx keeps its own configuration.
                ctx.createConfigurationContext(configuration)
            } else ctx
        } catch (e: Exception) {
            Log.e("LocaleAdjust", "Failed to adjust locale", e)
            ctx
        }

        // ------------------------------------------------------------
        // 3) 채널 생성 (필요 시)
        // ------------------------------------------------------------
        val channelId = "MY_PLAYER_CHANNEL_ID"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id is fixed, so each run that creates the channel again only renames it
            // with that run's count, e.g. "3 New Video Detected".
            val channelName = "$videoCount New Video Detected"

            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Let's watch it!"
            }

            val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        // ------------------------------------------------------------
        // 4) TaskStackBuilder 생성
        // ------------------------------------------------------------
        val mainIntent = Intent(ctx, MainActivity::class.java)

        // Several videos: the list goes through the shared PlayerState field instead of the
        // intent. One video: the intent carries its file URI.
        val pendingIntent: PendingIntent = if (newVideos.size > 1) {
            val intent = Intent(ctx, PlayerActivity::class.java).apply {
                putExtra("opened_from_notification", true)
                putExtra("notification_id", 1234)
            }

            // Set before the PendingIntent exists, so the field already holds this run's list when
            // the notification is shown.
            PlayerState.pendingItems = newVideos

            val builder = TaskStackBuilder.create(ctx).apply {
                addNextIntent(mainIntent)
                addNextIntent(intent)
            }

            // Both branches use request code 0 with FLAG_UPDATE_CURRENT, so a later run replaces
            // the extras of the earlier PendingIntent. FLAG_IMMUTABLE keeps receivers from
            // altering it.
            builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!

        } else {
            // The list cannot be empty here because of the early return, so this branch means
            // exactly one video.
            val video = newVideos[0]
            val videoUri = Uri.fromFile(File(video.path))

            val intent = Intent(ctx, PlayerActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = videoUri
                putExtra("currentUri", videoUri.toString())
                putExtra("opened_from_notification", true)
                putExtra("notification_id", 1234)
            }

            val builder = TaskStackBuilder.create(ctx).apply {
                addNextIntent(mainIntent)
                addNextIntent(intent)
            }

            builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
        }

        // ------------------------------------------------------------
        // 5) 셔틀 노티 표시 (notifContext 사용)
        // ------------------------------------------------------------
        if (newVideos.size > 1) {
            // The notification helpers are created and run on the Main dispatcher, while the query
            // above ran on IO.
            withContext(Dispatchers.Main) {
                NotificationIconLoader(
                    notifContext,
                    newVideos,
                    this@VideoCheckJobService,
                    pendingIntent
                ).load()
            }
        } else {
            withContext(Dispatchers.Main) {
                NewVideoNotification(
                    newVideos,
                    this@VideoCheckJobService,
                    notifContext,
                    videoCount,
                    pendingIntent
                ).show()
            }
        }

        // ------------------------------------------------------------
        // 6) 마지막 체크 시간 업데이트
        // ------------------------------------------------------------
        val currentTime = System.currentTimeMillis() / 1000
        (ctx?.getSharedPreferences("VideoCheckPrefs", Context.MODE_PRIVATE)
            ?.edit()
            ?.putLong("LastCheckTime", currentTime)
            ?.apply()
        )

        // Reached only after a notification helper was started, so the new check time marks videos
        // that were announced.
        return Result.success()
    }
}

/**
 * Videos whose date_added (seconds) is after lastCheck, newest first, as the video lists read them.
 */
fun findNewVideos(lastCheck: Long, context: Context): ArrayList<VideoItem> {
    val videos = ArrayList<VideoItem>()
    val projection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DATE_ADDED
    )
    try {
        // The "?" placeholder binds lastCheck as an argument, giving a strict "newer than"
        // comparison on seconds.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Video.Media.DATE_ADDED + " > ?",
            arrayOf(lastCheck.toString()),
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order, so 5 is DATA. Rows without a file
                // path are skipped.
                val path = cursor.getString(5) ?: continue
                // Every column, including SIZE, DURATION and DATE_ADDED, is read as a string in
                // projection order.
                videos.add(
                    VideoItem(
                        cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), path, cursor.getString(6)
                    )
                )
            }
        }
    } catch (e: Exception) {
        // On failure, whatever rows were already collected are returned. An empty result makes
        // doWork exit without updating the check time.
        Log.e("VideoCheckJobService", "MediaStore query failed", e)
    }
    return videos
}
