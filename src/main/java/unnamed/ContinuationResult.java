/*
 * A Continuation whose resumeWith only stores the result and drops the continuation reference; its
 * context is always DispatchDefaults.INSTANCE.
 */
package unnamed;

public final class ContinuationResult implements Continuation {
    public Block block;
    public Continuation continuation;
    public Object result;

    @Override
    public final Settings2 getContext() {
        return DispatchDefaults.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }
}
