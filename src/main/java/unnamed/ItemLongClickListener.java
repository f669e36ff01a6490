/*
 * Consumes a long click only when the item has a listener and its last touch point lies inside its
 * bounds.
 */
package unnamed;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
  public final ListItem target;

  public ItemLongClickListener(ListItem listItem) {
    this.target = listItem;
  }

  @Override
  public final boolean onLongClick(View view) {
    ListItem listItem = this.target;
    FlowCollector2 flowCollector2 = listItem.longClickListener;
    // Touch coordinates are truncated to int before the test, so 10.9 becomes 10.
    if (flowCollector2 == null || !listItem.bounds.contains((int) listItem.touchX, (int) listItem.touchY)) {
      return false;
    }
    flowCollector2.onItemLongClick(listItem);
    return true;
  }
}
