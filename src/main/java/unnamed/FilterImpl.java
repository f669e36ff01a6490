/*
 * Filters a video or folder adapter's list by a case-insensitive substring. performFiltering reads
 * the adapter's full list and builds a new list of matches, which runs on a Filter worker thread.
 * publishResults then puts the matches into the adapter's shown list on the main thread and
 * notifies it. An empty or blank query matches every item.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The search filter of a video or folder list. It filters the adapter's full list (kept beside
 * the shown one) by the query, case-insensitively: videos by title or file name, folders by path;
 * an empty query shows the full list again. kind only tells the callers apart.
 */
public final class FilterImpl extends Filter {
    /**
     * Either a VideoListAdapter or a MediaListAdapter; any other type fails with a
     * ClassCastException in both methods.
     */
    public final Object adapter;
    public final int kind;

    public FilterImpl(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    private static boolean matches(String text, String query) {
        // The query arrives already lowercased; a null text never matches.
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // "  Cat " becomes "cat" and matches a title "My CAT.mp4"; a null constraint becomes ""
        // and keeps all items.
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List all;
        boolean folders = false;
        if (adapter instanceof VideoListAdapter) {
            all = ((VideoListAdapter) adapter).allItems;
        } else {
            MediaListAdapter mediaAdapter = (MediaListAdapter) adapter;
            folders = mediaAdapter.adapterType == 1;
            // The full lists: folder names in watchedIds (folder mode), videos in folderNames.
            all = folders ? (List) mediaAdapter.watchedIds : mediaAdapter.folderNames;
        }
        // The matches go into a new list, so the full list is never changed by filtering.
        ArrayList result = new ArrayList();
        for (Object item : all) {
            if (query.isEmpty()) {
                result.add(item);
            } else if (folders) {
                // Folder mode holds strings, and they are matched against the query as a whole.
                if (matches((String) item, query)) result.add(item);
            } else {
                VideoItem video = (VideoItem) item;
                // A video matches on either its title or its display name.
                if (matches(video.title, query) || matches(video.displayName, query)) result.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Null results are treated as an empty list, clearing what is shown.
        ArrayList values = results.values == null ? new ArrayList() : (ArrayList) results.values;
        if (adapter instanceof VideoListAdapter) {
            VideoListAdapter listAdapter = (VideoListAdapter) adapter;
            // The shown list is cleared and refilled in place, keeping the same list object the
            // adapter binds from.
            listAdapter.items.clear();
            listAdapter.items.addAll(values);
            listAdapter.notifyDataSetChanged();
            return;
        }
        MediaListAdapter mediaAdapter = (MediaListAdapter) adapter;
        if (mediaAdapter.adapterType == 1) {
            // In folder mode the shown list is replaced by the result list, while the full list in
            // watchedIds stays as it was.
            mediaAdapter.folderNames = values;
        } else {
            mediaAdapter.items.clear();
            mediaAdapter.items.addAll(values);
        }
        mediaAdapter.notifyDataSetChanged();
    }
}
