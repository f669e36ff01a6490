/*
 * Runs music playback in the foreground. On creation it registers itself with the
 * MediaPlaybackTask singleton and opens an active media session whose callbacks pass play, pause,
 * skip, seek, stop and button events to that task. It then creates the notification manager. Every
 * start command posts the notification as a foreground one before passing any action to the task.
 * updateMetadata copies the task's current song and state to the session, and onDestroy
 * unregisters the service and releases the session.
 */
package com.fenlavex.player.audioplayer;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.receiver.MediaButtonReceiver;

import unnamed.DispatchTask;
import unnamed.MediaPlaybackTask;

/**
 * The foreground service that keeps music playing with the screen left: the media session (its
 * metadata and playback state, with hardware buttons and the system controls) and the playback
 * notification.
 */
public final class PlayerService extends Service {
    public static final int NOTIFICATION_ID = 101;

    public MediaSessionCompat sessionController;
    private MusicNotificationManager mediaNotification;

    @Override
    public void onCreate() {
        super.onCreate();
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        task.service = this;
        // The media button receiver component lets hardware button presses be routed to this
        // session.
        sessionController = new MediaSessionCompat(this, "PlayerService",
                new ComponentName(this, MediaButtonReceiver.class), null);
        sessionController.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // Returning true marks every button event as handled, so MediaSessionCompat's
                // default dispatch to onPlay, onPause and the others never runs, and the task
                // reads the intent itself.
                MediaPlaybackTask.getInstance().handleIntent(mediaButtonEvent);
                return true;
            }

            @Override
            public void onPlay() {
                MediaPlaybackTask.getInstance().resume();
            }

            @Override
            public void onPause() {
                MediaPlaybackTask.getInstance().pausePlayback();
            }

            @Override
            public void onSkipToNext() {
                MediaPlaybackTask.getInstance().skip(true);
            }

            @Override
            public void onSkipToPrevious() {
                MediaPlaybackTask.getInstance().skip(false);
            }

            @Override
            public void onSeekTo(long pos) {
                MediaPlaybackTask.getInstance().seekTo((int) pos);
            }

            @Override
            public void onStop() {
                MediaPlaybackTask.getInstance().stop();
            }
        });
        // An active session is the one the system sends media buttons to and shows controls for.
        sessionController.setActive(true);
        // Created after the session, because buildNotification reads sessionController's token.
        mediaNotification = new MusicNotificationManager(this);
        // Does nothing until a song is loaded.
        updateMetadata();
    }

    public MusicNotificationManager getMediaNotification() {
        return mediaNotification;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs first on every command. A service started through startForegroundService, as the
        // notification's PendingIntents do from API 26, must call startForeground promptly or the
        // system stops the app.
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 startForeground takes a service type, and media playback is the type
            // passed here.
            startForeground(NOTIFICATION_ID, mediaNotification.buildNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, mediaNotification.buildNotification());
        }
        if (intent != null && intent.getAction() != null) {
            MediaPlaybackTask.getInstance().handleIntent(intent);
        }
        // START_NOT_STICKY means a killed process does not get the service recreated with a null
        // intent.
        return START_NOT_STICKY;
    }

    /** Puts the playing song and the playback state on the media session, and has the home-screen widget show them. */
    public void updateMetadata() {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        Music song = task.currentSong;
        // Without a song nothing is published, and the session keeps its previous metadata.
        if (sessionController == null || song == null) {
            return;
        }
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtist())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.getAlbum())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.getDuration())
                .build();
        task.metadata = metadata;
        sessionController.setMetadata(metadata);
        // Every control the callback handles is advertised. The state is only playing or paused,
        // with the task's position and normal speed.
        sessionController.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_STOP)
                .setState(task.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                        task.getPlayerPosition(), 1.0f)
                .build());
        task.adListener.post(new DispatchTask(0, this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started and never bound, so returning null refuses binding.
        return null;
    }

    @Override
    public void onDestroy() {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        // Cleared only while the field still points here, so a newer service that has already
        // registered keeps its place.
        if (task.service == this) {
            task.service = null;
        }
        task.active = false;
        sessionController.setActive(false);
        // After release the session must not be used, so it comes last.
        sessionController.release();
        super.onDestroy();
    }
}
