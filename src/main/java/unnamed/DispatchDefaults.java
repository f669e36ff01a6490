/*
 * Empty coroutine context singleton. Adding a context yields that context, lookups return null,
 * removing a key returns this, and folding returns the initial value untouched. DataStoreWrapper
 * passes it to its blocking calls.
 */
package unnamed;

import java.io.Serializable;

public final class DispatchDefaults implements Settings2, Serializable {

    public static final DispatchDefaults instance = new DispatchDefaults();
    @Override
    public final Settings2 plus(Settings2 context) {
        context.getClass();
        return context;
    }

    @Override
    public final Element get(Key key) {
        key.getClass();
        return null;
    }

    @Override
    public final Settings2 minusKey(Key key) {
        key.getClass();
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return initial;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }


}
