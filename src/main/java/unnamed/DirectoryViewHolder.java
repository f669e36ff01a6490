/*
 * Grid tile holder whose item view is the binding's root.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A tile of the vault grid (MediaAdapter). */
public final class DirectoryViewHolder extends RecyclerView.ViewHolder {
    public final GridItemBinding binding;

    public DirectoryViewHolder(GridItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
