/*
 * Pairs a GIF page's shared controls with the binding of the view that shows the GIF.
 */
package unnamed;

/** The vault pager's holder of a GIF page. */
public final class GifViewHolder extends GalleryViewHolder {
    public final MediaViewBinding contentBinding;

    public GifViewHolder(GalleryItemBinding binding, MediaViewBinding contentBinding) {
        super(binding);
        this.contentBinding = contentBinding;
    }
}
