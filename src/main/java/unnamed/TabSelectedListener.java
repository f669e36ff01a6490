/*
 * Keeps the status saver's pager in step with its tab bar: picking a tab moves the pager to the
 * same index. Unselect and reselect do nothing, so tapping the current tab again leaves the page
 * as it is.
 */
package unnamed;

import com.fenlavex.player.statusdownloader.StatusDownloaderFragment;
import com.google.android.material.tabs.TabLayout;

/** Kind 1: a tab of the status saver picked shows its page. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final StatusDownloaderFragment fragment;

    public TabSelectedListener(int kind, StatusDownloaderFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // If the pager is not there yet, the pick changes only the tab bar.
        if (fragment.viewPager != null) {
            fragment.viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
