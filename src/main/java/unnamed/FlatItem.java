/*
 * Wraps one NotificationItem as a list entry whose equality, hash code and text all come from the
 * wrapped item.
 */
package unnamed;

public final class FlatItem extends ListItem {
    public final NotificationItem item;

    public FlatItem(NotificationItem item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object o) {
        // Two distinct wrappers are equal exactly when their wrapped items are equal.
        if (this != o) {
            return o instanceof FlatItem && this.item.equals(((FlatItem) o).item);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Flat(item=" + this.item + ")";
    }
}
