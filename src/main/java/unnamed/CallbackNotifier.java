/*
 * Delivers one final outcome of a network request to the user's callback. Kind 0 reports
 * cancellation and any other kind reports success, each with the stored response info. In both
 * paths an exception from the callback goes to the request instead of escaping. The adapter is
 * then finished and the engine's active-request counter is decremented.
 */
package unnamed;

import org.chromium.net.UrlResponseInfo;

public final class CallbackNotifier implements Runnable {
    public final CronetCallbackAdapter callback;
    public final UrlResponseInfo responseInfo;
    public final int kind;

    public CallbackNotifier(CronetCallbackAdapter callback, UrlResponseInfo responseInfo, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.responseInfo = responseInfo;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TrafficLogger request = callback.request;
                try {
                    callback.userCallback.onCanceled(request, responseInfo);
                } catch (Exception e) {
                    request.onCallbackException("onCanceled", e);
                }
                callback.finish();
                // The counter is decremented only after finish, and on both paths.
                request.engine.activeRequests.decrementAndGet();
                return;
            }
            default: {
                TrafficLogger request = callback.request;
                try {
                    callback.userCallback.onSucceeded(request, responseInfo);
                } catch (Exception e) {
                    request.onCallbackException("onSucceded", e);
                }
                callback.finish();
                request.engine.activeRequests.decrementAndGet();
            }
        }
    }
}
