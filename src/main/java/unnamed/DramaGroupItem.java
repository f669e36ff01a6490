/*
 * An immutable inbox row for one drama's header: it carries the group key, its title, the episode
 * rows under it and whether the group is shown open.
 */
package unnamed;

import java.util.List;

/** Inbox row: the header of a drama's episodes, keyed by drama id (or title). */
public final class DramaGroupItem extends ListItem {
    public final String key;
    public final String title;
    public final List items;
    /**
     * Final, so opening or closing a group means building a new item with the flipped flag.
     */
    public final boolean expanded;

    public DramaGroupItem(String key, String title, List items, boolean expanded) {
        this.key = key;
        this.title = title;
        this.items = items;
        this.expanded = expanded;
    }
}
