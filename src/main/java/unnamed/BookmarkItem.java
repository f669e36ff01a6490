/*
 * Display data for one bookmarks list row, bound by BookmarkListAdapter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A row of the bookmarks list: type "upFolder", "folder" or "link". */
public final class BookmarkItem {
    public String type;
    public String title;
    public Drawable icon;
    public String link;
}
