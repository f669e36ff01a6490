/*
 * Forwards WebView prefetch results to a PrefetchResultCallback. onFailure chooses the exception
 * type from errorType: 1 gives a PrefetchNetworkException and any other value a PrefetchException,
 * both built from the message. Every path casts the stored callback to NoopCallback, so a callback
 * of another type throws ClassCastException and a null one throws NullPointerException.
 */
package unnamed;

import androidx.webkit.PrefetchException;
import androidx.webkit.PrefetchNetworkException;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;

public final class PrefetchCallbackAdapter implements PrefetchOperationCallbackBoundaryInterface {

    public final PrefetchResultCallback callback;

    public PrefetchCallbackAdapter(PrefetchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(int errorType, String message, int code) {
        if (errorType == 1) {
            new PrefetchNetworkException(message);
            ((NoopCallback) callback).getClass();
            return;
        }
        new PrefetchException(message);
        ((NoopCallback) callback).getClass();
    }

    @Override
    public final void onSuccess() {
        ((NoopCallback) callback).getClass();
    }
}
