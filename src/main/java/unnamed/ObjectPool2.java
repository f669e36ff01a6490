/*
 * Pool contract: acquire takes a coroutine Continuation, and release hands an object back.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ObjectPool2 {
    Object acquire(Continuation continuation);

    void release(Object obj);
}
