/*
 * Wraps one NotificationItem as a ListItem, so the inbox list can show it as a child row.
 */
package unnamed;

/** Inbox row: one item shown under its expanded drama group. */
public final class GroupChildItem extends ListItem {
    public final NotificationItem item;

    public GroupChildItem(NotificationItem item) {
        this.item = item;
    }
}
