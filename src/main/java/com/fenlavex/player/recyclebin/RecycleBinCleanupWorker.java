/*
 * Background job that runs RecycleBin.purgeExpired on the application context and reports success
 * once that call returns.
 */
package com.fenlavex.player.recyclebin;

import android.content.Context;

import kotlin.coroutines.Continuation;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import unnamed.RecycleBin;

public final class RecycleBinCleanupWorker extends CoroutineWorker {
    public RecycleBinCleanupWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        Context context = this.getApplicationContext();
        context.getClass();
        RecycleBin.purgeExpired(context);
        return ListenableWorker.Result.success();
    }
}
