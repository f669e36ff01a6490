/*
 * Hides the header's back button and title while the search action view is expanded, and restores
 * both when it collapses.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

/** All songs search item: while the search is open the header's back button and title make room for it. */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final AllMusicBinding binding;

    public SearchExpandListener(AllMusicBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        binding.backButton.setVisibility(View.GONE);
        binding.toolbarTitle.setVisibility(View.GONE);
        // Returning true lets the item expand; false would keep it collapsed.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.toolbarTitle.setVisibility(View.VISIBLE);
        // Returning true lets the collapse go ahead.
        return true;
    }
}
