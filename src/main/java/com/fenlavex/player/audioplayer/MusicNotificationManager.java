/*
 * Builds and reposts PlayerService's media notification. The constructor makes sure the
 * low-importance channel exists. buildNotification reads the current song and the two user-chosen
 * actions, builds five actions whose PendingIntents send action strings back to PlayerService, and
 * keeps the builder. updateNotification reposts from that builder and builds it first if needed.
 * The play/pause and favourite icons come from MediaPlaybackTask's state at build time, so the
 * notification has to be rebuilt to change them.
 */
package com.fenlavex.player.audioplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.audioplayer.model.NotificationAction;
import com.strstudioapps.player.stplayer.R;

import unnamed.MediaPlaybackTask;
import unnamed.SettingsStore;

/**
 * The playback notification of PlayerService: title and artist of the playing song, previous /
 * play-pause / next, and the two buttons chosen in the music settings (NotificationAction), in a
 * media style linked to the service's session.
 */
public final class MusicNotificationManager {
    public static final String CHANNEL_ID = "MUSIC_PLAYBACK_CHANNEL";

    private final PlayerService service;
    public NotificationCompat.Builder notificationBuilder;

    public MusicNotificationManager(PlayerService service) {
        this.service = service;
        // Channels exist only from API 26. The lookup avoids creating the channel again each time
        // a manager is made.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = service.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        service.getString(R.string.music_playback_channel), NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /** A PendingIntent that hands the action (PREV_GO, PLAY_PAUSE_GO, NEXT_GO...) to PlayerService. */
    public static PendingIntent pendingAction(Context context, String action) {
        Intent intent = new Intent(context, PlayerService.class).setAction(action);
        // The action's hash is the request code, so each action gets its own PendingIntent entry.
        // Two actions whose hashes collide are still told apart, because their intents carry
        // different actions.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // From the widget the service may not run yet: it is started in the foreground.
        return Build.VERSION.SDK_INT >= 26
                ? PendingIntent.getForegroundService(context, action.hashCode(), intent, flags)
                : PendingIntent.getService(context, action.hashCode(), intent, flags);
    }

    /** A PendingIntent that opens the music screen. */
    public static PendingIntent pendingLaunch(Context context) {
        Intent intent = new Intent(context, MusicPlayerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and a fixed intent mean every notification shares one launch
        // PendingIntent. CLEAR_TOP brings back an existing music screen by clearing what sits
        // above it.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public NotificationCompat.Action createAction(String action) {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        int icon;
        // An action name not listed here falls back to the close icon, but the button still sends
        // its own string to the service.
        switch (action) {
            case "PREV_GO":
                icon = R.drawable.ic_skip_previous;
                break;
            case "PLAY_PAUSE_GO":
                // The icon is fixed when the action is built, so it shows the playing state of
                // that moment only.
                icon = task.isPlaying() ? R.drawable.ic_pause_24dp : R.drawable.ic_play_arrow_24dp;
                break;
            case "NEXT_GO":
                icon = R.drawable.ic_skip_next;
                break;
            case "REPEAT_GO":
                icon = R.drawable.ic_repeat;
                break;
            case "FAVORITE_GO":
                icon = task.isFavorite() ? R.drawable.ic_favorite : R.drawable.ic_favorite_empty;
                break;
            default:
                icon = R.drawable.close_ic;
                break;
        }
        return new NotificationCompat.Action.Builder(icon, action, pendingAction(service, action)).build();
    }

    public Notification buildNotification() {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        Music song = task.currentSong;
        // The two chosen actions sit at positions 0 and 4, around previous, play/pause and next.
        // The compact view's indices 1, 2 and 3 therefore always show those three.
        NotificationAction actions = SettingsStore.lruCache.get(service).getNotificationActions();
        // The builder is kept so updateNotification can repost it. Title, text and icons change
        // only when this method runs again.
        notificationBuilder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.music_notification)
                .setContentTitle(song != null ? song.getTitle() : service.getString(R.string.music_nothing_playing))
                .setContentText(song != null ? song.getArtist() : null)
                .setContentIntent(pendingLaunch(service))
                .setDeleteIntent(pendingAction(service, "CLOSE_GO"))
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(createAction(actions.getFirst()))
                .addAction(createAction("PREV_GO"))
                .addAction(createAction("PLAY_PAUSE_GO"))
                .addAction(createAction("NEXT_GO"))
                .addAction(createAction(actions.getSecond()))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(service.sessionController.getSessionToken())
                        .setShowActionsInCompactView(1, 2, 3));
        return notificationBuilder.build();
    }

    /** Shows the notification again with the builder as it is now. */
    public void updateNotification() {
        // Building first covers a call made before any buildNotification, so notify never reads a
        // null builder.
        if (notificationBuilder == null) {
            buildNotification();
        }
        try {
            // Uses the same id that startForeground used, so this replaces the foreground
            // notification instead of adding a second one.
            NotificationManagerCompat.from(service).notify(PlayerService.NOTIFICATION_ID, notificationBuilder.build());
        } catch (SecurityException e) {
            // Notifications not allowed: playback goes on without it.
            e.printStackTrace();
        }
    }
}
