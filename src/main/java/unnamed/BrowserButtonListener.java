/*
 * One click handler for several browser page buttons, with the action chosen by kind. Every action
 * first checks that the page fragment is still attached, because each needs its activity. Tab
 * actions go to the screen's BrowserHostFragment, and the menu button goes to whichever activity
 * hosts the page. The shorts retry hides the offline screen and reloads the page's last web
 * address.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.stbrowser.BrowserActivity;
import com.fenlavex.player.stdownloader.DownloaderActivity;

/**
 * Buttons of a browser page: 0 tab list, 1 overflow menu, 2 back, 3 shorts back (leaves the
 * screen), 4 reload, 5 retry of the shorts offline screen, 6 a tab picked in the tab list.
 */
public final class BrowserButtonListener implements View.OnClickListener {
    public final BrowserFragment fragment;
    public final int kind;
    public final AlertDialog dialog;

    public BrowserButtonListener(BrowserFragment fragment, int kind) {
        this(fragment, kind, null);
    }

    public BrowserButtonListener(BrowserFragment fragment, int kind, AlertDialog dialog) {
        this.fragment = fragment;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BrowserFragment fragment = this.fragment;
        // A click that arrives after the fragment was removed would make requireActivity throw, so
        // it is dropped.
        if (!fragment.isAdded()) {
            return;
        }
        FragmentActivity activity = fragment.requireActivity();
        switch (kind) {
            case 0:
                BrowserHostFragment.of(activity).showTabs();
                break;
            case 1:
                // Only these two host activities are handled; any other host throws
                // ClassCastException at the cast.
                if (activity instanceof BrowserActivity) {
                    ((BrowserActivity) activity).showMainMenu();
                } else {
                    ((DownloaderActivity) activity).showInfoMenu();
                }
                break;
            case 2:
                // Goes through the dispatcher, so back callbacks registered with it get their turn
                // before the default handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3:
                activity.finish();
                break;
            case 4:
                if (fragment.webView != null) {
                    fragment.webView.reload();
                }
                break;
            case 5:
                // The offline screen goes away and the shorts page is asked for again.
                fragment.shortsOffline = false;
                if (fragment.shortsOfflineOverlay != null) {
                    fragment.shortsOfflineOverlay.setVisibility(View.GONE);
                }
                fragment.setLoadingVisible(true);
                // The failed page was replaced by about:blank, so only a web address is retried.
                String url = fragment.currentUrl;
                // Example: a currentUrl of null or "about:blank" fails the http check, and the
                // shorts start page is loaded instead; https addresses pass because they start
                // with "http".
                if (url == null || !url.startsWith("http")) {
                    url = "https://m.youtube.com/shorts/";
                }
                if (fragment.webView != null) {
                    fragment.webView.loadUrl(url);
                }
                break;
            default:
                // Kind 6 and any other value: the tapped tab becomes current and the tab list
                // closes. dialog is null for buttons built without one.
                BrowserHostFragment.of(activity).switchTo(fragment);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
