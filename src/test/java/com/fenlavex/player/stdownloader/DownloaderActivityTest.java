/*
 * Robolectric tests for DownloaderActivity, which is reached through its own intent and through
 * HomeActivity's downloader tab. They check the address box, the site grid, the page's file
 * chooser, the history menu, the downloads list and the back buttons. Each test builds the
 * activity with Robolectric. After each action whose effect an assertion reads, the test drains
 * the main looper through idle(). The downloads test enqueues its finished request before building
 * the activity, so the list has one entry on first open.
 */
package com.fenlavex.player.stdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.HomeActivity;
import com.fenlavex.player.statusdownloader.StatusDownloader;
import com.strstudioapps.player.stplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import standin.media.MediaStoreStandIn;
import unnamed.BrowserChromeClient;
import unnamed.BrowserFragment;
import unnamed.DownloadHelper;
import unnamed.PlayerState;

/** The older downloader screen, started by its intent and from the older home. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so the one request enqueued in the downloads test is the only
        // entry the downloads list can show.
        ShadowDownloadManager.reset();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so page loads and fragment transactions
        // triggered by a click have happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String loaded(DownloaderActivity activity) {
        // Reads the last URL the shadowed WebView was asked to load, which is how every page-load
        // assertion here observes navigation.
        return shadowOf(activity.getBrowserFragment().getBrowser().webView).getLastLoadedUrl();
    }

    private static void laidOut(ViewGroup list) {
        // A RecyclerView only creates its child views after a measure and layout pass, so without
        // this getChildAt(0) would return null. The 1000 by 2000 size only needs to be large
        // enough to fit the first site.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void startedByIntent_addressSitesMenuAndButtonsDoTheirJobs() {
        Context app = RuntimeEnvironment.getApplication();
        DownloaderActivity activity = Robolectric.buildActivity(DownloaderActivity.class,
                new Intent().setClassName(app, DownloaderActivity.class.getName()).setData(Uri.parse("https://start.example/"))).setup().get();
        // The intent's data URI is loaded during setup, and idle() lets that load finish before it
        // is read back.
        idle();
        // The intent's address opens in a page.
        assertEquals("https://start.example/", loaded(activity));

        // The address box loads a typed address; the site grid opens a site.
        EditText web = activity.findViewById(R.id.web);
        web.setText("example.com");
        activity.onEditorAction(web, 0, null);
        idle();
        assertEquals("http://example.com", loaded(activity));
        RecyclerView sites = activity.findViewById(R.id.homeSites);
        // The grid always offers twelve sites, and the first child, at position 0, opens the
        // mobile video site's address asserted below.
        assertEquals(12, sites.getAdapter().getItemCount());
        laidOut(sites);
        sites.getChildAt(0).performClick();
        idle();
        assertEquals("https://m.youtube.com", loaded(activity));

        // The page's file chooser is answered through the screen.
        BrowserFragment tab = activity.getBrowserFragment().getBrowser();
        Uri[][] chosen = new Uri[1][];
        ((BrowserChromeClient) shadowOf(tab.webView).getWebChromeClient()).onShowFileChooser(tab.webView, (ValueCallback<Uri[]>) value -> chosen[0] = value, null);
        // A RESULT_OK result with this request code must be routed by the activity to the pending
        // chooser callback, which receives the data URI as a one-element array.
        activity.onActivityResult(69125, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/a.txt")));
        assertEquals(Uri.parse("content://files/a.txt"), chosen[0][0]);

        // The menu opens the history overlay, which lists the visited pages.
        activity.findViewById(R.id.infoButton).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Handles both shapes the popup content can have: a ListView itself, or a layout holding
        // one under android.R.id.list.
        ListView items = popup.getContentView() instanceof ListView ? (ListView) popup.getContentView() : popup.getContentView().findViewById(android.R.id.list);
        assertEquals(3, items.getAdapter().getCount());
        // The menu has three rows, and position 1 is the one that adds the fragment tagged
        // "History".
        items.performItemClick(null, 1, 0);
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("History"));
        // Back first removes the History fragment instead of finishing the activity, which the
        // null lookup below confirms.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("History"));

        // The status button opens the status saver, back leaves the screen.
        activity.findViewById(R.id.whatsappStatus).performClick();
        assertEquals(StatusDownloader.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.backButton).performClick();
        // The screen-level back button finishes the activity outright.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadsButton_listsBrowserDownloads_finishedOnePlays() {
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Queues a real request through the app's helper and keeps its id, so the shadow request
        // can be marked finished before the screen opens.
        long done = DownloadHelper.enqueue(app, "https://files.example/movie.mp4", "movie.mp4", "UA/1", null, "video/mp4");
        // Only a successful download is expected to be playable, so the status is set before the
        // activity reads the list.
        shadowOf(shadowOf(manager).getRequest(done)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        DownloaderActivity activity = Robolectric.buildActivity(DownloaderActivity.class,
                new Intent().setClassName(app, DownloaderActivity.class.getName())).setup().get();
        idle();

        activity.findViewById(R.id.downloads).performClick();
        idle();
        ListView list = activity.findViewById(R.id.downloadsList);
        assertEquals(1, list.getAdapter().getCount());
        // The row text begins with the file name, and extra details may follow it.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("movie.mp4"));
        list.performItemClick(null, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("movie.mp4", play.getStringExtra("video_title"));

        // The lookup is scoped to downloadsParent because the screen has a second backButton that
        // finishes the activity. This one only closes the Downloads fragment.
        activity.findViewById(R.id.downloadsParent).findViewById(R.id.backButton).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Downloads"));
    }

    @Test
    public void oldHome_downloaderTabStartsThisScreen() {
        PlayerState.isVideosSelected = Boolean.TRUE;
        // Static state shared across tests is set before HomeActivity is built, so it starts the
        // same way whatever ran earlier.
        PlayerState.playerActivity = null;
        MediaStoreStandIn.register();
        Context app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app, HomeActivity.class.getName())).setup().get();
        home.findViewById(R.id.downloaderTab).performClick();
        idle();
        assertEquals(DownloaderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
