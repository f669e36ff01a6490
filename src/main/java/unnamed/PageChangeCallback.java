/*
 * Keeps the vault's pager and grid in step. On each page change it pauses every player in the
 * pager adapter and scrolls the grid to the same position.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The vault pager's page changes (kind 1): the players of the pages left are paused, and the grid
 * keeps its place on the file shown.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final DirectoryBaseFragment fragment;

    public PageChangeCallback(int kind, DirectoryBaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.pagerAdapter != null) {
            fragment.pagerAdapter.pauseAllPlayers();
        }
        // The binding is null once the view is gone. A negative position is never passed to
        // scrollToPosition.
        if (fragment.binding != null && position >= 0) {
            fragment.binding.recyclerView.scrollToPosition(position);
        }
    }
}
