package unnamed;

/** Runs work after a delay. */
public interface TimedScheduler {
    public void scheduleAt(long timeMillis, PendingContinuation block);

    /**
     * Unlike scheduleAt, this returns a handle for cancelling the block.
     */
    public CancelHandle scheduleRunnable(long timeMillis, Runnable block, ExecutionContext context);
}
