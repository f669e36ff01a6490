/*
 * Treats a future as cancelled exactly when its stored value is the cancellation marker.
 */
package unnamed;

public abstract class AbstractFuture extends FutureBase implements FutureMarker {
    @Override
    public final boolean isCancelled() {
        return value instanceof CancelledValue;
    }
}
