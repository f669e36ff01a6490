package unnamed;

/**
 * Marker subtype of ListenableFuture; it declares no members of its own.
 */
public interface Future2 extends com.google.common.util.concurrent.ListenableFuture {
}
