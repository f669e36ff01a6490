/*
 * One object serves three events of a VideoFilesFragment and forwards each to the fragment. A pull
 * to refresh reloads the list. Closing the search field hides search. The activity result is
 * settled first, then the selection is ended and the list is reloaded.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlavex.player.home.VideoFilesFragment;

/**
 * The folder screen's pull to refresh (reloads the folder), the search field's close (leaves
 * search) and the answer to the system delete request (keeps or drops the recycle-bin copies made
 * beforehand, ends the selection and reloads).
 */
public final class FragmentEventListener implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener,
        ActivityResultCallback<ActivityResult> {
    public final VideoFilesFragment fragment;

    public FragmentEventListener(VideoFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadVideos();
    }

    @Override
    public boolean onClose() {
        fragment.hideSearch();
        // Returning false lets the SearchView carry on with its own close handling.
        return false;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Pending copies are settled from the result first, so the reload below sees the files as
        // they stand after the delete request.
        HomeListener.settlePending(fragment.requireContext(), result);
        // Called with zero counts and false, which ends the selection before the reload.
        fragment.onSelectionChanged(0, 0, false);
        fragment.loadVideos();
    }
}
