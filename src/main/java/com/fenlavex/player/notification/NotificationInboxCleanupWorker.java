/*
 * A WorkManager coroutine worker that prunes expired entries from the notification inbox using the
 * application context, then reports success.
 */
package com.fenlavex.player.notification;

import android.content.Context;

import kotlin.coroutines.Continuation;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import unnamed.NotificationInbox;

/**
 * Background worker that cleans up the notification inbox.
 */
public final class NotificationInboxCleanupWorker extends CoroutineWorker {
    public NotificationInboxCleanupWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Object doWork(Continuation continuation) {
        Context applicationContext = getApplicationContext();
        NotificationInbox.pruneExpired(applicationContext);
        // Success is returned every time; an exception thrown by pruneExpired is not caught here.
        return ListenableWorker.Result.success();
    }
}
