/*
 * ContinuationBase that never reports cancellation and, on any failure, calls dispose on its y01
 * subscriber, ignoring the error.
 */
package unnamed;

public final class z01 extends ContinuationBase {
    public final y01 subscriber;

    public z01(y01 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void onFailure(Throwable error) {
        subscriber.dispose();
    }
}
