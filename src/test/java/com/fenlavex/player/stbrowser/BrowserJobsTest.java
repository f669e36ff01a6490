/*
 * Starts BrowserActivity directly with intent extras (webLink, isIncognito, openSettings,
 * isShortsMode, shortsOffline), then drives each browser feature through the views and menus a
 * user would reach. WebView does not render here, so checks read the last loaded URL, the settings
 * preferences and the history and bookmark stores, the dialogs and popups the shadows record, and
 * view visibility. The menu helper calls showMainMenu, clicks an item in the latest popup and then
 * idles the main looper so posted fragment work finishes. Preferences written with commit() in a
 * test are read by the actions that follow in it.
 */
package com.fenlavex.player.stbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import unnamed.BlockingWebViewClient;
import unnamed.BookmarkStore;
import unnamed.BrowserChromeClient;
import unnamed.BrowserFragment;
import unnamed.BrowserHostFragment;
import unnamed.HistoryStore;

import android.webkit.WebView;

/** The browser's jobs, driven through BrowserActivity as a user reaches them (WebView does not render: URLs, stores, views). */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {

    private static void idle() {
        // Runs only the work already due on the main looper; delayed posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BrowserActivity start(Intent intent) {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static BrowserActivity start() {
        // With no extras, the activity opens on its home page, whose site list the first test
        // uses.
        return start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class));
    }

    private static String loaded(BrowserFragment tab) {
        return shadowOf(tab.webView).getLastLoadedUrl();
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static void menu(BrowserActivity activity, int item) {
        activity.showMainMenu();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        idle();
    }

    @Test
    public void home_typedAddressAndSearchAndSiteOpenPages() {
        BrowserActivity activity = start();
        EditText web = activity.findViewById(R.id.web);
        web.setText("example.com");
        // The activity's editor callback is called directly, with action 0 and no key event, as
        // the path that submits the address bar.
        activity.onEditorAction(web, 0, null);
        idle();
        BrowserHostFragment host = activity.browserFragment;
        assertEquals("http://example.com", loaded(host.getBrowser()));

        // commit() writes at once, so the next search reads the chosen engine and restricted mode.
        settings().edit().putString("search_engine", "Bing").putBoolean("restricted_mode", true).commit();
        web.setText("cats");
        activity.onEditorAction(web, 0, null);
        idle();
        // A term that is not an address becomes a search: the chosen engine's query URL with
        // q=cats and, with restricted_mode on, adlt=strict appended.
        assertEquals("https://www.bing.com/search?q=cats&adlt=strict", loaded(host.getBrowser()));

        RecyclerView sites = activity.findViewById(R.id.homeSites);
        assertEquals(12, sites.getAdapter().getItemCount());
        // The list has no parent to lay it out, so it is measured and laid out by hand to create
        // the child clicked below.
        sites.measure(0, 0);
        sites.layout(0, 0, 1000, 2000);
        // Clicking the first shortcut loads its site in the current tab.
        sites.getChildAt(0).performClick();
        idle();
        assertEquals("https://m.youtube.com", loaded(host.getBrowser()));
    }

    @Test
    public void tabs_twoTabsCountedAndBackClosesOne() {
        // The webLink extra makes the first tab load that URL at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://a.example/");
        BrowserActivity activity = start(intent);
        BrowserHostFragment host = activity.browserFragment;
        BrowserFragment first = host.getBrowser();
        assertEquals("https://a.example/", loaded(first));
        menu(activity, R.id.action_new_window);
        BrowserFragment second = host.getBrowser();
        assertEquals(2, host.tabs.size());
        // A new window opens on the default start page and becomes the current tab, with the tab
        // counter at 2.
        assertEquals("https://www.google.com", loaded(second));
        assertEquals("2", second.newWindowText.getText().toString());
        // Only the current tab's root view is visible, so the first tab is hidden behind the new
        // one.
        assertEquals(View.GONE, first.rootView.getVisibility());

        // With two tabs open, back closes the current tab, and the first tab is shown again with
        // its counter back at 1.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(1, host.tabs.size());
        assertTrue(host.getBrowser() == first);
        assertEquals(View.VISIBLE, first.rootView.getVisibility());
        assertEquals("1", first.newWindowText.getText().toString());
    }

    @Test
    public void menu_blockSiteAndDesktopMode() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://news.example.org/page"));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        menu(activity, R.id.action_block_site);
        // Blocking saves the page's host; isUrlBlocked also matches a subdomain of it, and
        // BlockingWebViewClient refuses another path on the same host by returning true.
        assertTrue(settings().getStringSet("blocked_sites_list", Collections.emptySet()).contains("news.example.org"));
        assertTrue(tab.isUrlBlocked("https://m.news.example.org/x"));
        assertTrue(new BlockingWebViewClient(tab).shouldOverrideUrlLoading(tab.webView, "https://news.example.org/other"));

        // Desktop mode sets the tab's useDesktopUserAgent flag and switches to a user agent that
        // names Windows NT.
        menu(activity, R.id.action_desktop_mode);
        assertTrue(tab.useDesktopUserAgent);
        assertTrue(tab.webView.getSettings().getUserAgentString().contains("Windows NT"));
    }

    @Test
    public void bookmarks_pageBookmarkedListedAndOpened() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://book.example/"));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        // Bookmarking opens a confirm dialog; its positive button saves the bookmark.
        menu(activity, R.id.action_bookmark_page);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        menu(activity, R.id.action_bookmarks_list);
        RecyclerView list = activity.findViewById(R.id.bookmarks);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        // No title was received for this page, so the bookmark's title text is the page URL.
        assertEquals("https://book.example/", ((TextView) list.getChildAt(0).findViewById(R.id.bookmarkTitle)).getText().toString());
        list.getChildAt(0).performClick();
        idle();
        // Opening a bookmark removes the Bookmarks fragment and loads its URL in the current tab.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Bookmarks"));
        assertEquals("https://book.example/", loaded(activity.browserFragment.getBrowser()));
        new BookmarkStore(activity).close();
    }

    @Test
    public void history_visitedPageListedAndOpened() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://hist.example/"));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        BrowserChromeClient chrome = (BrowserChromeClient) shadowOf(tab.webView).getWebChromeClient();
        // The chrome client's onReceivedTitle records the visit with this title, which the history
        // list then shows.
        chrome.onReceivedTitle(tab.webView, "Hist page");
        menu(activity, R.id.action_history);
        RecyclerView list = activity.findViewById(R.id.historyList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Hist page", ((TextView) list.getChildAt(0).findViewById(R.id.historyTitle)).getText().toString());
        list.getChildAt(0).performClick();
        idle();
        // Opening a history entry loads it in a new tab, so the count rises to 2.
        assertEquals(2, activity.browserFragment.tabs.size());
        assertEquals("https://hist.example/", loaded(activity.browserFragment.getBrowser()));
    }

    @Test
    public void incognito_tabKeepsNoHistory() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("webLink", "https://secret.example/").putExtra("isIncognito", true));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        ((BrowserChromeClient) shadowOf(tab.webView).getWebChromeClient()).onReceivedTitle(tab.webView, "Secret");
        // With isIncognito set, receiving a title writes no row to the visited_pages table.
        HistoryStore history = new HistoryStore(activity);
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(history.db, "visited_pages"));
        history.close();
    }

    @Test
    public void settings_searchEngineSwitchesAndBlockedSites() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("openSettings", true));
        ((CompoundButton) activity.findViewById(R.id.wifiOnlySwitch)).setChecked(true);
        // Toggling the switch writes wifi_only straight away.
        assertTrue(settings().getBoolean("wifi_only", false));
        activity.findViewById(R.id.searchEngineRow).performClick();
        // The search engine row opens a bottom sheet of radio buttons; choosing the fourth one and
        // pressing done saves its name and updates the row's value text.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RadioGroup group = sheet.findViewById(R.id.searchEngineGroup);
        group.check(group.getChildAt(3).getId());
        sheet.findViewById(R.id.searchEngineDone).performClick();
        assertEquals("Yandex", settings().getString("search_engine", null));
        assertEquals("Yandex", ((TextView) activity.findViewById(R.id.searchEngineValue)).getText().toString());

        activity.findViewById(R.id.blockedSitesRow).performClick();
        idle();
        activity.findViewById(R.id.add_blocked_site_fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("https://ads.example.net/path");
        // The dialog's text is a full URL; confirming stores only its host in blocked_sites_list
        // and adds one row to the blocked list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(settings().getStringSet("blocked_sites_list", Collections.emptySet()).contains("ads.example.net"));
        RecyclerView blocked = activity.findViewById(R.id.blocked_sites_recycler);
        assertEquals(1, blocked.getAdapter().getItemCount());
    }

    @Test
    public void downloads_enqueuedWithHeadersOrRefusedWithoutWifi() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://files.example/"));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        // startDownload enqueues a DownloadManager request that carries the user agent in its
        // headers and shows a toast.
        tab.startDownload("https://files.example/movie.mp4", "UA/1", null, "video/mp4");
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getRequestHeaders().toString().contains("UA/1"));

        // With wifi_only on, the second download is refused here with the wifi-required toast and
        // nothing more is enqueued, so the count stays at 1.
        settings().edit().putBoolean("wifi_only", true).commit();
        tab.startDownload("https://files.example/b.mp4", "UA/1", null, "video/mp4");
        assertEquals(activity.getString(R.string.toast_download_wifi_required), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void shorts_loadsShortsWithBridgeAndOfflineRetry() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("isShortsMode", true).putExtra("shortsOffline", true));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        assertTrue(tab.isShortsMode);
        // The shortsOffline extra shows the offline overlay when the tab opens.
        assertEquals(View.VISIBLE, tab.shortsOfflineOverlay.getVisibility());
        // The tab registers a JavaScript interface named ShortsBridge.
        assertNotNull(shadowOf(tab.webView).getJavascriptInterface("ShortsBridge"));
        // Retry hides the overlay and loads the shorts URL.
        tab.shortsOfflineRetryButton.performClick();
        assertEquals(View.GONE, tab.shortsOfflineOverlay.getVisibility());
        assertEquals("https://m.youtube.com/shorts/", loaded(tab));
        // A playing state reported through onPlaybackState hides the loading scrim.
        tab.onPlaybackState("playing");
        assertEquals(View.GONE, tab.shortsLoadingScrim.getVisibility());
        assertFalse(tab.isOfflineOverlayVisible());
    }

    @Test
    public void longPress_linkOpensInNewIncognitoTab() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://page.example/"));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        // The hit test result is set before the long press so that the menu treats it as an anchor
        // link, which leaves the image download entry hidden.
        shadowOf(tab.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://link.example/"));
        shadowOf(tab.webView).getOnLongClickListener().onLongClick(tab.webView);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.download_image).getVisibility());
        popup.findViewById(R.id.openInNewIncognitoTab).performClick();
        idle();
        BrowserFragment incognito = activity.browserFragment.getBrowser();
        // The tab opened from the link has unusedFlag set, the same flag the incognito menu item
        // sets.
        assertTrue(incognito.unusedFlag);
        assertEquals("https://link.example/", loaded(incognito));
    }

    @Test
    public void webDownload_dialogPlaysStreamOrDownloads() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://files.example/"));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        shadowOf(tab.webView).getDownloadListener().onDownloadStart("https://files.example/clip.mp4", "UA/1", null, "video/mp4", 10L);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog shows clip.mp4, the last path segment of the download URL.
        assertEquals("clip.mp4", ((TextView) dialog.findViewById(R.id.downloadFileName)).getText().toString());
        // Play starts the player on the remote URL with the fixed title Streaming... and does not
        // download.
        dialog.findViewById(R.id.downloadPlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://files.example/clip.mp4", play.getStringExtra("currentUri"));
        assertEquals("Streaming...", play.getStringExtra("video_title"));

        // A second dialog's start button enqueues exactly one request.
        shadowOf(tab.webView).getDownloadListener().onDownloadStart("https://files.example/clip.mp4", "UA/1", null, "video/mp4", 10L);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.downloadStart).performClick();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }
    @Test
    public void menu_incognitoShareMobileAndSettings() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://m.example/"));
        BrowserHostFragment host = activity.browserFragment;
        menu(activity, R.id.action_desktop_mode);
        menu(activity, R.id.action_mobile_mode);
        // After desktop mode and then mobile mode, the user agent no longer names Windows NT.
        assertFalse(host.getBrowser().webView.getSettings().getUserAgentString().contains("Windows NT"));
        menu(activity, R.id.action_share);
        // Share goes through a chooser whose wrapped intent carries the page URL as EXTRA_TEXT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://m.example/", share.getStringExtra(Intent.EXTRA_TEXT));

        menu(activity, R.id.action_incognito);
        // The incognito item opens a second tab, which has unusedFlag set.
        assertEquals(2, host.tabs.size());
        assertTrue(host.getBrowser().unusedFlag);
        menu(activity, R.id.action_settings);
        // The settings item adds a fragment tagged Settings.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Settings"));
    }

    @Test
    public void page_fullScreenVideoFileUploadAndRefresh() {
        BrowserActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webLink", "https://v.example/"));
        BrowserFragment tab = activity.browserFragment.getBrowser();
        BrowserChromeClient chrome = (BrowserChromeClient) shadowOf(tab.webView).getWebChromeClient();
        View video = new View(activity);
        boolean[] hidden = {false};
        // onShowCustomView attaches the video view to the window's decor view and forces
        // landscape; onHideCustomView detaches it and runs the callback passed in.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(video.getParent() == activity.getWindow().getDecorView());
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);

        android.net.Uri[][] chosen = {null};
        // The file chooser starts an activity for result with request code 69125; returning
        // RESULT_OK with a data URI passes it to the callback as a one-element array.
        chrome.onShowFileChooser(tab.webView, value -> chosen[0] = (android.net.Uri[]) value, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69125, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://files/1")));
        assertEquals("content://files/1", chosen[0][0].toString());

        // The reload count is read before the click, so the check shows the refresh button adds
        // exactly one reload.
        int reloads = shadowOf(tab.webView).getReloadInvocations();
        tab.rootView.findViewById(R.id.refreshButton).performClick();
        assertEquals(reloads + 1, shadowOf(tab.webView).getReloadInvocations());
    }
}
