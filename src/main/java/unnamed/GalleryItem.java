package unnamed;

/**
 * One file of a vault folder as the gallery shows it.
 */
public class GalleryItem {
    /** The name the file had before it was encrypted; read from the file's header on demand. */
    public String originalName;
}
