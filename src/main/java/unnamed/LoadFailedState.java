/*
 * An ad state holding only the earliest time the next load may be sent.
 */
package unnamed;

/** The last load failed; no new load is sent before retryAt (epoch millis). */
public final class LoadFailedState implements AdState {
    public final long retryAt;

    public LoadFailedState(long retryAt) {
        this.retryAt = retryAt;
    }
}
