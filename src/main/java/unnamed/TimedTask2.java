/*
 * Base class for Runnable tasks owned by a TaskScheduler. run skips the work once the owner has
 * shut down; otherwise it calls execute and hands any Exception to the owner. The wall-clock and
 * elapsed-realtime start stamps are taken at construction, not when run begins.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public abstract class TimedTask2 implements Runnable {
    public final boolean reportErrors;
    public final long startElapsedMillis;
    public final long startTimeMillis;
    public final TaskScheduler owner;

    public TimedTask2(TaskScheduler owner, boolean reportErrors) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.startTimeMillis = System.currentTimeMillis();
        this.startElapsedMillis = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    public abstract void execute();

    public void onFinish() {
    }

    @Override
    public final void run() {
        TaskScheduler owner = this.owner;
        // After shutdown, only onFinish runs and execute is skipped.
        if (owner.shutdown) {
            onFinish();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // On an Exception, the owner's handleError receives reportErrors as its third argument
            // and then onFinish runs. After a normal execute, run does not call onFinish, and
            // Errors that are not Exceptions propagate uncaught.
            owner.handleError(e, false, this.reportErrors);
            onFinish();
        }
    }
}
