/*
 * Builds one RemoteViews from the shared MediaPlaybackTask's current song and playing state, then
 * applies it to every widget id the system passes in. The three buttons get pending intents from
 * MusicNotificationManager.pendingAction, keyed by an action string, and the whole layout gets
 * pendingLaunch. Nothing is cached between calls, so each update reads the task again.
 */
package com.fenlavex.player.audioplayer;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import unnamed.MediaPlaybackTask;

/**
 * The home-screen music widget: the playing song's title, previous / play-pause / next (handed to
 * PlayerService as PREV_GO, PLAY_PAUSE_GO, NEXT_GO) and a tap that opens the music screen. While
 * music plays, PlayerService keeps it current.
 */
public final class PlayerWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        MediaPlaybackTask task = MediaPlaybackTask.getInstance();
        Music music = task.currentSong;
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.player_widget_layout);
        // A missing song and a song with a null title both end up showing the placeholder string.
        String title = music != null ? music.getTitle() : null;
        views.setTextViewText(R.id.widget_title, title != null ? title : context.getString(R.string.widget_title_placeholder));
        // The icon shows what a tap would do: pause while playing, play otherwise.
        views.setImageViewResource(R.id.widget_play_pause, task.isPlaying() ? R.drawable.ic_pause_widget : R.drawable.ic_play_widget);
        views.setOnClickPendingIntent(R.id.widget_prev, MusicNotificationManager.pendingAction(context, "PREV_GO"));
        views.setOnClickPendingIntent(R.id.widget_play_pause, MusicNotificationManager.pendingAction(context, "PLAY_PAUSE_GO"));
        views.setOnClickPendingIntent(R.id.widget_next, MusicNotificationManager.pendingAction(context, "NEXT_GO"));
        views.setOnClickPendingIntent(R.id.widget_layout, MusicNotificationManager.pendingLaunch(context));
        // The same views object is applied to all ids, so every placed widget shows identical
        // content.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
