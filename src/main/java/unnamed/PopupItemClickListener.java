/*
 * Each popup row gets its own instance holding the item number and the url under the press.
 * onClick closes the popup, then acts through the hosting BrowserFragment's activity: new tabs go
 * through BrowserHostFragment, downloads through the fragment, and copying and sharing through
 * system services.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;


/**
 * Items of the long-press popup on a link or image: 0 open in a new tab, 1 open in a new incognito
 * tab, 2 open the image in a new tab, 3 download the image, 4 copy the link, 5 copy the image
 * address, 6 share the link. The popup closes after any of them.
 */
public final class PopupItemClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;
    public final String url;
    public final PopupWindow popup;
    public final int item;

    public PopupItemClickListener(BrowserFragment fragment, String url, PopupWindow popup, int item) {
        this.fragment = fragment;
        this.url = url;
        this.popup = popup;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed first, so it closes even when the checks below stop the action.
        popup.dismiss();
        // A fragment that is no longer added has no activity, and requireActivity would throw.
        if (!fragment.isAdded() || url == null) {
            return;
        }
        Activity activity = fragment.requireActivity();
        switch (item) {
            case 0:
            case 2:
                // The image case opens its own url in a normal tab, the same way as a link.
                BrowserHostFragment.of(activity).openTab(url, false, false, false);
                break;
            case 1:
                // The first flag set to true makes the tab incognito; the other flags stay false,
                // as for a normal tab.
                BrowserHostFragment.of(activity).openTab(url, true, false, false);
                break;
            case 3:
                // Downloads with the page WebView's user agent; the two other arguments are left
                // null.
                fragment.startDownload(url, fragment.webView.getSettings().getUserAgentString(), null, null);
                break;
            case 4:
            case 5:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Links and image addresses are copied the same way; only the clip label differs.
                clipboard.setPrimaryClip(ClipData.newPlainText(item == 4 ? "link" : "image", url));
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                break;
            // Item 6, and any number not listed above, shares the url as plain text through a
            // chooser.
            default:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, url);
                activity.startActivity(Intent.createChooser(share, "Share link"));
                break;
        }
    }
}
