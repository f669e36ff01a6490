/*
 * Bridges Cronet upload sink callbacks to executors. An atomic state lets a read or rewind success
 * be accepted only while one is awaited (state 0 or 1), and moves the state to 2. Accepted
 * successes post follow-up work to the callback executor. Read and rewind errors, and rejected
 * serial submissions, go to the subclass's onFailure.
 */
package unnamed;

import android.os.Trace;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.UploadDataSink;

public abstract class UploadSinkBase extends UploadDataSink {
    /**
     * The initial value is 3. The failure messages treat 0 as awaiting a read result and 1 as
     * awaiting a rewind.
     */
    public final AtomicInteger state = new AtomicInteger(3);
    public final SerialExecutor serialExecutor;
    public final Executor callbackExecutor;
    public final RetryGuard guard;
    public ByteBuffer buffer;
    public long limit;
    public long position;
    public int readCount;

    public abstract void onFailure(Exception exc);

    public UploadSinkBase(Executor executor, Executor executor2, RetryGuard retryGuard) {
        this.serialExecutor = new SerialExecutor(this, executor);
        this.callbackExecutor = executor2;
        this.guard = new RetryGuard(1, retryGuard);
   }

    public final void postTraced(UploadRequest runnable, String str) {
        // The section is ended on both paths, so begin and end stay paired even when execute
        // throws. An error while ending is attached as suppressed rather than masking the first.
        TraceLog.beginSection("".concat(str));
        try {
            this.callbackExecutor.execute(new TaskRunnable2(str, 17, runnable));
        } catch (Throwable th) {
            try {
                Trace.endSection();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Trace.endSection();
    }

    public final void executeSerial(ReadTask consumer, String str) {
        try {
            TraceLog.beginSection("".concat(str));
            try {
                this.serialExecutor.execute(new MultiTask(18, this, str, consumer));
            } catch (Throwable th) {
                try {
                    Trace.endSection();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            Trace.endSection();
        } catch (RejectedExecutionException e) {
            onFailure(e);
        }
    }

    @Override // org.chromium.net.UploadDataSink
    public final void onReadError(Exception exc) {
        onFailure(exc);
    }

    @Override // org.chromium.net.UploadDataSink
    public final void onReadSucceeded(boolean z) {
        // compareAndSet lets exactly one caller leave state 0. A duplicate or out-of-order call
        // fails the precondition, with the current state in the message.
        if (this.state.compareAndSet(0, 2)) {
            postTraced(new UploadRequest(((ConcreteUploadSink) this).provider, new ReadSuccessTask(1, this, z), 2), "onReadSucceeded");
            return;
        }
        Preconditions.fail(StringFormat.appendNumber(this.state.get(), "onReadSucceeded() called when not awaiting a read result; in state: "));
    }

    @Override // org.chromium.net.UploadDataSink
    public final void onRewindError(Exception exc) {
        onFailure(exc);
    }

    @Override // org.chromium.net.UploadDataSink
    public final void onRewindSucceeded() {
        // This is the same guard as in onReadSucceeded, but from state 1. An accepted rewind posts
        // the next read.
        if (this.state.compareAndSet(1, 2)) {
            postTraced(new UploadRequest(((ConcreteUploadSink) this).provider, new RewindStartReadTask(this, 0), 2), "startRead");
            return;
        }
        Preconditions.fail(StringFormat.appendNumber(this.state.get(), "onRewindSucceeded() called when not awaiting a rewind; in state: "));
   }
}
