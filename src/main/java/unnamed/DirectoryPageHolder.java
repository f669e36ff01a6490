/*
 * Pairs the pager's common item binding with the folder page's own content binding.
 */
package unnamed;

/** The vault pager's holder of a folder page. */
public final class DirectoryPageHolder extends GalleryViewHolder {
    public final DirectoryItemBinding contentBinding;

    public DirectoryPageHolder(GalleryItemBinding binding, DirectoryItemBinding contentBinding) {
        super(binding);
        this.contentBinding = contentBinding;
    }
}
