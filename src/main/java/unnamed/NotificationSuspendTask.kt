/*
 * Coroutine work that turns a push message into a notification, plus two install-referrer and ad
 * helpers. invoke runs showNotificationWithImage with the arguments stored by the secondary
 * constructor. The picture is fetched with a blocking Glide call on the IO dispatcher. If it
 * loads, a big-picture notification is posted; otherwise the service's plain notification is used.
 * loadReferrer records a status and, when available, referrer details inside a span, then launches
 * follow-up work. fetchAndSubmit passes a computed result on to a configuration object.
 */
package unnamed

import ads_mobile_sdk.ab1
import ads_mobile_sdk.d33
import ads_mobile_sdk.du0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.fb1
import ads_mobile_sdk.fh1
import ads_mobile_sdk.hd2
import ads_mobile_sdk.iu0
import ads_mobile_sdk.ji3
import ads_mobile_sdk.kz2
import ads_mobile_sdk.lw0
import ads_mobile_sdk.mi3
import ads_mobile_sdk.s8
import ads_mobile_sdk.tu2
import ads_mobile_sdk.uk
import ads_mobile_sdk.ur2
import ads_mobile_sdk.wa1
import ads_mobile_sdk.wv0
import ads_mobile_sdk.xn
import ads_mobile_sdk.z1

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.RemoteException

import androidx.core.app.NotificationCompat

import com.fenlavex.player.notification.MyFirebaseMessagingService
import com.strstudioapps.player.stplayer.R

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.bumptech.glide.Glide

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The push service's notification work. Built with the message's arguments it is the coroutine
 * body MyFirebaseMessagingService launches: it shows the notification with its picture
 * (showNotificationWithImage).
 */
class NotificationSuspendTask() : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * These stay null under the no-argument constructor; invoke unwraps them with !!, so it needs
     * the secondary constructor to have run first.
     */
    private var service: MyFirebaseMessagingService? = null
    private var imageUrl: String? = null
    private var intent: PendingIntent? = null
    private var item: NotificationItem? = null
    private var title: String? = null
    private var notificationId: Int = 0

    constructor(
        service: MyFirebaseMessagingService,
        imageUrl: String,
        intent: PendingIntent,
        item: NotificationItem,
        title: String?,
        notificationId: Int,
        completion: Continuation<*>?
    ) : this() {
        this.service = service
        this.imageUrl = imageUrl
        this.intent = intent
        this.item = item
        this.title = title
        this.notificationId = notificationId
    }

    /**
     * Starts the body directly in the caller's continuation. It returns COROUTINE_SUSPENDED while
     * the image load is pending; a null title is passed on as an empty string.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = {
            showNotificationWithImage(service!!, imageUrl!!, intent!!, item!!, title ?: "", notificationId)
        }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }

    /** The picture of a notification, or null when it cannot be loaded. */
    fun loadBitmapFromUrl(url: String, context: Context): Bitmap? {
        return try {
            // submit().get() blocks the calling thread until Glide finishes. Any failure, whether
            // network, decoding or interruption, yields null, which triggers the text-only
            // fallback.
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun showNotificationWithImage(
        service: MyFirebaseMessagingService,
        imageUrl: String,
        intent: PendingIntent,
        item: NotificationItem,
        title: String,
        notificationId: Int
    ) {
        // Moves the blocking load off the caller's dispatcher and resumes there with the bitmap.
        val imageBitmap: Bitmap? = withContext(Dispatchers.IO) {
            loadBitmapFromUrl(imageUrl, service)
        }
        if (imageBitmap != null) {
            // On Android 8 and later, a notification posted to a channel that does not exist is
            // not shown. The builder below targets "MY_PLAYER_CHANNEL_ID".
            service.createNotificationChannel2()
            val notificationManager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The item's title becomes the heading and the title argument the body text. The same
            // bitmap is used as the large icon and the expanded picture. Auto-cancel removes the
            // notification when it is tapped.
            val notification =
                NotificationCompat.Builder(service, "MY_PLAYER_CHANNEL_ID").setSmallIcon(
                    R.drawable.music_notification
                ).setContentTitle(
                    item.title
                ).setContentText(title).setLargeIcon(imageBitmap)
                    .setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(imageBitmap)
                    ).setPriority(
                        NotificationCompat.PRIORITY_HIGH
                    ).setAutoCancel(true).setContentIntent(intent).build()

            // Posting again with the same id replaces the earlier notification instead of adding
            // one.
            notificationManager.notify(notificationId, notification)
        } else {
            service.showNotification(intent, item.title, title, notificationId)
        }
    }

    suspend fun loadReferrer(payload: fb1, runReason: Int) {
        val tracker = mi3(ur2(), fh1(), tu2(), s8())
        // Which span factory is used depends on whether this lookup yields null. Either way, use
        // closes the span after the block.
        val span = if (ji3.b().a == null) {
            kz2.a(payload.g, wv0.CUI_NAME_INSTALL_REFERRER_DETAILS, emptyList(), tracker)
        } else {
            ji3.a(wv0.CUI_NAME_INSTALL_REFERRER_DETAILS, emptyList(), true)
        }

        span.use {
            try {
                val request = ji3.a().e()
                val builder = wa1.o()
                val dslBuilder = uk(builder)
                // Maps the referrer response code to the reported status number
                val status = when (runReason) {
                    -1 -> 7
                    // For example, runReason 3 is reported as 5, and -5 or 9 fall to 1.
                    0 -> 2
                    1 -> 3
                    2 -> 4
                    3 -> 5
                    4 -> 6
                    else -> 1
                }
                builder.b()
                wa1.f(builder.b as wa1, ReferrerResponseCode._getNumber(status))

                val referrerClient = payload.h
                val details = try {
                    val connection = referrerClient.b
                    // Details are read only when the state field equals 2 and both d and e are
                    // non-null. Otherwise, or on RemoteException, details stays null and only the
                    // status is recorded.
                    if (connection != null && connection.a == 2 && connection.d != null && connection.e != null) {
                        connection.a()
                    } else {
                        null
                    }
                } catch (e: RemoteException) {
                    null
                }

                // Fields are copied only for runReason 0 with details present. Missing string keys
                // become "", while missing long and boolean keys read as Bundle's defaults of 0
                // and false.
                if (runReason == 0 && details != null) {
                    val responseBundle = details.a as Bundle
                    val installReferrer = responseBundle.getString("install_referrer") ?: ""
                    builder.b()
                    (builder.b as wa1).b(installReferrer)
                    val clickTimestamp = responseBundle.getLong("referrer_click_timestamp_seconds")
                    builder.b()
                    wa1.g(builder.b as wa1, clickTimestamp)
                    val installBeginTimestamp = responseBundle.getLong("install_begin_timestamp_seconds")
                    builder.b()
                    wa1.c(builder.b as wa1, installBeginTimestamp)
                    val instantApp = responseBundle.getBoolean("google_play_instant")
                    builder.b()
                    wa1.b(builder.b as wa1, instantApp)
                    val serverClickTimestamp = responseBundle.getLong("referrer_click_timestamp_server_seconds")
                    builder.b()
                    wa1.h(builder.b as wa1, serverClickTimestamp)
                    val serverInstallBeginTimestamp =
                        responseBundle.getLong("install_begin_timestamp_server_seconds")
                    builder.b()
                    wa1.d(builder.b as wa1, serverInstallBeginTimestamp)
                    val installVersion = responseBundle.getString("install_version") ?: ""
                    builder.b()
                    (builder.b as wa1).c(installVersion)
                    payload.f.a(xn.`a$5`)
                }

                // Runs on every successful pass, so the status is stored even when no referrer
                // fields were copied.
                request.J = (dslBuilder.a as MessageBuilder).build() as wa1
            } catch (e: Throwable) {
                // Every throwable is first passed to the span's b. PropagatedException then leaves
                // unchanged, before any further handling.
                span.b(e)
                if (e is PropagatedException) {
                    throw e
                }
                if (e !is TimeoutCancellationException && e !is CancellationException) {
                    span.a(e)
                }
                // TimeoutCancellationException is itself a CancellationException, so this check
                // must come before the next one. Otherwise timeouts would be wrapped in du0
                // instead of lw0.
                if (e is TimeoutCancellationException) {
                    throw lw0(e)
                }
                if (e is CancellationException) {
                    throw du0(e)
                }
                if (e is dv0) {
                    throw e
                }
                // Any other failure is wrapped, so callers only see these exception types.
                throw iu0(e)
            }
        }

        // The follow-up work runs as its own coroutine in the payload's scope
        payload.d.launch(block = ab1(0, null, payload) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun fetchAndSubmit(
        payload: d33,
        owner: hd2,
        list: ArrayList<*>,
        adObject: z1?,
        count: Int,
        notificationId: String
    ) {
        // The last argument is a fresh LongWrapper starting at 0 for each call.
        val result = owner.h.a(
            list,
            payload,
            adObject,
            count,
            notificationId,
            LongWrapper(0L)
        )
        owner.i.let { configuration ->
            adObject?.apply {
                // apply returns the non-null adObject, so the elvis branch runs only when adObject
                // is null. In that case only the result is passed on.
                configuration.a(
                    result,
                    this,
                    payload.b.b
                )
            } ?: configuration.a(result)
        }
    }
}
