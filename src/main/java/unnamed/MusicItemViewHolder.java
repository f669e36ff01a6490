/*
 * Pairs a row of the artists, folders or albums list with its binding and its MultiViewAdapter;
 * the binding's root is the holder's itemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the artists / folders / albums lists (MultiViewAdapter type 4). */
public final class MusicItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final MusicItemBinding binding;

    public MusicItemViewHolder(MultiViewAdapter adapter, MusicItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
