/*
 * Watches a WebView owned by a BrowserFragment. Navigation to a blocked URL is refused with a
 * toast, both when a link is followed and when a page starts. Non-http links are handed to an
 * outside app through ACTION_VIEW, and the URL box is updated as resources load. In shorts mode,
 * the layout and script are reapplied when a page finishes and again 800 ms later through
 * ProDialogTask, which calls back into runTask. Load errors in shorts mode show an offline overlay
 * instead of the default handling.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

// Keeps the URL box in sync and blocks sites that the settings forbid
public final class BlockingWebViewClient extends WebViewClient implements ProDialogTask.Owner {
    public final BrowserFragment fragment;
    /**
     * Last page URL written to the URL box; it starts as the WebView's URL, so fragment.webView
     * must already exist when this client is built.
     */
    public String lastUrl;

    public BlockingWebViewClient(BrowserFragment fragment) {
        this.fragment = fragment;
        this.lastUrl = fragment.webView.getUrl();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        String currentUrl = view.getUrl();
        // onLoadResource fires for every subresource, so the box is touched only when the page URL
        // changes, and setText runs only if the text differs.
        if (currentUrl != null && !currentUrl.equals(lastUrl)) {
            if (!fragment.urlBox.getText().toString().equals(fragment.webView.getUrl())) {
                fragment.urlBox.setText(fragment.webView.getUrl());
            }
            lastUrl = currentUrl;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();

        if (fragment.isUrlBlocked(url)) {
            Toast.makeText(fragment.getContext(), "This site is blocked by your settings", Toast.LENGTH_LONG).show();
            return true;
        }

        // Any URL beginning with http, which includes https, stays in the WebView by returning
        // false.
        if (url.startsWith("http")) {
            return false;
        }

        // Other schemes go to an outside app; if no app takes it the exception is swallowed, and
        // returning true still cancels the load in the WebView.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {}
        return true;
    }

    /**
     * Older string-based callback with the same three rules as the request-based overload above.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (fragment.isUrlBlocked(url)) {
            Toast.makeText(fragment.getContext(), "This site is blocked by your settings", Toast.LENGTH_LONG).show();
            return true;
        }

        if (url.startsWith("http")) {
            return false;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {}
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Second check for blocked pages that start without passing through
        // shouldOverrideUrlLoading; it steps back one page, or shows about:blank when there is no
        // history.
        if (fragment.isUrlBlocked(url)) {
            view.stopLoading();
            Toast.makeText(fragment.getContext(), "This site is blocked by your settings", Toast.LENGTH_LONG).show();
            if (view.canGoBack()) {
                view.goBack();
            } else {
                view.loadUrl("about:blank");
            }
            return;
        }

        // Posted to the main looper rather than run inline, so it runs after this callback
        // returns.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 12, url));

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (fragment.loadingProgress != null) fragment.loadingProgress.setVisibility(View.GONE);

        // Reapply shorts mode once the page has loaded
        if (fragment.isShortsMode) {
            fragment.enterShortsMode();
            fragment.injectShortsScript();
            // The delayed second pass arrives in runTask below.
            view.postDelayed(new ProDialogTask(12, this), 800);
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (fragment.isShortsMode) {
            fragment.showOfflineOverlay();
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a main-frame failure shows the overlay; failed subresources fall through to the
        // default handling.
        if (fragment.isShortsMode && request != null && request.isForMainFrame()) {
            fragment.showOfflineOverlay();
            return;
        }
        super.onReceivedError(view, request, error);
    }

    /** ProDialogTask 12: the page may rebuild its player late, so layout and script are applied again. */
    @Override
    public void runTask(int kind) {
        // isAdded stops the delayed pass from touching a fragment that has since been detached.
        if (fragment.isAdded() && fragment.isShortsMode) {
            fragment.enterShortsMode();
            fragment.injectShortsScript();
        }
    }
}
