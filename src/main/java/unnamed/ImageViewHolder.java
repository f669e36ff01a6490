/*
 * Pairs an image page's shared controls with the binding of the view that shows the image.
 */
package unnamed;

/** The vault pager's holder of an image page (zoomable, decrypted on the fly). */
public final class ImageViewHolder extends GalleryViewHolder {
    public final MediaViewBinding contentBinding;

    public ImageViewHolder(GalleryItemBinding binding, MediaViewBinding contentBinding) {
        super(binding);
        this.contentBinding = contentBinding;
    }
}
