/*
 * Keeps an album card's binding and its adapter together; the binding's card is the holder's item
 * view, so RecyclerView recycles the whole card.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of an album card (MultiViewAdapter type 1). */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final AlbumItemBinding binding;

    public AlbumViewHolder(MultiViewAdapter adapter, AlbumItemBinding binding) {
        super(binding.card);
        this.adapter = adapter;
        this.binding = binding;
    }
}
