/*
 * Toggles a three-view section of a DirectoryFragment, using fragment.initialized as the expanded
 * flag. Collapsing turns the icon back to 0° and hides all three views at once. Expanding turns
 * the icon to -90° and fades the views in one after another.
 */
package unnamed;

import android.view.View;

import com.fenlavex.player.vault.DirectoryFragment;

public final class ExpandToggleListener implements View.OnClickListener {

    public final DirectoryFragment fragment;
    public final boolean showAll;
    public final View[] toggleViews;

    public ExpandToggleListener(DirectoryFragment fragment, View[] toggleViews, boolean showAll) {
        this.fragment = fragment;
        this.toggleViews = toggleViews;
        this.showAll = showAll;
    }

    @Override
    public final void onClick(View v) {
        long dur = 120;
        if (fragment.initialized) {
            fragment.binding.toggleIcon.animate().rotation(0f).setDuration(dur).start();
            // Reads the first three entries, so toggleViews must hold at least three.
            for (int i = 0; i < 3; i++) {
                final View view = toggleViews[i];
                view.setAlpha(0f);
                view.setVisibility(View.GONE);
            }
            fragment.initialized = false;
        } else {
            fragment.binding.toggleIcon.animate().rotation(-90f).setDuration(dur).start();
            for (int i = 0; i < 3; i++) {
                final View view = toggleViews[i];
                if (!showAll && view == fragment.binding.conditionalButton) continue;

                // The start delay grows by 20 ms per index (0, 20, 40 ms); the conditional button
                // is skipped unless showAll is set.
                view.animate().alpha(1f).setDuration(dur).setStartDelay(i * 20).setListener(new ViewAnimatorListener(view, 1)).start();
            }
            fragment.initialized = true;
        }
    }
}
