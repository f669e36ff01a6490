/*
 * Shows recycle bin entries and keeps the selection as a set of item ids next to the items list,
 * so the selection survives rebinding and list changes as long as the ids stay the same. Every
 * change of selection goes through onItemSelected, updateSelection or clearSelection, which redraw
 * the whole list and call onSelectionChanged with the new count. selectionMode switches each row
 * between showing its check box and showing its options button.
 */
package unnamed;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Rows of the recycle bin. A tap in selection mode toggles the row, a long press starts selection
 * mode, the row's options button opens the item sheet. Each change of the selection is reported
 * with the count of selected rows.
 */
public final class RecycleBinAdapter extends RecyclerView.Adapter<RecycleBinAdapter.Holder> implements RecycleBinItemListener {
    /**
     * Called with the selected count as an Integer after each change; 0 means nothing is selected.
     */
    public final Function1 onSelectionChanged;
    public final Function1 onItemOptions;
    /**
     * Raw list of RecycleBinItem; nothing here observes it, so whoever changes it must call
     * refresh.
     */
    public final ArrayList items = new ArrayList();
    /** Ids of the selected items. */
    public final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();
    /**
     * True while rows show check boxes; a long press turns it on and an empty selection turns it
     * off.
     */
    public boolean selectionMode;

    public RecycleBinAdapter(Function1 onSelectionChanged, Function1 onItemOptions) {
        this.onSelectionChanged = onSelectionChanged;
        this.onItemOptions = onItemOptions;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView details;
        public final CheckBox check;
        public final View options;

        public Holder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.itemIcon);
            this.name = view.findViewById(R.id.itemName);
            this.details = view.findViewById(R.id.itemDetails);
            this.check = view.findViewById(R.id.itemCheck);
            this.options = view.findViewById(R.id.itemOptions);
        }
    }

    /** The selected items, in list order. */
    public List<RecycleBinItem> selectedItems() {
        ArrayList<RecycleBinItem> result = new ArrayList<>();
        for (Object item : this.items) {
            // Walking items rather than the set gives list order and skips ids whose items are
            // gone.
            if (this.selectedIds.contains(((RecycleBinItem) item).id)) {
                result.add((RecycleBinItem) item);
            }
        }
        return result;
    }

    public void refresh() {
        // Rebinds every row.
        notifyDataSetChanged();
    }

    /** Redraws the rows and reports the count; an empty selection leaves selection mode. */
    public void updateSelection() {
        // Only leaving selection mode is automatic; entering it happens in the long press handler.
        if (this.selectedIds.isEmpty()) {
            this.selectionMode = false;
        }
        notifyDataSetChanged();
        // The count is reported after the redraw is requested.
        this.onSelectionChanged.invoke(this.selectedIds.size());
    }

    public void clearSelection() {
        this.selectedIds.clear();
        this.selectionMode = false;
        notifyDataSetChanged();
        // Reports 0 even when nothing was selected before.
        this.onSelectionChanged.invoke(0);
    }

    @Override
    public void onItemSelected(RecycleBinItem item) {
        // remove returns false when the id was absent, so one call toggles: a selected id is
        // dropped and any other id is added.
        if (!this.selectedIds.remove(item.id)) {
            this.selectedIds.add(item.id);
        }
        updateSelection();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_bin, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RecycleBinItem item = (RecycleBinItem) this.items.get(position);
        holder.name.setText(item.fileName);
        // Whole days left, rounded down but never below 1: 2.5 days shows 2, and 10 hours or an
        // expiry already passed shows 1.
        long days = Math.max(1L, (item.expiresAt - System.currentTimeMillis()) / 86400000L);
        holder.details.setText(Formatter.formatFileSize(holder.itemView.getContext(), item.size) + " • "
                + holder.itemView.getResources().getQuantityString(R.plurals.days_remaining, (int) days, (int) days));
        // Any kind other than "audio", including null, gets the video icon.
        holder.icon.setImageResource("audio".equals(item.kind) ? R.drawable.ic_bin_audio : R.drawable.ic_bin_video);
        // The check box shows only in selection mode and the options button only outside it, so
        // the two never show together.
        holder.check.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(this.selectedIds.contains(item.id));
        holder.options.setVisibility(this.selectionMode ? View.GONE : View.VISIBLE);
        // Listeners are set on every bind so a recycled row acts on its current item.
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, 13, item));
        holder.check.setOnClickListener(new ActionClickListener3(9, this, this, item));
        holder.options.setOnClickListener(view -> this.onItemOptions.invoke(item));
        // A long press outside selection mode enters it with this row selected and does nothing
        // during selection mode; returning true consumes the press so no click follows.
        holder.itemView.setOnLongClickListener(view -> {
            if (!this.selectionMode) {
                this.selectionMode = true;
                onItemSelected(item);
            }
            return true;
        });
    }
}
