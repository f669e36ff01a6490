/*
 * Adds the text page's binding to the common pager holder, so bind code reaches the text view
 * through contentBinding.
 */
package unnamed;

/** The vault pager's holder of a text page. */
public final class TextViewHolder extends GalleryViewHolder {
    public final TextBinding contentBinding;

    public TextViewHolder(GalleryItemBinding binding, TextBinding contentBinding) {
        super(binding);
        this.contentBinding = contentBinding;
    }
}
