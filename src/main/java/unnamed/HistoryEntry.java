/*
 * One row of visited_pages as read back: the title, the address and the stored time text.
 */
package unnamed;

/** A visited page of the browser history. */
public final class HistoryEntry {
    public String title;
    public String url;
    public String time;
}
