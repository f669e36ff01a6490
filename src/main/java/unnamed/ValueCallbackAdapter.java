/*
 * Adapts WebView ValueCallback results for other handlers, chosen by a kind code. Kinds 0 to 3
 * treat the payload as a PrerenderOperationCallback and the value as a Void or a Throwable. Of
 * those, only kind 1 passes a PrerenderException wrapping the throwable to onError. Any other kind
 * treats the payload as a TaskRunnable4 whose target is a BrowserFragment and the value as a
 * string result. It forwards that result and reposts the runnable every 300 ms while the page
 * stays eligible.
 */
package unnamed;

import android.webkit.ValueCallback;

import androidx.webkit.PrerenderException;
import androidx.webkit.PrerenderOperationCallback;

public final class ValueCallbackAdapter implements ValueCallback {
    public final int kind;
    public final Object payload;

    public ValueCallbackAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                PrerenderOperationCallback callback = (PrerenderOperationCallback) this.payload;
                Void result = (Void) obj;
                // getClass is called only for its side effect: it throws NullPointerException when
                // the payload is null.
                callback.getClass();
                break;
            case 1:
                PrerenderOperationCallback callback2 = (PrerenderOperationCallback) this.payload;
                callback2.onError(new PrerenderException("Prerender operation failed", (Throwable) obj));
                callback2.getClass();
                break;
            case 2:
                PrerenderOperationCallback callback3 = (PrerenderOperationCallback) this.payload;
                Void result2 = (Void) obj;
                callback3.getClass();
                break;
            case 3:
                PrerenderOperationCallback callback4 = (PrerenderOperationCallback) this.payload;
                new PrerenderException("Prerender operation failed", (Throwable) obj);
                callback4.getClass();
                break;
            default:
                TaskRunnable4 taskRunnable4 = (TaskRunnable4) this.payload;
                String str = (String) obj;
                BrowserFragment browserFragment = (BrowserFragment) taskRunnable4.target;
                // Nothing is done unless the fragment is added and isShortsMode is set.
                if (browserFragment.isAdded() && browserFragment.isShortsMode) {
                    if (str != null) {
                        // Quotes are stripped and whitespace is trimmed, so the value "\"paused\"
                        // " reaches onPlaybackState as paused. A null value skips that call, but
                        // polling still continues.
                        browserFragment.onPlaybackState(str.replace("\"", "").trim());
                    }
                    // Keep polling while the page is still shown and active
                    if (browserFragment.isShortsMode && browserFragment.isAdded() && browserFragment.webView != null && !browserFragment.isOfflineOverlayVisible()) {
                        // The same TaskRunnable4 is reposted, so each result leads to one more run
                        // 300 ms later. Polling stops as soon as any of the checked conditions
                        // fails.
                        browserFragment.mainHandler.postDelayed(taskRunnable4, 300L);
                        break;
                    }
                }
                break;
        }
    }
}
