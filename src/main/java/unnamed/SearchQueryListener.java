/*
 * Filters a list on every query change. Kind 8 filters the folder screen's video adapter through
 * its own Filter. Any other kind treats the owner as the Home tab and filters its folder or video
 * adapter, chosen by the shared PlayerState.isVideosSelected flag.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.VideoFilesFragment;

/**
 * The search field of the Home tab (kind 7) and of the folder screen (kind 8): each change of the
 * query filters the list shown (the Home tab's folders or videos, the folder's videos).
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object owner;

    public SearchQueryListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting reuses the change path, so pressing search filters with the same query.
        // Returning true marks the submit as handled, which stops the SearchView's default submit
        // action.
        onQueryTextChange(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (kind == 8) {
            VideoListAdapter adapter = ((VideoFilesFragment) owner).adapter;
            if (adapter != null) {
                adapter.getFilter().filter(query);
            }
            return true;
        }
        // The flag is read on each call, so switching tabs changes which list the next keystroke
        // filters.
        boolean useFolders = !PlayerState.isVideosSelected;
        HomeFragment fragment = (HomeFragment) owner;
        // The chosen tab picks which list is filtered; a list whose adapter is still null is
        // skipped. Always reports the query as handled.
        if (useFolders) {
            MediaListAdapter folderAdapter = fragment.folderAdapter;
            if (folderAdapter != null) {
                // A new FilterImpl is built for each keystroke, with 1 as its second argument here
                // and 3 for the video list.
                new FilterImpl(folderAdapter, 1).filter(query);
            }
        } else {
            MediaListAdapter videoAdapter = fragment.videoAdapter;
            if (videoAdapter != null) {
                new FilterImpl(videoAdapter, 3).filter(query);
            }
        }
        return true;
    }
}
