/*
 * One class serving several roles chosen by kind: tab title strategy, search close listener and
 * checkable list adapter. Only kinds 20 and 21 come through the five-argument constructor. The
 * list methods read items, selectedItems, labels and labelOrder, which the two-argument
 * constructor leaves null. Tapping a row toggles its entry in selectedItems and redraws that row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.strstudioapps.player.stplayer.R;

/**
 * Kind 4: the host of the blocked-sites list adapter, holding its BlockedSitesFragment. Kind 12:
 * the converter hub's tab titles (MP3, Video). Kind 0: the all songs search view closes (owner
 * AllMusicBinding): the header's back button and title show again. Kinds 20 (the music active
 * tabs) and 21 (the music filters, artist names): the list of a music sheet (owner
 * QueueDialogFragment), every entry in items, the ticked ones in selectedItems; the sheet's OK
 * button saves them (ViewClickDispatcher 20 / 21).
 */
public final class TabConfigurator extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements TabLayoutMediator.TabConfigurationStrategy,
        androidx.appcompat.widget.SearchView.OnCloseListener {
    public final int kind;
    public final Object fragment;

    public TabConfigurator(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public java.util.ArrayList<String> items;
    public java.util.ArrayList<String> selectedItems;
    public java.util.List<String> labels;
    /** The entries in the order of labels (items is reordered by dragging). */
    private java.util.List<String> labelOrder;

    public TabConfigurator(int kind, Object fragment, java.util.List<String> items, java.util.Collection<String> selectedItems,
            java.util.List<String> labels) {
        this(kind, fragment);
        // items and selectedItems are new lists, so the sheet can change them without altering the
        // caller's collections.
        this.items = new java.util.ArrayList<>(items);
        this.selectedItems = new java.util.ArrayList<>(selectedItems);
        this.labels = labels;
        // labelOrder keeps the caller's list itself, so entries still map to labels by their
        // original index after items is reordered.
        this.labelOrder = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        String item = items.get(position);
        // For example, items [b, a] with labelOrder [a, b] and labels [A, B] shows B, then A. An
        // entry missing from labelOrder gives index -1, and the lookup throws.
        row.setText(labels.get(labelOrder.indexOf(item)));
        row.setChecked(selectedItems.contains(item));
        row.setOnClickListener(v -> {
            // remove returns false when the entry was not ticked, so one tap adds it and the next
            // tap removes it.
            if (!selectedItems.remove(item)) {
                selectedItems.add(item);
            }
            // Uses the holder's current position rather than the bound one, since rows may have
            // moved by dragging.
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (this.kind == 12) {
            // Any position other than 0 gets the Video title.
            tab.setText(position == 0 ? R.string.converter_tab_mp3 : R.string.converter_tab_video);
        }
    }

    @Override
    public boolean onClose() {
        if (kind == 0) {
            AllMusicBinding binding = (AllMusicBinding) fragment;
            binding.backButton.setVisibility(android.view.View.VISIBLE);
            binding.toolbarTitle.setVisibility(android.view.View.VISIBLE);
        }
        // Returning false lets SearchView carry out its default close handling as well.
        return false;
    }
}
