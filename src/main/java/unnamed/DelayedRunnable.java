/*
 * Wraps a Runnable as a DelayedTask due at an absolute nanosecond time; running it just delegates,
 * and toString appends the wrapped task.
 */
package unnamed;

public final class DelayedRunnable extends DelayedTask {
    public final Runnable task;

    public DelayedRunnable(Runnable task, long runAtNanos) {
        super(runAtNanos);
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(task).toString();
    }
}
