/*
 * ScheduledExecutorService decorator: each schedule call wraps the work in a CallableTask or
 * RunnableTask, schedules that wrapper on the delegate with the timing unchanged, and returns a
 * ScheduledFutureWrapper pairing the task with the delegate's future. The delegate is also handed
 * to the PrefetchListener superclass.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends PrefetchListener implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ScheduledExecutorWrapper(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit unit) {
        // Executors.callable turns the Runnable into a Callable yielding null, so both one-shot
        // overloads share CallableTask.
        CallableTask task = new CallableTask(Executors.callable(runnable, null));
        ScheduledFuture future = this.delegate.schedule(task, delay, unit);
        return new ScheduledFutureWrapper(task, future);
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        CallableTask task = new CallableTask(callable);
        ScheduledFuture future = this.delegate.schedule(task, delay, unit);
        return new ScheduledFutureWrapper(task, future);
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        RunnableTask task = new RunnableTask(runnable);
        ScheduledFuture future = this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit);
        // Fixed-rate and fixed-delay runs keep their own delegate methods, so the delegate still
        // decides how periods are spaced.
        return new ScheduledFutureWrapper(task, future);
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        RunnableTask task = new RunnableTask(runnable);
        ScheduledFuture future = this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit);
        return new ScheduledFutureWrapper(task, future);
    }
}
