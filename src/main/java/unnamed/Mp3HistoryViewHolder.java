/*
 * Keeps a history row's binding with its holder, so the adapter reaches the row's views without
 * looking them up again. The binding's root becomes itemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A converter history row (layout item_mp3_history), held through its binding. */
public final class Mp3HistoryViewHolder extends RecyclerView.ViewHolder {
    public final ItemMp3HistoryBinding binding;

    public Mp3HistoryViewHolder(ItemMp3HistoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
