/*
 * One-method callback that RecycleBinAdapter implements to toggle an item's selection.
 */
package unnamed;

import com.fenlavex.player.recyclebin.RecycleBinItem;

/** Told when a recycle bin row is picked while the list is in selection mode. */
public interface RecycleBinItemListener {
    void onItemSelected(RecycleBinItem item);
}
