/*
 * Passes each received broadcast to the shared MediaPlaybackTask instance, and drops it when that
 * task is not ready.
 */
package com.fenlavex.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MediaPlaybackTask;

public final class MediaButtonReceiver extends BroadcastReceiver {
    public MediaButtonReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getClass rejects null arguments with NullPointerException.
        context.getClass();
        intent.getClass();
        MediaPlaybackTask task = MediaPlaybackTask.Companion.getInstance();
        if (task.isReady()) {
            task.handleIntent(intent);
        }

    }
}
