/*
 * Declares a create method that returns a Guava ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultProvider {
    ListenableFuture create();
}
