package com.fenlavex.player.recyclebin;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import unnamed.Continuation;
import unnamed.RecycleBin;
import unnamed.RecycleBinState;
import unnamed.WorkResult;

/**
 * Background job that removes recycle bin entries past their retention period.
 */
public final class RecycleBinCleanupWorker extends CoroutineWorker {
    public RecycleBinCleanupWorker(Context context, WorkerParameters workerParams) {
        context.getClass();
        workerParams.getClass();
        super(context, workerParams);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        // Loads RecycleBin's static state before the cleanup runs
        RecycleBinState state = RecycleBin.state;
        Context context = this.getApplicationContext();
        context.getClass();
        RecycleBin.purgeExpired(context);
        // Returns success even when nothing was purged.
        return new WorkResult();
    }
}
