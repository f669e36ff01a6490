/*
 * Indexed view over a StringUtils3 list: the superclass gets the list's size and itemsBefore, and
 * elementAt reads straight from the list.
 */
package unnamed;

public final class SubListView extends IndexedView {
  public final StringUtils3 source;

  public SubListView(StringUtils3 linkedList, int itemsBefore) {
    super(linkedList.size(), itemsBefore);
    this.source = linkedList;
  }

  @Override
  public final Object elementAt(int index) {
    return source.get(index);
  }
}
