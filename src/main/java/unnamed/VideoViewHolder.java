/*
 * Gallery holder that keeps, beside the base GalleryItemBinding, the MediaViewBinding through
 * which its media page content is bound.
 */
package unnamed;

/** The vault pager's holder of a video or audio page (its PlayerView). */
public final class VideoViewHolder extends GalleryViewHolder {
    public final MediaViewBinding contentBinding;

    public VideoViewHolder(GalleryItemBinding binding, MediaViewBinding contentBinding) {
        super(binding);
        this.contentBinding = contentBinding;
    }
}
