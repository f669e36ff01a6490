/*
 * Each callback forwards to the HomeFragment. The delete result goes through a shared static
 * helper, so the folder screen settles pending bin copies the same way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlavex.player.home.HomeFragment;
import com.strstudioapps.player.stplayer.R;

/**
 * The Home tab's pull to refresh (reloads the media), the search field's close (leaves search)
 * and the answer to the system delete request: once the user agrees, the recycle-bin copies made
 * beforehand are kept (else dropped), the selection ends and the list reloads.
 */
public final class HomeListener implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener,
        ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public HomeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadMedia();
    }

    @Override
    public boolean onClose() {
        fragment.hideSearch();
        // Returning false lets the SearchView carry out its own close behaviour as well.
        return false;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Pending copies are settled first, so they are resolved before the selection resets and
        // the list reloads.
        settlePending(fragment.requireContext(), result);
        fragment.onSelectionChanged(0, 0, false);
        fragment.applySortOrder();
    }

    /** Also the folder screen's (FragmentEventListener): keeps the bin copies once the user agreed, else drops them. */
    static void settlePending(Context context, ActivityResult result) {
        // This is read before commitPending, which may empty the list; the toast then appears only
        // when copies existed.
        boolean hadCopies = !RecycleBin.pendingItems.isEmpty();
        if (result.getResultCode() == Activity.RESULT_OK) {
            RecycleBin.commitPending(context);
            if (hadCopies) {
                Toast.makeText(context, R.string.item_moved_to_recycle_bin, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any result other than RESULT_OK, including the user backing out, drops the copies.
            RecycleBin.clearPending();
        }
    }
}
