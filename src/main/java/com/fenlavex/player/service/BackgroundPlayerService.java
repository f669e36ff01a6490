/*
 * Keeps playback of the shared PlayerActivity.player running as a foreground service, showing a
 * media notification with Previous, Play/Pause, Next and Close buttons. Each button is a
 * PendingIntent that starts this same service with an action string. onStartCommand applies that
 * action to the player, rebuilds the notification through buildNotification and re-posts it with
 * startForeground. updateNotification compares the current item's file path with lastArtPath: on a
 * new path it hands the path to a TaskRunnable on a fresh thread and returns, and otherwise it
 * posts using largeIcon as the artwork. With no player, startForegroundNotification posts a bare
 * placeholder before the service stops itself.
 */
package com.fenlavex.player.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

import java.io.File;

import android.content.pm.ServiceInfo;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerListener;
import unnamed.TaskRunnable;

public final class BackgroundPlayerService extends Service {

    public static final int ZERO = 0;

    /**
     * Registered on the player in onStartCommand and removed in onDestroy, so the player stops
     * calling into this service once it is gone.
     */
    public final PlayerListener playerListener = new PlayerListener(this);

    /**
     * Artwork passed to every rebuild; while it is null, buildNotification decodes the launcher
     * foreground drawable instead.
     */
    public Bitmap largeIcon = null;

    /**
     * Path of the media item whose artwork load was last started, so updateNotification starts at
     * most one load per distinct path in a row.
     */
    public String lastArtPath = null;

    /**
     * Shared by the channel created in onStartCommand and both notification builders; on API 26+ a
     * notification posted to a channel id that was never created is not shown.
     */
    public final String channelId = "video_channel";

    /**
     * notify and startForeground both use this id, so each update replaces the one notification
     * instead of adding another.
     */
    public final int notificationId = 1;

    // Running instances of the service.
    public static int activeCount;

    @Override
    public final void onCreate() {
        super.onCreate();
        activeCount++;
    }

    /**
     * Returns null when there is no player. The title is taken from the item's metadata, then the
     * file name of its URI path, then "Background Video"; for example, an item without a title
     * whose URI path is /sdcard/Movies/clip.mp4 gets "clip.mp4".
     */
    public final Notification buildNotification(Bitmap artwork) {
        ExoPlayer player = PlayerActivity.player;
        if (player == null) {
            return null;
        }

        Intent openIntent = new Intent(this, PlayerActivity.class);
        openIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        int pendingFlags = PendingIntent.FLAG_IMMUTABLE;
        // CLEAR_TOP with SINGLE_TOP brings an existing PlayerActivity to the front rather than
        // stacking a new copy.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, openIntent, pendingFlags
        );

        // Also used as the delete intent below, so swiping the notification away acts like tapping
        // Close.
        PendingIntent closeIntent = PendingIntent.getService(
                this,
                1,
                new Intent(this, BackgroundPlayerService.class).setAction("CLOSE_SERVICE"),
                PendingIntent.FLAG_IMMUTABLE
        );

        PendingIntent playIntent = PendingIntent.getService(
                this,
                2,
                new Intent(this, BackgroundPlayerService.class).setAction("PLAY_ACTION"),
                PendingIntent.FLAG_IMMUTABLE
        );

        PendingIntent nextIntent = PendingIntent.getService(
                this,
                3,
                new Intent(this, BackgroundPlayerService.class).setAction("NEXT_ACTION"),
                PendingIntent.FLAG_IMMUTABLE
        );

        PendingIntent prevIntent = PendingIntent.getService(
                this,
                4,
                new Intent(this, BackgroundPlayerService.class).setAction("PREVIOUS_ACTION"),
                PendingIntent.FLAG_IMMUTABLE
        );

        MediaItem mediaItem = player.getCurrentMediaItem();
        CharSequence title = (mediaItem != null && mediaItem.mediaMetadata != null)
                ? mediaItem.mediaMetadata.title : null;
        if (title == null || title.length() == 0) {
            MediaItem currentItem = player.getCurrentMediaItem();
            String path = (currentItem != null && currentItem.localConfiguration != null && currentItem.localConfiguration.uri != null)
                    ? currentItem.localConfiguration.uri.getPath() : null;
            if (path != null) {
                title = new File(path).getName();
            }
            if (title == null || title.length() == 0) {
                title = "Background Video";
            }
        }

        boolean isPlaying = player.isPlaying();

        // The icon reflects the state at build time only, so the notification shows the current
        // state only because onStartCommand and updateNotification rebuild it.
        int playPauseIcon = isPlaying
                ? R.drawable.ic_pause_24dp
                : R.drawable.ic_play_arrow_24dp;

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, this.channelId);
        } else {
            builder = new Notification.Builder(this);
        }

        Bitmap resolvedIcon = (artwork != null)
                ? artwork
                : BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_foreground);

        // The notification can be swiped away only while paused, because setOngoing follows
        // isPlaying.
        builder.setContentTitle(title.toString())
                .setSmallIcon(R.drawable.music_notification)
                .setLargeIcon(resolvedIcon)
                .setContentIntent(contentIntent)
                .setDeleteIntent(closeIntent)
                .setAutoCancel(false)
                .setOngoing(isPlaying);

        // Action indices follow the order they are added: Previous 0, Play/Pause 1, Next 2, Close
        // 3.
        builder.addAction(
                new Notification.Action.Builder(
                        R.drawable.ic_skip_previous,
                        "Previous",
                        prevIntent
                ).build()
        );

        builder.addAction(
                new Notification.Action.Builder(
                        playPauseIcon,
                        "Play/Pause",
                        playIntent
                ).build()
        );

        builder.addAction(
                new Notification.Action.Builder(
                        R.drawable.ic_skip_next,
                        "Next",
                        nextIntent
                ).build()
        );

        // Close is index 3, which falls outside the compact view's 0, 1, 2, so it appears only in
        // the expanded notification.
        builder.addAction(
                new Notification.Action.Builder(
                        R.drawable.close_ic,
                        "Close",
                        closeIntent
                ).build()
        );
        /* Media style */
        builder.setStyle(
                new Notification.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2)
        );

        return builder.build();
    }

    /**
     * A new non-null path is recorded and sent to the background TaskRunnable, and this call then
     * posts nothing. A repeated path or a null path posts straight away with whatever largeIcon
     * holds. Intrinsics.areEqual compares the two paths and accepts nulls.
     */
    public final void updateNotification() {
        ExoPlayer player = PlayerActivity.player;
        if (player != null) {
            MediaItem mediaItem = player.getCurrentMediaItem();
            String currentPath = (mediaItem != null && mediaItem.localConfiguration != null && mediaItem.localConfiguration.uri != null)
                    ? mediaItem.localConfiguration.uri.getPath() : null;

            if (!Intrinsics.areEqual(currentPath, lastArtPath) && currentPath != null) {
                lastArtPath = currentPath;
                new Thread(
                        new TaskRunnable(
                                currentPath,
                                9,
                                this
                        )
                ).start();
                return;
            }

            Notification notification = buildNotification(largeIcon);
            Object notificationService = getSystemService(NOTIFICATION_SERVICE);
            NotificationManager mgr = (NotificationManager) notificationService;

            // buildNotification reads PlayerActivity.player again, so it can still return null
            // here.
            if (notification != null) {
                mgr.notify(notificationId, notification);
            }
        }
    }

    @Override
    public final IBinder onBind(Intent p0) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public final void onDestroy() {
        activeCount--;
        ExoPlayer player = PlayerActivity.player;
        if (player != null) {
            player.removeListener(this.playerListener);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        /* Create notification channel for API 26+ */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every start command; creating a channel whose id already exists does not
            // recreate it. IMPORTANCE_LOW posts without sound.
            NotificationChannel channel =
                    new NotificationChannel(
                            channelId,
                            "Video Player Service",
                            NotificationManager.IMPORTANCE_LOW
                    );

            channel.setDescription("Foreground service for video playback");
            getSystemService(NotificationManager.class)
                    .createNotificationChannel(channel);
        }

        ExoPlayer player = PlayerActivity.player;
        // Calls startForeground with a placeholder before stopping, so that a foreground start
        // request is still answered when there is nothing to play.
        if (player == null) {
            startForegroundNotification();
            stopSelf();
            return START_NOT_STICKY;
        }

        // Each button tap is a new start command, so the listener is removed before it is added to
        // avoid registering it twice.
        player.removeListener(playerListener);
        player.addListener(playerListener);

        // 1) Handle action intents (NEXT/PREV/PLAY_PAUSE/CLOSE)
        String action = (intent != null) ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "PLAY_ACTION":
                    // While buffering, isPlaying is false, so a tap at that moment sets
                    // playWhenReady to true again instead of pausing.
                    if (player.isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    break;

                // Pauses, clears PlayerActivity.backgroundPlay, removes the notification and
                // stops. It returns before the rebuild below so the notification is not posted
                // again.
                case "CLOSE_SERVICE":
                    player.setPlayWhenReady(false);
                    PlayerActivity.backgroundPlay = false;
                    stopForeground(true);
                    stopSelf();
                    return START_NOT_STICKY;

                case "PREVIOUS_ACTION":
                    // On the first item the tap does nothing; it does not wrap around to the last
                    // item.
                    if (player.hasPreviousMediaItem()) {
                        player.seekToPreviousMediaItem();
                    }
                    break;

                case "NEXT_ACTION":
                    if (player.hasNextMediaItem()) {
                        player.seekToNextMediaItem();
                    }
                    break;

                // An unknown or missing action only rebuilds and re-posts the notification.
                default:
                    break;
            }
        }

        // 2) ALWAYS rebuild the notification
        Notification notification = buildNotification(largeIcon);

        if (notification == null) {
            startForegroundNotification();
            return START_NOT_STICKY;
        }

        // 3) Start / update foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29+ this type must match the foregroundServiceType declared for the service
            // in the manifest.
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(notificationId, notification);
        }

        // 4) Load album art if needed (async)
        updateNotification();

        // The system does not recreate the service after killing its process.
        return START_NOT_STICKY;
    }

    /**
     * Posts a title-only notification with no actions. On API 29+ it first tries the media
     * playback type and, if that throws, retries without a type. A second failure is only printed,
     * so the caller carries on.
     */
    public final void startForegroundNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }

        Notification notification = builder
                .setContentTitle("Player Service")
                .setSmallIcon(R.drawable.music_notification)
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } catch (Exception e) {
                try {
                    this.startForeground(notificationId, notification);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            startForeground(notificationId, notification);
        }
    }
}
