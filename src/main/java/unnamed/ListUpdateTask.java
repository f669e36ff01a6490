/*
 * Runs with a finished list and copies its entries into fragment.items instead of keeping the
 * given list. Each optional view is null-checked before use, so a layout that lacks one still
 * updates the rest.
 */
package unnamed;

import android.view.View;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

/**
 * Shows a listing of statuses on the main thread: the rows replace the old ones (the adapter is
 * made on the first listing), the progress stops, and an empty listing says so.
 */
public final class ListUpdateTask implements Runnable {
    public final ArrayList entries;
    public final StatusFragment fragment;

    public ListUpdateTask(ArrayList entries, StatusFragment fragment) {
        this.entries = entries;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A fragment detached or without a view since the load began is left alone.
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        // Refilled in place because the adapter is built over this same list and reads from it.
        fragment.items.clear();
        fragment.items.addAll(entries);
        if (fragment.loader == null) {
            fragment.loader = new MultiTypeAdapter(fragment.items, fragment.container);
            if (fragment.recyclerView != null) {
                fragment.recyclerView.setAdapter(fragment.loader);
            }
        } else {
            fragment.loader.notifyDataSetChanged();
        }
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        if (fragment.messageText != null) {
            // The message is visible only for zero entries, and its text is set only then.
            fragment.messageText.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
            if (entries.isEmpty()) {
                fragment.messageText.setText(R.string.no_statuses_found);
            }
        }
        if (fragment.swipeRefresh != null) {
            // Stops the refresh spinner whether the listing came from a swipe or not.
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
