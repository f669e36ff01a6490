/*
 * Feeds a RecyclerView from one of two hosts, chosen by kind. Kind 1 reads BookmarksFragment.items
 * into bookmark rows; any other value reads HistoryFragment.historyEntries into history rows. The
 * host's list is read again on every count and bind. The host must therefore change its list
 * before calling refresh, which redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** List adapter of the browser overlays: kind 1 bookmarks (BookmarksFragment), 0 history (HistoryFragment). */
public final class BookmarkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cast to BookmarksFragment or HistoryFragment according to kind; a host of the other type
     * throws ClassCastException.
     */
    public final Object host;
    public final Object fragment;
    public final int kind;

    public BookmarkListAdapter(Object fragment, int kind) {
        this.host = fragment;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        if (kind == 1) {
            return ((BookmarksFragment) host).items.size();
        }
        return ((HistoryFragment) host).historyEntries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == 1) {
            // The bookmark holder gets this adapter, so its row menu can reach the host fragment
            // and call refresh.
            return new BookmarkViewHolder(this, inflater.inflate(R.layout.bookmark_row, parent, false));
        }
        HistoryViewHolder holder = new HistoryViewHolder(inflater.inflate(R.layout.history_row, parent, false));
        // History rows get their tap handler here, a ViewClickDispatcher of kind 9 given the
        // holder and this adapter.
        holder.itemView.setOnClickListener(new ViewClickDispatcher(holder, 9, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 1) {
            BookmarkViewHolder row = (BookmarkViewHolder) holder;
            BookmarkItem item = ((BookmarksFragment) host).items.get(position);
            row.iconView.setImageDrawable(item.icon);
            row.titleView.setText(item.title);
            // The ".." row has no menu.
            row.menuView.setVisibility("upFolder".equals(item.type) ? View.GONE : View.VISIBLE);
            return;
        }
        HistoryViewHolder row = (HistoryViewHolder) holder;
        HistoryEntry entry = ((HistoryFragment) host).historyEntries.get(position);
        row.title.setText(entry.title);
        row.url.setText(entry.url);
    }

    public final void refresh() {
        // Redraws every row after the host's list has changed, since no finer change notice is
        // given.
        notifyDataSetChanged();
    }
}
