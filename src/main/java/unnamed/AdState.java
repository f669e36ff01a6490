package unnamed;

/** Where a placement's native ad stands: idle, loading, loaded or failed (with a retry time). */
public interface AdState {
}
