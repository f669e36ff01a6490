/*
 * Singleton job that is permanently active and cannot be cancelled. cancel does nothing,
 * isCancelled is false, start reports false, and every completion or child registration returns
 * NoOpHandle.INSTANCE without storing the handler. Joining and asking for a cancellation cause
 * both throw, because this job never completes.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends BaseJob implements CronetRequestHolder {

    public static final NonCancellableJob instance = new NonCancellableJob(Logger3.jobKey);
    @Override
    public final DisposeHandle invokeOnCompletion(AdCallback2 handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final Object awaitJoin(Continuation2 continuation) {
        // Throws rather than suspending forever, since there is no completion to wait for.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final DisposeHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, FragmentActionHandler handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final ChildLink attachChild(ChildJob child) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        // False means start changed nothing, since the job is active from construction.
        return false;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    public NonCancellableJob(Key key) {
        super(key);
    }
}
