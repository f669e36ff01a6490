package unnamed;

/**
 * Marker subtype of SessionFuture; it declares no members of its own.
 */
public interface Future2 extends SessionFuture {
}
