/*
 * Shows the browser history as a list. onCreateView registers back handling and click listeners,
 * reads every visited page from HistoryStore into historyEntries, and then attaches a
 * BookmarkListAdapter of kind 0 built on this fragment. handleBack closes the overlay through
 * BrowserHostFragment.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

/** Browser history overlay (tag "History" in R.id.main): visited pages, latest first; a tap opens one in a new tab. */
public class HistoryFragment extends Fragment implements BackPressCallback.Owner {
    public final ArrayList<HistoryEntry> historyEntries = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.history, container, false);
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and a later visit does not stack callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(2, this));
        rootView.findViewById(R.id.historyParent).setOnClickListener(new ClickListener(0));
        rootView.findViewById(R.id.backButton).setOnClickListener(new BackButtonListener(3, this));
        // The list is filled before the adapter is attached, so the adapter has every entry on its
        // first layout.
        loadHistory();
        recyclerView = rootView.findViewById(R.id.historyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new BookmarkListAdapter(this, 0));
        return rootView;
    }

    public final void loadHistory() {
        // Clearing first keeps a repeated call from appending duplicate entries.
        historyEntries.clear();
        HistoryStore store = new HistoryStore(requireContext());
        // The time column is "yyyy MM dd HH mm ss SSS", so its text order is time order.
        Cursor cursor = store.db.query("visited_pages", new String[]{"title", "link", "time"}, null, null, null, null, "time DESC");
        while (cursor.moveToNext()) {
            HistoryEntry entry = new HistoryEntry();
            // Columns are read by their index in the projection above: 0 title, 1 link, 2 time.
            entry.title = cursor.getString(0);
            entry.url = cursor.getString(1);
            entry.time = cursor.getString(2);
            historyEntries.add(entry);
        }
        // Both the cursor and the helper are closed here; the entries hold plain strings, so
        // nothing needs the database afterwards.
        cursor.close();
        store.close();
    }

    /** Back closes the history overlay (BackPressCallback kind 2). */
    @Override
    public final boolean handleBack(int kind) {
        // When the fragment is no longer added, this returns false without touching the overlay.
        if (!isAdded()) {
            return false;
        }
        BrowserHostFragment.of(requireActivity()).dismissOverlay();
        return true;
    }
}
