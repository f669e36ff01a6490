/*
 * Handles a WebView's chrome events for a browser screen. Page progress drives the progress bar,
 * received titles are written to a visited_pages history table, full-screen video is shown by
 * laying a custom view over the activity's decor view, and file inputs open a system chooser. All
 * fields are filled from outside. Every hook except progress uses activity, and browser decides
 * whether the pending file callback is kept on BrowserActivity or on the activity itself.
 * onShowCustomView saves the UI visibility and orientation that onHideCustomView later restores,
 * so the two calls must come in pairs.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.stbrowser.BrowserActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BrowserChromeClient extends WebChromeClient {
    public FragmentActivity activity;

    public BrowserActivity browser;

    /**
     * The full-screen view attached to the decor view, or null when none is showing;
     * onShowCustomView checks it to tell a new request from a repeat one.
     */
    public View customView;

    public WebChromeClient.CustomViewCallback customViewCallback;

    public ProgressBar progressBar;

    /**
     * Orientation and system UI flags captured before going full screen, and restored by
     * onHideCustomView.
     */
    public int savedOrientation;

    public int savedUiVisibility;

    /**
     * Tab whose flags can suppress history recording; when it is null, every title is recorded.
     */
    public BrowserFragment tab;

    @Override
    public final void onHideCustomView() {
        Activity activity = this.activity;
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(this.savedUiVisibility);
        activity.setRequestedOrientation(this.savedOrientation);
        // WebView is told the view is gone only after the window state is restored, and the
        // callback is then dropped so it cannot be answered twice.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        this.progressBar.setProgress(progress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        BrowserFragment tab = this.tab;
        // No history entry is written while the tab is in shorts mode or has unusedFlag set.
        if (tab == null || !tab.isShortsMode) {
            String url = view.getUrl();
            HistoryStore history = new HistoryStore(this.activity);
            if (tab == null || !tab.unusedFlag) {
                ContentValues values = new ContentValues();
                values.put("title", title);
                values.put("link", url);
                Date time = Calendar.getInstance().getTime();
                values.put("time", (new SimpleDateFormat("yyyy MM dd HH mm ss SSS", Locale.getDefault())).format(time));
                String[] whereArgs = new String[]{url};
                // update returns the number of matching rows; zero means this link has no row yet,
                // so the same values are inserted instead.
                SQLiteDatabase db = history.db;
                // refresh the existing entry for this link, or add a new one
                if (db.update("visited_pages", values, "link = ?", whereArgs) <= 0) {
                    db.insert("visited_pages", null, values);
                }
            }
        }

    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Activity activity = this.activity;
        // A second show request while a view is already up hides the current view, and the new
        // view is not attached.
        if (this.customView != null) {
            this.onHideCustomView();
        } else {
            this.customView = view;
            // Window state is saved before it is changed, so onHideCustomView can put it back.
            this.savedUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            this.savedOrientation = activity.getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) activity.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            activity.getWindow().getDecorView().setSystemUiVisibility(3846);
            activity.setRequestedOrientation(0);
        }

    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback filePathCallback, WebChromeClient.FileChooserParams params) {
        BrowserActivity browser = this.browser;
        // When browser is null, the activity must implement BrowserHost.FilePathCallbackHolder,
        // otherwise the cast fails.
        ValueCallback pendingCallback = browser != null ? browser.filePathCallback : ((BrowserHost.FilePathCallbackHolder) activity).getFilePathCallback();
        if (pendingCallback != null) {
            // A chooser still waiting from an earlier request gets null, which ends it with no
            // files before its callback is replaced.
            pendingCallback.onReceiveValue(null);
        }

        if (browser != null) {
            browser.filePathCallback = filePathCallback;
        } else {
            ((BrowserHost.FilePathCallbackHolder) activity).setFilePathCallback(filePathCallback);
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        Activity activity = this.activity;
        if (activity != null) {
            activity.startActivityForResult(Intent.createChooser(intent, "Choose File:"), 69125);
        }

        // Returning true tells WebView that the app has taken over filePathCallback; the chooser
        // is started with request code 69125.
        return true;
    }
}
