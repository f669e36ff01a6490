/*
 * Carries a callback and its error into a Runnable, so the error can be posted to a handler and
 * delivered there.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands a load error (kind 0: a native ad's) to its failure callback on the main thread. */
public final class AdFailureRunnable implements Runnable {
    public final Function1 callback;
    public final Object error;
    public final int kind;

    public AdFailureRunnable(Function1 callback, Object error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The error reaches the callback unchanged; kind does not change what run does.
        callback.invoke(error);
    }
}
