/*
 * Hosts an in-app browser screen. An address bar and a go button submit through DispatchHolder, a
 * BrowserHostFragment tagged BM and added without a container view does the browsing, and a
 * four-column grid shows BrowserActivity's home sites. Bookmarks, history, settings and downloads
 * appear as fragments added over R.id.main, each after the browser is prepared for the overlay. As
 * a BrowserHost.FilePathCallbackHolder, the activity keeps the pending file-chooser callback and
 * answers it in onActivityResult for request code 69125. Permission results are passed on to an
 * optional delegate, and a button opens StatusDownloader.
 */
package com.fenlavex.player.stdownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.statusdownloader.StatusDownloader;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.strstudioapps.player.stplayer.R;

import unnamed.BookmarksFragment;
import unnamed.BrowserFragment;
import unnamed.BrowserHostFragment;
import unnamed.BrowserHost;
import unnamed.DispatchHolder;
import unnamed.DownloadsFragment;
import unnamed.HistoryFragment;
import unnamed.KeyboardUtils;
import unnamed.MultiViewAdapter;
import unnamed.SettingsFragment;

public class DownloaderActivity extends AppCompatActivity implements TextView.OnEditorActionListener,
        View.OnClickListener, AdapterView.OnItemClickListener, BrowserHost.FilePathCallbackHolder {

    private EditText urlField;
    private BrowserHostFragment browserFragment;
    /**
     * Single-Uri chooser callback; onActivityResult answers it before filePathCallback when both
     * are set.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Array-form chooser callback stored through setFilePathCallback and cleared after one answer.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Delegate to handle permissions
     */
    private ActivityCompat.OnRequestPermissionsResultCallback permissionDelegate;

    private Uri initialUri;

    /**
     * Each show method adds its overlay over R.id.main only when no fragment with that tag
     * exists, so repeated taps do not stack duplicates; the hidden browser is not restored here.
     */
    private void showBookmarks() {
        if (getSupportFragmentManager().findFragmentByTag("Bookmarks") == null) {
            browserFragment.prepareForOverlay();
            getSupportFragmentManager().beginTransaction().add(R.id.main, new BookmarksFragment(), "Bookmarks").commit();
        }
    }

    private void showHistory() {
        if (getSupportFragmentManager().findFragmentByTag("History") == null) {
            browserFragment.prepareForOverlay();
            getSupportFragmentManager().beginTransaction().add(R.id.main, new HistoryFragment(), "History").commit();
        }
    }

    private void showOptions() {
        if (getSupportFragmentManager().findFragmentByTag("Options") == null) {
            browserFragment.prepareForOverlay();
            getSupportFragmentManager().beginTransaction().add(R.id.main, new SettingsFragment(), "Options").commit();
        }
    }

    /**
     * Public, unlike the other show methods; the downloads button reaches it through
     * onDownloadsClicked.
     */
    public void showDownloads() {
        if (getSupportFragmentManager().findFragmentByTag("Downloads") == null) {
            browserFragment.prepareForOverlay();
            getSupportFragmentManager().beginTransaction().add(R.id.main, new DownloadsFragment(), "Downloads").commit();
        }
    }

    public void showInfoMenu() {
        PopupMenu popupMenu = new PopupMenu(this, findViewById(R.id.infoButton));
        popupMenu.getMenuInflater().inflate(R.menu.downloader_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Each known item opens its overlay; any other id is still reported as handled by
                // the final return.
                switch (menuItem.getItemId()) {
                    case R.id.downloader_setting:
                        showOptions();

                        return true;
                    case R.id.downloader_history:
                        showHistory();

                        return true;
                    case R.id.downloader_bookmark:
                        showBookmarks();

                        return true;
                }

                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 69125 is handled; results with other request codes stop after the superclass call.
        if (requestCode == 69125) {
            if (resultCode == RESULT_OK) {
                if (uploadCallback != null) {
                    // A null intent gives a null Uri, and the return keeps the array callback from
                    // also being answered.
                    uploadCallback.onReceiveValue(data != null ? data.getData() : null);
                    uploadCallback = null;
                    return;
                }
                if (filePathCallback != null) {
                    Uri[] result = null;
                    // A missing data string makes Uri.parse throw, and the exception is swallowed,
                    // so the callback receives null instead of a one-element array.
                    try {
                        if (data != null) {
                            result = new Uri[]{Uri.parse(data.getDataString())};
                        }
                    } catch (Exception ignored) {

                    }
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
            } else {
                // Only one pending callback is answered with null, the single-Uri one first, and
                // it is then cleared.
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back removes the fragment tagged updateSourcePage when one exists; the overlays added by
        // the show methods are not looked up here.
        Fragment browser = getSupportFragmentManager().findFragmentByTag("updateSourcePage");
        if (browser != null) {
            getSupportFragmentManager().beginTransaction().remove(browser).commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the event unconsumed, so the editor's default action handling
        // still runs.
        new DispatchHolder(urlField, this, 13, false).submitAddressBar();

        return false;
    }

    @Override
    public void onClick(View v) {
        // Without a focused view the tap does nothing, not even submitting the address.
        if (getCurrentFocus() != null) {

            KeyboardUtils.hideKeyboard(this, getCurrentFocus().getWindowToken());
            new DispatchHolder(urlField, this, 13, false).submitAddressBar();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader);
        urlField = findViewById(R.id.web);
        urlField.setOnEditorActionListener(this);
        ImageButton goButton = findViewById(R.id.go);
        goButton.setOnClickListener(this);

        // After recreation the fragment manager restores the BM fragment, so reusing it avoids a
        // second browser instance.
        browserFragment = (BrowserHostFragment) getSupportFragmentManager().findFragmentByTag("BM");
        if (browserFragment == null) {
            browserFragment = new BrowserHostFragment();
            // Added with a tag but no container id, so it takes no place in the layout.
            getSupportFragmentManager().beginTransaction().add(browserFragment, "BM").commit();
        }
        // A URL from the launching intent is loaded once, in the first onStart.
        initialUri = getIntent().getData();

        findViewById(R.id.downloads).setOnClickListener(this::onDownloadsClicked);
        findViewById(R.id.backButton).setOnClickListener(this::onBackClicked);
        findViewById(R.id.whatsappStatus).setOnClickListener(this::onWhatsAppStatusClicked);

        findViewById(R.id.infoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoMenu();
            }
        });

        RecyclerView rv = findViewById(R.id.homeSites);
        MultiViewAdapter ma = new MultiViewAdapter();
        ma.host = this;
        ma.items = BrowserActivity.homeSites();
        rv.setAdapter(ma);
        // Four home-site tiles per row.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on only when a delegate is set; the superclass call above still receives every
        // result.
        if (permissionDelegate != null) {
            permissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (initialUri != null) {
            browserFragment.loadUrl(initialUri.toString(), false, false, false);
            // Cleared once loaded, so later onStart calls, such as on returning from
            // StatusDownloader, do not load it again.
            initialUri = null;
        }
    }

    /**
     * Required by AdapterView.OnItemClickListener; item clicks do nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    private void onDownloadsClicked(View view) {
        showDownloads();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onWhatsAppStatusClicked(View view) {
        startActivity(new Intent(this, StatusDownloader.class));
    }

    @Override
    public void setFilePathCallback(ValueCallback<Uri[]>  FilePathCallback) {
        filePathCallback = FilePathCallback;
    }

    public void reloadPage() {
        // Nothing is reloaded when the host has no current tab or that tab has no WebView.
        BrowserFragment tab = browserFragment.getBrowser();
        if (tab != null && tab.webView != null) {
            tab.webView.reload();
        }
    }

    @Override
    public ValueCallback<Uri[]> getFilePathCallback() {
        return filePathCallback;
    }

    /**
     * Returns the BM fragment set in onCreate, either restored or newly added.
     */
    public BrowserHostFragment getBrowserFragment() {
        return browserFragment;
    }
}
