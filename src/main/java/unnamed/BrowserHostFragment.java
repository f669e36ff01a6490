/*
 * Keeps the browser's tabs as fragments in one container and decides which one is visible. Pages
 * are added to the parent fragment manager under the tags tab0, tab1 and so on. Visibility is
 * switched by hiding each page's root view rather than by transactions. Overlays added by tag over
 * the same container keep the current page hidden until dismissOverlay removes them. Tabs opened
 * before attachment wait in pendingTabs until onCreate, and every open or close rewrites the tab
 * count on each page.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenlavex.player.stbrowser.BrowserActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

/**
 * Headless tab manager of the browser, added by BrowserActivity under the tag "BM". It keeps the
 * open BrowserFragment pages, shows the current one in R.id.main over the home screen and keeps
 * every page's tab counter up to date. Retained, so the tabs survive rotation.
 */
public class BrowserHostFragment extends Fragment {
    /**
     * Tabs in the order they were opened; closeTab uses it to pick the neighbour that shows next,
     * and its size is the shown count.
     */
    public final ArrayList<BrowserFragment> tabs = new ArrayList<>();
    /** Tabs opened before this fragment was attached; added once it is created. */
    public final ArrayList<BrowserFragment> pendingTabs = new ArrayList<>();
    /**
     * The visible tab, or null when no tab is open.
     */
    public BrowserFragment current;
    /**
     * Grows by one for each added page, so every fragment tag is distinct; it is never reused
     * after a tab closes.
     */
    public int nextTabId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Adding needs the parent fragment manager, which is reachable only once this fragment is
        // attached; openTab queued these tabs until then.
        for (BrowserFragment tab : pendingTabs) {
            addTab(tab);
        }
        pendingTabs.clear();
    }

    /** The tab host of the screen a page or overlay sits in: BrowserActivity, or the older DownloaderActivity (tag "BM"). */
    public static BrowserHostFragment of(Activity activity) {
        if (activity instanceof BrowserActivity) {
            return ((BrowserActivity) activity).browserFragment;
        }
        // Null when no fragment tagged "BM" has been added.
        return (BrowserHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("BM");
    }

    public final BrowserFragment getBrowser() {
        return current;
    }

    public final BrowserFragment currentTab() {
        return current;
    }

    /**
     * Loads the URL in the current tab when it is of the same kind (incognito, shorts), otherwise
     * opens a new tab for it. Overlays (bookmarks, history) are closed first.
     */
    public final void loadUrl(String url, boolean incognito, boolean shortsMode, boolean shortsOffline) {
        BrowserFragment tab = current;
        // Example: with a normal tab open, an incognito request opens a new tab, and so does
        // switching into or out of shorts mode; shortsOffline alone never forces a new tab.
        if (tab == null || tab.unusedFlag != incognito || tab.isShortsMode != shortsMode) {
            openTab(url, incognito, shortsMode, shortsOffline);
            return;
        }
        dismissOverlay();
        tab.currentUrl = url;
        if (tab.webView != null) {
            tab.webView.loadUrl(url);
        } else if (tab.getArguments() != null) {
            tab.getArguments().putString("url", url);
        }
    }

    /** Opens the URL in a new tab that becomes the current one; incognito tabs keep no history. */
    public final void openTab(String url, boolean incognito, boolean shortsMode, boolean shortsOffline) {
        dismissOverlay();
        BrowserFragment tab = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isShortsMode", shortsMode);
        args.putBoolean("shortsOffline", shortsOffline);
        tab.setArguments(args);
        tab.unusedFlag = incognito;
        // The previous page is hidden at once, before the new page has a view of its own.
        if (current != null && current.rootView != null) {
            current.rootView.setVisibility(View.GONE);
        }
        tabs.add(tab);
        current = tab;
        // Before attachment there is no parent fragment manager to add through, so the tab is
        // queued for onCreate.
        if (isAdded()) {
            addTab(tab);
        } else {
            pendingTabs.add(tab);
        }
        updateTabCount();
    }

    public final void addTab(BrowserFragment tab) {
        // Each page goes into R.id.main with a unique tag. The commit is asynchronous, so the
        // page's views exist only after the transaction has run.
        getParentFragmentManager().beginTransaction().add(R.id.main, tab, "tab" + nextTabId++).commit();
    }

    /** Closes the tab; the one before it (or the home screen when none is left) shows. */
    public final void closeTab(BrowserFragment tab) {
        // An unknown tab is ignored, so closing the same tab twice does nothing.
        int index = tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        tabs.remove(index);
        pendingTabs.remove(tab);
        if (tab.isAdded()) {
            getParentFragmentManager().beginTransaction().remove(tab).commit();
        }
        if (tab == current) {
            // Example: closing the current tab at index 2 of four makes index 1 current. Closing
            // index 0 makes the new index 0, the old second tab, current.
            current = tabs.isEmpty() ? null : tabs.get(Math.max(0, index - 1));
            showCurrent();
        }
        updateTabCount();
    }

    public final void switchTo(BrowserFragment tab) {
        // The chosen tab becomes current first, so the showCurrent inside dismissOverlay makes it
        // the visible one.
        current = tab;
        dismissOverlay();
    }

    /** Called by a page whose layout was (re)built: only the current tab stays visible. */
    public final void onOrientationChanged() {
        // While an overlay is up, the current page must stay hidden under it, so visibility is
        // left alone.
        if (!isOverlayShown()) {
            showCurrent();
        }
        updateTabCount();
    }

    /** Hides the current page before an overlay (bookmarks, history) is added over it. */
    public final void prepareForOverlay() {
        if (current != null && current.rootView != null) {
            current.rootView.setVisibility(View.GONE);
        }
    }

    /** Removes the bookmarks, history and downloads overlays and shows the current page again. */
    public final void dismissOverlay() {
        // When this fragment is detached there is no manager to search, and only page visibility
        // is reset.
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            for (String tag : new String[]{"Bookmarks", "History", "Downloads"}) {
                Fragment overlay = fm.findFragmentByTag(tag);
                if (overlay != null) {
                    fm.beginTransaction().remove(overlay).commit();
                }
            }
        }
        showCurrent();
    }

    /** Brings the page back from an overlay before a bookmarked link is loaded into it. */
    public final void resetPage() {
        dismissOverlay();
    }

    public final boolean isOverlayShown() {
        if (!isAdded()) {
            return false;
        }
        FragmentManager fm = getParentFragmentManager();
        return fm.findFragmentByTag("Bookmarks") != null || fm.findFragmentByTag("History") != null || fm.findFragmentByTag("Downloads") != null;
    }

    public final void showCurrent() {
        for (BrowserFragment tab : tabs) {
            // Pages whose root view is not built yet are skipped.
            if (tab.rootView != null) {
                tab.rootView.setVisibility(tab == current ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void updateTabCount() {
        for (BrowserFragment tab : tabs) {
            if (tab.newWindowText != null) {
                // Every page shows the same total, so each page's counter is rewritten.
                tab.newWindowText.setText(String.valueOf(tabs.size()));
            }
        }
    }

    /** The tab list: a tap on a title switches to that tab, the cross closes it. */
    public final void showTabs() {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle("Tabs").setView(scroll).create();
        // 12 dp in pixels; for example, 24 px at a density of 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (BrowserFragment tab : tabs) {
            LinearLayout row = new LinearLayout(requireContext());
            row.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(requireContext());
            // The page title is preferred; the last known URL is shown when there is no WebView
            // yet or no title.
            String text = tab.webView != null && tab.webView.getTitle() != null ? tab.webView.getTitle() : tab.currentUrl;
            title.setText(tab == current ? "\u25B6 " + text : text);
            title.setSingleLine(true);
            // The dialog is passed in so that picking a tab can dismiss it.
            title.setOnClickListener(new BrowserButtonListener(tab, 6, dialog));
            row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            TextView close = new TextView(requireContext());
            close.setText("\u2715");
            close.setPadding(padding, 0, 0, 0);
            close.setOnClickListener(new ViewClickDispatcher(tab, 6, dialog));
            row.addView(close);
            list.addView(row);
        }
        dialog.show();
    }
}
