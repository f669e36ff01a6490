/*
 * Wraps a loaded ad and its callback as a Runnable, so the ad can be posted to a handler and
 * delivered there.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands a loaded ad (kind 2: a native ad) to its callback on the main thread. */
public final class AdLoadedRunnable implements Runnable {
    public final Function1 callback;
    public final int kind;
    public final Object ad;

    public AdLoadedRunnable(Function1 callback, int kind, Object ad) {
        this.callback = callback;
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public void run() {
        // Passes the ad unchanged; kind does not change what run does.
        callback.invoke(ad);
    }
}
