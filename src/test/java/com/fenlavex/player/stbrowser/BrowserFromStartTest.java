/*
 * Starts MainActivity the way a user or a notification would and checks each route into
 * BrowserActivity: the browser tab, the weblink extra, the home tab's browse button and the
 * folders tab, which opens shorts mode. Robolectric does not start the next activity by itself.
 * launched() therefore reads the intent MainActivity started, checks that it targets
 * BrowserActivity and builds the activity from it. One test then walks a whole visit: a typed
 * address, a page title, a bookmark, a block, a second tab, history, bookmarks and a download.
 */
package com.fenlavex.player.stbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.media.MediaStoreStandIn;
import unnamed.BrowserChromeClient;
import unnamed.BrowserFragment;
import unnamed.BrowserHostFragment;

/** From the program's start: the ways MainActivity's tabs and links open the browser, and a user's visit in it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFromStartTest {

    private static void idle() {
        // Six seconds of looper time lets delayed posts from start-up and navigation run before
        // the next assertion.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    private static MainActivity main(Intent intent) {
        MediaStoreStandIn.register();
        // A null intent gives MainActivity its plain start; an intent with extras drives the link
        // route.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity a tap started, launched as Android would. */
    private static BrowserActivity launched(android.app.Activity from) {
        // Idling first lets a delayed start of the browser happen before the started intent is
        // read.
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        idle();
        return browser;
    }

    private static String loaded(BrowserFragment tab) {
        return shadowOf(tab.webView).getLastLoadedUrl();
    }

    private static void menu(BrowserActivity activity, int item) {
        activity.findViewById(R.id.infoButton).performClick();
        // The menu opened by infoButton is a PopupWindow, found as the latest popup the
        // application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        idle();
    }

    private static RecyclerView list(BrowserActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A fixed measure and layout give the list child views, so getChildAt and clicks on rows
        // work.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void browserTab_typedUrlTwoTabsBookmarkHistoryBlockAndDownload() {
        MainActivity main = main(null);
        main.findViewById(R.id.browserFragment).performClick();
        BrowserActivity browser = launched(main);
        // The browser's home page shows twelve site shortcuts.
        assertEquals(12, list(browser, R.id.homeSites).getAdapter().getItemCount());

        EditText web = browser.findViewById(R.id.web);
        web.setText("example.com");
        web.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        idle();
        BrowserHostFragment host = browser.browserFragment;
        BrowserFragment page = host.getBrowser();
        assertEquals("http://example.com", loaded(page));
        ((BrowserChromeClient) shadowOf(page.webView).getWebChromeClient()).onReceivedTitle(page.webView, "Example Domain");

        // The title received above becomes the text of both the bookmark and the history entry.
        menu(browser, R.id.action_bookmark_page);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        menu(browser, R.id.action_block_site);
        // Blocking stores the page's host, without a scheme, in the blocked_sites_list set of the
        // settings preferences.
        assertTrue(browser.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getStringSet("blocked_sites_list", Collections.emptySet()).contains("example.com"));

        menu(browser, R.id.action_new_window);
        assertEquals(2, host.tabs.size());
        // The new tab's counter shows the number of open tabs, here 2.
        assertEquals("2", host.getBrowser().newWindowText.getText().toString());

        menu(browser, R.id.action_history);
        assertEquals("Example Domain", ((TextView) list(browser, R.id.historyList).getChildAt(0)
                .findViewById(R.id.historyTitle)).getText().toString());
        // Back closes the history screen before the bookmarks item is used.
        browser.getOnBackPressedDispatcher().onBackPressed();
        idle();
        menu(browser, R.id.action_bookmarks_list);
        assertEquals(1, list(browser, R.id.bookmarks).getAdapter().getItemCount());
        browser.getOnBackPressedDispatcher().onBackPressed();
        idle();

        BrowserFragment tab = host.getBrowser();
        // Calling the download listener as the WebView would opens the download dialog; its start
        // button hands exactly one request to DownloadManager.
        shadowOf(tab.webView).getDownloadListener().onDownloadStart("https://files.example/clip.mp4", "UA/1", null, "video/mp4", 10L);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.downloadStart).performClick();
        DownloadManager dm = (DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void webLinkOfANotificationOpensTheBrowserOnIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The weblink extra on MainActivity's intent carries through, so the browser's first tab
        // loads that URL.
        MainActivity main = main(new Intent(app, MainActivity.class).putExtra("weblink", "https://news.example/story"));
        BrowserActivity browser = launched(main);
        assertEquals("https://news.example/story", loaded(browser.browserFragment.getBrowser()));
    }

    @Test
    public void homeTabBrowseAndShortsChipsOpenTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        MainActivity main = main(null);
        main.findViewById(R.id.browseButton).performClick();
        BrowserActivity browser = launched(main);
        assertEquals(12, list(browser, R.id.homeSites).getAdapter().getItemCount());

        // The folders tab opens the browser with isShortsMode set on its tab.
        main.findViewById(R.id.foldersTab).performClick();
        BrowserActivity shorts = launched(main);
        assertTrue(shorts.browserFragment.getBrowser().isShortsMode);
    }
}
