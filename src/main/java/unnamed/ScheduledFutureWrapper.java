/*
 * Combines a FutureBase, which supplies completion state, results, listeners and delegate(), with
 * a ScheduledFuture, which supplies delay and ordering. Cancelling goes through the FutureBase
 * first and reaches the scheduled task only when that succeeds.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledFutureWrapper extends DelegatingWrapper implements ScheduledFuture,
        SessionFuture, Future {

    public final FutureBase future;
    public final ScheduledFuture scheduledFuture;

    public ScheduledFutureWrapper(FutureBase future, ScheduledFuture scheduledFuture) {
        super(6);
        this.future = future;
        this.scheduledFuture = scheduledFuture;
    }

    public final boolean cancelFuture(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The scheduled future is cancelled only when cancelFuture returned true and is otherwise
        // left untouched; the returned flag is always the wrapped future's.
        boolean cancelled = cancelFuture(mayInterruptIfRunning);
        if (cancelled) {
            this.scheduledFuture.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.scheduledFuture.getDelay(unit);
    }

    @Override
    public final int compareTo(Object other) {
        // Ordering comes from the scheduled future alone; other must be a Delayed or the cast
        // throws ClassCastException.
        return this.scheduledFuture.compareTo((Delayed) other);
    }

    @Override
    public final Object delegate() {
        return this.future;
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    /**
     * Results and waiting come from the wrapped future, not from the scheduled task.
     */
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException,
            TimeoutException {
        return this.future.get(j, timeUnit);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.future.addListener(listener, executor);
    }
}
