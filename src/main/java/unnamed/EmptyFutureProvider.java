/*
 * Returns the same CompletedFutures.nullFuture field on every run call.
 */
package unnamed;

public final class EmptyFutureProvider implements FutureSupplier {
    @Override
    public final SessionFuture run() {
        return CompletedFutures.nullFuture;
    }
}
