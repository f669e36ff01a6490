/*
 * Static helpers connect views to the platform back-invoked dispatcher. findDispatcher looks a
 * dispatcher up from a view, and createCallback wraps a non-null Runnable. The register and
 * unregister helpers take plain Objects and cast them, so callers must pass a real dispatcher and
 * callback.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher findDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable onBackInvoked) {
        Objects.requireNonNull(onBackInvoked);
        return onBackInvoked::run;
    }

    /**
     * Every registration uses the same fixed priority; a wrong argument type fails with
     * ClassCastException.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
