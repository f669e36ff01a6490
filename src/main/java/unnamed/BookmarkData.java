/*
 * Plain holder that the caller fills before BookmarkDialog.show reads both fields.
 */
package unnamed;

/** The page offered to BookmarkDialog: its address and title. */
public final class BookmarkData {
    public String url;
    public String title;
}
