/*
 * Ties a pager page's root view to its binding, so the adapter can reach the shared controls of
 * any page type.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A page of the vault pager (GalleryAdapter); the subclasses hold what the page shows. */
public class GalleryViewHolder extends RecyclerView.ViewHolder {
    public final GalleryItemBinding binding;

    public GalleryViewHolder(GalleryItemBinding binding) {
        // RecyclerView requires the item view, which is the binding's root.
        super(binding.root);
        this.binding = binding;
    }
}
