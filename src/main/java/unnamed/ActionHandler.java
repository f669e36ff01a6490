/*
 * Implements WebView's DownloadListener. On each download request it inflates a small dialog that
 * names the file, then gives the URL to two click listeners, one for playing and one for
 * downloading. The download listener also gets the user agent, content disposition and MIME type.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

/**
 * Download event of a browser page: a dialog offers to play the file as a stream (PlayerActivity)
 * or to download it (BrowserFragment.startDownload).
 */
public final class ActionHandler implements DownloadListener {
    public final BrowserFragment fragment;
    public final BrowserFragment target;

    public ActionHandler(BrowserFragment fragment) {
        this.fragment = fragment;
        this.target = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // requireContext below would throw if the fragment were no longer attached.
        if (!fragment.isAdded()) {
            return;
        }
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.browser_download_dialog, null);
        ((TextView) view.findViewById(R.id.downloadFileName)).setText(URLUtil.guessFileName(url, contentDisposition, mimetype));
        // The dialog is built before the listeners, so both receive the same dialog instance.
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(view).create();
        view.findViewById(R.id.downloadPlay).setOnClickListener(new ActionClickListener3(1, this, url, dialog));
        view.findViewById(R.id.downloadStart).setOnClickListener(new ActionClickListener(this, url, userAgent, contentDisposition, mimetype, dialog));
        dialog.show();
    }
}
