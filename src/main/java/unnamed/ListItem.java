package unnamed;

/**
 * One row of the notification inbox list: a single item (FlatItem), a drama group header
 * (DramaGroupItem) or an item shown under an expanded group (GroupChildItem).
 */
public abstract class ListItem {
}
