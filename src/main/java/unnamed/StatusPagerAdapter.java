/*
 * Creates a new fragment for each page the pager asks for. Any position other than 0 yields the
 * saved list.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The status saver's two tabs: 0 the statuses (StatusFragment), 1 the saved files. */
public final class StatusPagerAdapter extends FragmentPagerAdapter {
    public final int tabCount;

    public StatusPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        // With this behavior only the visible page is resumed, and the off-screen page stays
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new StatusFragment() : new SavedFilesFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
